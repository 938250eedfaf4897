/*
 * Lets BasePrivAPIEx.connectOnThread be posted to another thread as a Runnable; each run repeats
 * the connect on the same instance.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

public final class BasePrivAPIExInitConnectionRunnable implements Runnable {
    public final BasePrivAPIEx basePrivAPIEx;

    public BasePrivAPIExInitConnectionRunnable(BasePrivAPIEx basePrivAPIEx) {
        this.basePrivAPIEx = basePrivAPIEx;
    }

    @Override
    public final void run() {
        this.basePrivAPIEx.connectOnThread();
    }
}
