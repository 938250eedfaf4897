/*
 * A scroll listener that renews the admin inactivity timer whenever a list's scroll state changes.
 */
package yv;

import android.widget.AbsListView;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Scrolling a list (apps, files) keeps the admin session alive.
 */
public class KeepAliveScrollListener implements AbsListView.OnScrollListener {
    public final EHSPrefsActivity activity;

    public KeepAliveScrollListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.resetInactivityTimer();
    }

    /**
     * Scroll position updates do nothing; only state changes, such as starting or stopping a
     * scroll, count as activity.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
