package yv;

/**
 * How far the system settings are restricted: not at all, fully, or in part.
 */
public enum RestrictSystemSettingsMode {
    NONE(0), ALL(1), PARTIAL(2);

    private final int value;

    RestrictSystemSettingsMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
