/*
 * Carries one ZDM call to whichever thread runs it: run hands the message, the StringBuilder array
 * and both ConditionVariables unchanged to BasePrivAPIEx.callZDMOnThread, which does the work. The
 * fields are final and set once, so running the same instance again repeats the identical call.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

import android.os.ConditionVariable;

public final class BasePrivAPIExCallZDMRunnable implements Runnable {
    public final BasePrivAPIEx basePrivAPIEx;
    public final String message;
    public final StringBuilder[] result;
    public final ConditionVariable event;
    public final ConditionVariable resultConditionVariable;

    public BasePrivAPIExCallZDMRunnable(BasePrivAPIEx basePrivAPIEx, String message,
            StringBuilder[] result, ConditionVariable event, ConditionVariable resultConditionVariable) {
        this.basePrivAPIEx = basePrivAPIEx;
        this.message = message;
        this.result = result;
        this.event = event;
        this.resultConditionVariable = resultConditionVariable;
    }

    @Override
    public final void run() {
        this.basePrivAPIEx.callZDMOnThread(this.message, this.result, this.event, this.resultConditionVariable);
    }
}
