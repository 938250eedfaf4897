package com.zebra.mdna.enterprisehomescreen.privapis;

import android.content.pm.ResolveInfo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class QueryServiceUtil$1 extends TypeToken<ArrayList<ResolveInfo>> {

    public QueryServiceUtil$1(QueryServiceUtil util)
    {
        super();
    }

}
