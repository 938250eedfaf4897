/*
 * Holds one application entry read by Gson, with each field filled from the JSON key in its
 * @SerializedName annotation. The keys "package" and "class" map to packageName and className
 * because they are Java keywords. Every value stays a String, including delay and exclude, so
 * consumers must parse them. Absent keys leave fields null.
 */
package com.zebra.mdna.enterprisehomescreen.managedconfig;

import com.google.gson.annotations.SerializedName;

public class ApplicationFields {
    @SerializedName("label")
    public String label;

    @SerializedName("exclude")
    public String exclude;

    @SerializedName("icon")
    public String icon;

    @SerializedName("icon_ref")
    public String iconRef;

    @SerializedName("action")
    public String action;

    @SerializedName("bundle")
    public String bundle;

    @SerializedName("uri")
    public String uri;

    @SerializedName("url")
    public String url;

    @SerializedName("delay")
    public String delay;

    @SerializedName("package")
    public String packageName;

    @SerializedName("class")
    public String className;

    @SerializedName("activity")
    public String activity;

    @SerializedName("pinned_activity")
    public String pinnedActivity;
}
