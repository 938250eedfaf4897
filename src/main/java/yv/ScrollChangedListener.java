/*
 * Scroll listener for a view tree: each scroll change calls resetInactivityTimer on the held
 * preferences activity, so scrolling counts as activity for its inactivity timeout.
 */
package yv;

import android.view.ViewTreeObserver;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Scrolling the title dialog keeps the admin session alive.
 */
public class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final EHSPrefsActivity activity;

    public ScrollChangedListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        activity.resetInactivityTimer();
    }
}
