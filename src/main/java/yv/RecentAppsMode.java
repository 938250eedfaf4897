package yv;

/**
 * How the recent apps are disabled: nothing, the button, the list, or both.
 */
public enum RecentAppsMode {
    NONE(0), BUTTON(1), LIST(2), ALL(3);

    private final int value;

    RecentAppsMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
