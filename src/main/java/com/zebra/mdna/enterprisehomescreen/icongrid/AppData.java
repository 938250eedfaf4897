/*
 * Holds one launcher entry's label, package, activity, icon path, launch delay, launch flags,
 * extras bundle and wildcard flag, with plain getters and setters. Every constructor first resets
 * all fields to empty strings, zero, false, a new list and a new Bundle, then copies only its own
 * arguments, so fields it does not take keep those defaults. Entries sort by label ignoring case,
 * and cross a Parcel as label, package, activity and wildcard flag only, rebuilt through the
 * constructor that ends with a boolean.
 */
package com.zebra.mdna.enterprisehomescreen.icongrid;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AppData implements Parcelable, Comparable
{
    public int delay;
    public ArrayList<String> launch_flag_list;
    public String activityName;
    public String iconPath;
    public String packageName;
    public String labelName;
    public boolean isUnderWildcard;
    public AppData(final String labelName, final String packageName, final String activityName, final String iconPath) {
        this.labelName = "";
        this.packageName = "";
        this.activityName = "";
        this.iconPath = "";
        this.delay = 0;
        this.isUnderWildcard = false;
        this.launch_flag_list = new ArrayList<String>();
        this.bundle = new Bundle();
        this.labelName = labelName;
        this.packageName = packageName;
        this.activityName = activityName;
        this.iconPath = iconPath;
    }

    /**
     * Entry known only by package and launch delay; label, activity and icon path stay empty
     * strings.
     */
    public AppData(final int delay, final String packageName) {
        this.labelName = "";
        this.packageName = "";
        this.activityName = "";
        this.iconPath = "";
        this.delay = 0;
        this.isUnderWildcard = false;
        this.launch_flag_list = new ArrayList<String>();
        this.bundle = new Bundle();
        this.delay = delay;
        this.packageName = packageName;
    }

    /**
     * Takes the label first and the package second; activity and icon path stay empty.
     */
    public AppData(final String s, final String s2) {
        this.labelName = "";
        this.packageName = "";
        this.activityName = "";
        this.iconPath = "";
        this.delay = 0;
        this.isUnderWildcard = false;
        this.launch_flag_list = new ArrayList<String>();
        this.bundle = new Bundle();
        this.labelName = s;
        this.packageName = s2;
    }

    public AppData(final String s, final String s2, final String s3) {
        this.labelName = "";
        this.packageName = "";
        this.activityName = "";
        this.iconPath = "";
        this.delay = 0;
        this.isUnderWildcard = false;
        this.launch_flag_list = new ArrayList<String>();
        this.bundle = new Bundle();
        this.labelName = s;
        this.packageName = s2;
        this.activityName = s3;
    }

    public AppData(final int delay, final String packageName, final String activityName) {
        this.labelName = "";
        this.packageName = "";
        this.activityName = "";
        this.iconPath = "";
        this.delay = 0;
        this.isUnderWildcard = false;
        this.launch_flag_list = new ArrayList<String>();
        this.bundle = new Bundle();
        this.delay = delay;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /**
     * CREATOR rebuilds parceled entries through this constructor, so its parameter order must
     * match the write order in writeToParcel; icon path, delay, flags and bundle come back at
     * their defaults.
     */
    public AppData(final String labelName, final String packageName, final String activityName, final boolean isUnderWildcard) {
        this.labelName = "";
        this.packageName = "";
        this.activityName = "";
        this.iconPath = "";
        this.delay = 0;
        this.isUnderWildcard = false;
        this.launch_flag_list = new ArrayList<String>();
        this.bundle = new Bundle();
        this.labelName = labelName;
        this.packageName = packageName;
        this.activityName = activityName;
        this.isUnderWildcard = isUnderWildcard;
        this.launch_flag_list = new ArrayList<String>();
    }

    public String getLabelName() {
        return this.labelName;
    }

    public void setLabelName(final String labelName) {
        this.labelName = labelName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getActivityName() {
        return this.activityName;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public void setIconPath(final String iconPath) {
        this.iconPath = iconPath;
    }

    public int getDelay() {
        return this.delay;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this entry.
     */
    public ArrayList<String> getLaunch_flag_list() {
        return this.launch_flag_list;
    }

    public void setLaunch_flag_list(final ArrayList<String> launch_flag_list) {
        this.launch_flag_list = launch_flag_list;
    }

    public Bundle getBundle() {
        return this.bundle;
    }

    /**
     * Stores a string extra in the shared bundle; putting the same key again replaces the earlier
     * value.
     */
    public void addToBundle(final String key, final String value) {
        this.bundle.putString(key, value);
    }

    public void setUnderWildcard(final boolean underWildcard) {
        this.isUnderWildcard = underWildcard;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly four values: label, package, activity, then the wildcard flag. A Parcel is
     * read back in the same order it was written, so any change here needs the same change in
     * createFromParcel_2.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.labelName);
        parcel.writeString(this.packageName);
        parcel.writeString(this.activityName);
        parcel.writeBoolean(this.isUnderWildcard);
    }

    /**
     * Orders by label with case folded, so "camera" sorts before "Clock" because 'a' comes before
     * 'l'. A null label on either side throws.
     */
    public int compareTo(final AppData appData) {
        return this.labelName.compareToIgnoreCase(appData.labelName);
    }

    /**
     * Bridge for the raw Comparable interface; an argument that is not an AppData fails the cast
     * with ClassCastException.
     */
    @Override
    public int compareTo(final Object o) {
        return this.compareTo((AppData)o);
    }

    public Bundle bundle;
    public static final Parcelable.Creator<AppData> CREATOR;

    static {
        // The untyped createFromParcel and newArray just delegate to the typed helpers below.
        CREATOR = (Parcelable.Creator)new Parcelable.Creator() {
            public AppData createFromParcel_2(final Parcel parcel) {
                // Java evaluates arguments left to right, so the three strings are read as label,
                // package and activity, followed by the boolean, matching writeToParcel.
                return new AppData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readBoolean());
            }

            // Returns an array of n null slots, which the framework fills.
            public AppData[] newArray_2(final int n) {
                return new AppData[n];
            }

            public Object createFromParcel(final Parcel parcel) {
                return this.createFromParcel_2(parcel);
            }

            public Object[] newArray(final int n) {
                return this.newArray_2(n);
            }
        };
    }

}
