package com.zebra.mdna.enterprisehomescreen;

import android.app.Application;

public class EHS extends Application {
    public static EHS instance;
    public static EHS getInstance() { return instance; }
}
