package com.zebra.mdna.enterprisehomescreen.model;

import java.util.List;

/**
 * A package-manager query: the method to run and its parameters.
 */
public class QueryPkgMgr {
    public String method_name;
    public List<ParamsItem> params;

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public void setParams(List<ParamsItem> params) {
        this.params = params;
    }
}
