/*
 * A mutable holder for one app's row data: display name, icon, package name, the checkbox state
 * shown in the disable-apps list, and a state code. Its fields are public and are also wrapped by
 * getters and setters that do no validation.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.graphics.drawable.Drawable;

public class EDAppData {

    public String name;
    public Drawable icon;
    public String packageName;
    //To check the app state when the Disable Apps Activity is launched.
    public boolean isChecked;
    //app current state
    public int appState = -1;

    public int getAppState() {
        return appState;
    }
    public void setAppState(int state) {
        this.appState = state;
    }

    public boolean isChecked() {
        return isChecked;
    }
    public void setChecked(boolean checkedState) {
        this.isChecked = checkedState;
    }

    public Drawable getIcon() {
        return icon;
    }
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
