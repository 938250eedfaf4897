/*
 * Stand-in for androidx.enterprise:enterprise-feedback's KeyedAppState, which no registry here serves: a keyed app state
 * (key, severity, message, data) as the app builds it for the EMM. Only the members the app calls.
 */
package androidx.enterprise.feedback;

public final class KeyedAppState {
    public static final int SEVERITY_INFO = 1;
    public static final int SEVERITY_ERROR = 2;

    private final String key;
    private final int severity;
    private final String message;
    private final String data;

    private KeyedAppState(Builder builder) {
        key = builder.key;
        severity = builder.severity;
        message = builder.message;
        data = builder.data;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getKey() {
        return key;
    }

    public int getSeverity() {
        return severity;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public static final class Builder {
        private String key;
        private int severity = SEVERITY_INFO;
        private String message;
        private String data;

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setSeverity(int severity) {
            this.severity = severity;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setData(String data) {
            this.data = data;
            return this;
        }

        public KeyedAppState build() {
            // build() here accepts a missing key and overlong values, unlike the library's, which
            // throws IllegalStateException on a missing key or invalid fields.
            return new KeyedAppState(this);
        }
    }
}
