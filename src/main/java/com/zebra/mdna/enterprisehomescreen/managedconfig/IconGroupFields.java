/*
 * Holds one icon group that Gson reads or writes, with the JSON key names set by SerializedName.
 */
package com.zebra.mdna.enterprisehomescreen.managedconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for an icon group.
 *
 */

public class IconGroupFields {
    @SerializedName("applications")
    public ApplicationFields[] groupItems;
    /**
     * The JSON key "createdBy" fills the role field, so the two names differ.
     */
    @SerializedName("createdBy")
    public String role;
    @SerializedName("title")
    public String title;
}
