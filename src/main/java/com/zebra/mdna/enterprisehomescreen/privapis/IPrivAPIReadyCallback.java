/*
 * Callback told when the API is ready, plus id-based dispatch.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

public interface IPrivAPIReadyCallback {

    public void onAPIReady();

    public Object dispatch(int methodId, Object... args);
}
