package com.zebra.mdna.enterprisehomescreen;

// Runs the postponed onResume work (config and grid reload) of HomeScreenActivity on its UI thread
public class HomeScreenActivity$33 implements Runnable {
    public final HomeScreenActivity this$0;

    public HomeScreenActivity$33(final HomeScreenActivity activity) {
        this$0 = activity;
    }

    @Override
    public void run() {
        this$0.runOnUiThread(new HomeScreenActivity33Runnable(this));
    }

    public void _lambda$run$0$HomeScreenActivity$33() {
        this$0.doOnResume();
    }
}
