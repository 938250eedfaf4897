/*
 * Plain holder: each setter stores its argument as is, so a categories list stays shared with the
 * caller and later edits to that list show here, and any field never set stays null or 0.
 */
package com.zebra.mdna.enterprisehomescreen.model;

import java.util.List;

/**
 * An Intent in the form it is sent to the MX system-query service as JSON.
 */
public class CustomIntent {
    public String mAction;
    public List<String> mCategories;
    public ComponentModel mComponent;
    public int mContentUserHint;
    public int mFlags;

    public void setmAction(String mAction) {
        this.mAction = mAction;
    }

    public void setmCategories(List<String> mCategories) {
        this.mCategories = mCategories;
    }

    public void setmComponent(ComponentModel mComponent) {
        this.mComponent = mComponent;
    }

    public void setmContentUserHint(int mContentUserHint) {
        this.mContentUserHint = mContentUserHint;
    }

    public void setmFlags(int mFlags) {
        this.mFlags = mFlags;
    }
}
