package com.zebra.mdna.enterprisehomescreen;

public final class HomeScreenActivity1ConnectedRunnable implements Runnable {
    public final HomeScreenActivity$1 owner;

    public HomeScreenActivity1ConnectedRunnable(final HomeScreenActivity$1 o) {
        owner = o;
    }

    @Override
    public void run() {
        // Holds the owner instance, and each run calls the same method on it.
        owner._lambda$onConnected$0$HomeScreenActivity$1();
    }
}
