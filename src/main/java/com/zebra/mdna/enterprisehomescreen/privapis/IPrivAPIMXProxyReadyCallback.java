/*
 * Callback told when the MX proxy API is ready, plus id-based dispatch.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

public interface IPrivAPIMXProxyReadyCallback {

    public void onMXProxyAPIReady();
    public Object dispatch(int methodId, Object... args);
}
