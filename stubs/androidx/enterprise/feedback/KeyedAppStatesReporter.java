/*
 * Stand-in for androidx.enterprise:enterprise-feedback's KeyedAppStatesReporter, which no registry here serves. The real
 * one hands the states to the device's EMM agent; this one keeps the states it is given, so that they can be read back.
 */
package androidx.enterprise.feedback;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class KeyedAppStatesReporter {
    private final List<KeyedAppState> states = new ArrayList<>();

    public static KeyedAppStatesReporter create(Context context) {
        return new KeyedAppStatesReporter();
    }

    public void setStatesImmediate(Collection<KeyedAppState> newStates) {
        states.addAll(newStates);
    }

    /** The states handed on so far. */
    public List<KeyedAppState> getStates() {
        return states;
    }
}
