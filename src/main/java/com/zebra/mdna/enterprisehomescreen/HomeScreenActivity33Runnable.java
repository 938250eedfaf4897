package com.zebra.mdna.enterprisehomescreen;

public final class HomeScreenActivity33Runnable implements Runnable {
    public final HomeScreenActivity$33 owner;

    public HomeScreenActivity33Runnable(final HomeScreenActivity$33 o) {
        owner = o;
    }

    @Override
    public void run() {
        // No arguments are stored, so running it again repeats the same call.
        owner._lambda$run$0$HomeScreenActivity$33();
    }
}
