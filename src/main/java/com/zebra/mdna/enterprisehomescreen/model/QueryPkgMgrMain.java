package com.zebra.mdna.enterprisehomescreen.model;

/**
 * Outer wire object of a package-manager query sent to the MX system-query service as JSON.
 */
public class QueryPkgMgrMain {
    public QueryPkgMgr queryPkgMgr;

    public void setQueryPkgMgr(QueryPkgMgr queryPkgMgr) {
        this.queryPkgMgr = queryPkgMgr;
    }
}
