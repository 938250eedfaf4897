package yv;

import android.widget.AbsListView;

import com.zebra.mdna.enterprisehomescreen.EHSPrefsActivity;

/**
 * Scrolling the app list keeps the admin session alive.
 */
public class AppListScrollListener implements AbsListView.OnScrollListener {
    public final EHSPrefsActivity activity;

    public AppListScrollListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.resetInactivityTimer();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
