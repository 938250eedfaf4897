/*
 * Carries one package name so that disabling it through AdminWorker.disableApp can be passed
 * around as a Runnable. Both fields are final and set once by the constructor.
 */
package com.zebra.mdna.enterprisehomescreen.managedconfig;

import support.SizeProvider;

public final class DisableAppsRunnable implements Runnable {
    public final AdminWorker worker;
    public final String packageName;

    public DisableAppsRunnable(AdminWorker worker, String packageName) {
        this.worker = worker;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        worker.disableApp(packageName);
    }

    // Runs the operation selected by the given code.
    public Object dispatch(int code, Object... args) {
        // Only a remainder of 1824 runs the task; every code returns null.
        switch (code % (0xa5de9c61 ^ SizeProvider.seed())) {
            case 1824:
                run();
                return null;
            default:
                return null;
        }
    }
}
