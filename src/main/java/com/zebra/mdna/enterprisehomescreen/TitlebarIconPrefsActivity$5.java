package com.zebra.mdna.enterprisehomescreen;

import android.widget.AbsListView;

public class TitlebarIconPrefsActivity$5 implements AbsListView.OnScrollListener
{
    public final TitlebarIconPrefsActivity this$0;

    public TitlebarIconPrefsActivity$5(final TitlebarIconPrefsActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.this$0.resetInactivityTimer();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
