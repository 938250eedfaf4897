/*
 * Callback through which a response, passed as a StringBuilder, is delivered to its listener.
 */
package com.zebra.mdna.enterprisehomescreen.zdm;

public interface IZDMResponseCallback {
    void notifyResponse(StringBuilder zdmJSONBuilder);
}
