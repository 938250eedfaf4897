/*
 * Feeds EDAppData rows (icon, name, package, checkbox) to a list view, caching each row's child
 * views in a ViewHolder kept as the row's tag so that recycled rows skip the lookups. Each bound
 * row gets a DisableAppListAdapterClickListener built from this adapter, the holder and the
 * position. toggleApp flips a row's checkbox and moves its package name between the
 * pending-disable and pending-enable lists kept statically on EHSPrefsActivity, so that no package
 * stays in both. Each toggle restarts an inactivity timer, and when the timer fires it ends an
 * authenticated session and finishes the preferences activity.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import xf.KeyProviderA;
import xf.StringLookupC;

public class DisableAppListAdapter extends ArrayAdapter {

    /**
     * Read once when the adapter is built; it may be null, which is why disconnectCallback checks
     * it before use.
     */
    public EHS ehs = EHS.getInstance();    // Reference to mdna_ehs_app.
    /**
     * Used only as a delay queue for disconnectCallback, so handleMessage does nothing; with no
     * Looper argument it binds to the looper of the thread that builds the adapter.
     */
    public Handler disconnectHandler = new Handler() {

        public void handleMessage(Message msg) {
        }
    };

    /**
     * Fires when the inactivity delay runs out. Only a session that is still authenticated is
     * cleared and its activity finished, so a late firing after logout does nothing.
     */
    public Runnable disconnectCallback = new Runnable() {

        @Override
        public void run() {
            if (ehs != null) {
                if (ehs.isAuthenticated()) {
                    ehs.setAuthenticated(false);
                    EHSPrefsActivity.getActivity().finish();
                }
            }
        }
    };

    public LayoutInflater layoutInflater;
    /**
     * This is the same list handed to the ArrayAdapter superclass, so the overrides below and the
     * superclass see the same rows.
     */
    public ArrayList<EDAppData> listStorage;

    public DisableAppListAdapter(Context context, ArrayList<EDAppData> customizedListView) {
        super(context, R.layout.disable_app_list_item ,customizedListView);
        // The service name is decoded at runtime from a key, and the result is cast to the
        // inflater that getView uses to build new rows.
        layoutInflater = (LayoutInflater) context.getSystemService(StringLookupC.decode("",
                (short) (KeyProviderA.getKey() ^ 0xffffb790)));
        listStorage = customizedListView;
    }

    @Override
    public int getCount() {
        return listStorage.size();
    }

    @Override
    public Object getItem(int position) {
        return listStorage.get(position);
    }

    /**
     * Typed twin of getItem; like it, it throws IndexOutOfBoundsException for a position outside
     * listStorage.
     */
    public EDAppData getAppData(int position) {
        return listStorage.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // initialize the view holder
        final ViewHolder holder;

        // A new row is inflated against the parent with attachToRoot false, letting the list view
        // attach it itself. Its child views are found once and stored in the tag for later reuse.
        if (convertView == null) {
            holder = new ViewHolder(parent.getContext());
            // get the layout files for the row
            convertView = layoutInflater.inflate(R.layout.disable_app_list_item, parent, false);
            // define the holder properties
            holder.imageInListView = (ImageView) convertView.findViewById(R.id.app_icon);
            holder.textInListView = (TextView) convertView.findViewById(R.id.app_name);
            holder.packageInListView = (TextView) convertView.findViewById(R.id.app_package);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_app);
            holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout);
            convertView.setTag(holder);
        } else {
            // get previous stored properties
            holder = (ViewHolder) convertView.getTag();
        }

        // With an empty list nothing is bound, and the inflated or recycled view is returned as it
        // is.
        if (!listStorage.isEmpty()) {
            // get + set the icon
            holder.imageInListView.setImageDrawable(listStorage.get(position).getIcon());
            // get + set the app name
            holder.textInListView.setText(listStorage.get(position).getName());
            // get + set the app package
            holder.packageInListView.setText(listStorage.get(position).getPackageName());
            // get + set the app package for contentDescription accessibility tag
            holder.checkBox.setContentDescription(listStorage.get(position).getPackageName());
            // get + set checkbox in checked state
            if (listStorage.get(position).isChecked()) {
                // Both branches set the state explicitly, because a recycled view may still carry
                // the checked state of another row.
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // A fresh listener is attached on each bind so that a click acts on the row's current
            // position and not the one the recycled view was first made for.
            holder.relativeLayout.setOnClickListener(new DisableAppListAdapterClickListener(this, holder, position));
        }

        return convertView;
    }

    /**
     * Inverts the checkbox's current state and restarts the timer. When validAppList is null,
     * nothing else changes, not even the checkbox. The position indexes validAppList rather than
     * listStorage, so both must hold apps in the same order. Example: an unchecked app whose
     * package sits in tempEnabledAppsList becomes checked, is added to tempDisabledAppsList and is
     * removed from tempEnabledAppsList.
     */
    public final void toggleApp(ViewHolder holder, int position, View v) {

                    boolean checkedState = holder.checkBox.isChecked();
                    checkedState = !checkedState;
                    resetInactivityTimer();

                    if (EHSPrefsActivity.validAppList != null) {
                        if (checkedState) {
                            holder.checkBox.setChecked(true);
                            EHSPrefsActivity.validAppList.get(position).setChecked(true);

                            EDAppData appData = EHSPrefsActivity.validAppList.get(position);
                            // The contains check keeps repeated toggles from adding the same
                            // package twice.
                            if (!EHSPrefsActivity.tempDisabledAppsList.contains(appData.getPackageName())) {
                                EHSPrefsActivity.tempDisabledAppsList.add(appData.getPackageName());
                            }

                            // don't end up having both enabled and disabled, remove app
                            if (EHSPrefsActivity.tempEnabledAppsList.contains(appData.getPackageName())) {
                                EHSPrefsActivity.tempEnabledAppsList.remove(appData.getPackageName());
                            }

                        } else {
                            holder.checkBox.setChecked(false);
                            EHSPrefsActivity.validAppList.get(position).setChecked(false);
                            EDAppData appData = EHSPrefsActivity.validAppList.get(position);
                            if (!EHSPrefsActivity.tempEnabledAppsList.contains(appData.getPackageName())) {
                                EHSPrefsActivity.tempEnabledAppsList.add(appData.getPackageName());
                            }

                            // don't end up having both enabled and disabled, remove app
                            if (EHSPrefsActivity.tempDisabledAppsList.contains(appData.getPackageName())) {
                                EHSPrefsActivity.tempDisabledAppsList.remove(appData.getPackageName());
                            }
                        }
                    }
    }

    /**
     * A plain reference holder stored through setTag; it takes a Context only because it extends
     * View.
     */
    public class ViewHolder extends View {
        public ImageView imageInListView;
        public TextView textInListView;
        public TextView packageInListView;
        public CheckBox checkBox;
        public RelativeLayout relativeLayout;

        public ViewHolder(Context context) {
            super(context);
        }
    }

    // Restarts the admin inactivity timeout.
    public void resetInactivityTimer() {
        // Removing any pending callback first keeps repeated calls from stacking several
        // disconnects. A timeout of zero or less leaves the timer off.
        disconnectHandler.removeCallbacks(disconnectCallback);

        // Only start inactivity timer here if inactivity-timeout set to > 0
        if (EHSPrefsActivity.getConfig().preferences.admin_inactivity_timeout > 0) {
            disconnectHandler.postDelayed(disconnectCallback, EHSPrefsActivity.getConfig().getInactivityTimeoutMS());
        }
    }

}
