/*
 * Holds integer style resource identifiers for notification text, notification action widgets and
 * the coordinator layout widget.
 */
package androidx.coordinatorlayout;

public final class R$style
{
    public static final int TextAppearance_Compat_Notification = 2131755297;
    public static final int TextAppearance_Compat_Notification_Info = 2131755298;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755300;
    public static final int TextAppearance_Compat_Notification_Time = 2131755303;
    public static final int TextAppearance_Compat_Notification_Title = 2131755305;
    public static final int Widget_Compat_NotificationActionContainer = 2131755479;
    public static final int Widget_Compat_NotificationActionText = 2131755480;
    /**
     * With no constant initializer this is not a compile-time constant, so other classes read it
     * at run time instead of copying the number.
     */
    public static final int Widget_Support_CoordinatorLayout;
    
    static {
        Widget_Support_CoordinatorLayout = 2131755527;
    }
}
