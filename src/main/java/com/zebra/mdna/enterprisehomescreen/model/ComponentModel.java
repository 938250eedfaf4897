package com.zebra.mdna.enterprisehomescreen.model;

/**
 * The component of a {@link CustomIntent}.
 */
public class ComponentModel {
    public String mClass;
    public String mPackage;

    public ComponentModel(String className, String packageName) {
        this.mClass = className;
        this.mPackage = packageName;
    }
}
