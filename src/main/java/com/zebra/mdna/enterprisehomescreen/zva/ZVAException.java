/*
 * Exception that carries a Response, built with a decoded message and a null second argument;
 * getErrorResponse returns it through dispatch, and any selector remainder other than 1 gives
 * null.
 */
package com.zebra.mdna.enterprisehomescreen.zva;

import app.support.AppBootstrap;
import app.support.RandomGenerator;
import app.support.KeyProvider;

import com.zebra.mdna.enterprisehomescreen.zva.data.Response;

public class ZVAException extends Exception {

    // Declaration of fields
    public Response errorResponse;
    {
        // The instance initializer runs before the constructor body, so every instance has this
        // Response before super(str) returns to the caller.
        errorResponse = new Response(AppBootstrap.decodeShifted("", (short) (KeyProvider.value() ^ 0xfffff337), (short) (KeyProvider.value() ^ 0xffff915d)), null);
    }

    public ZVAException(String str) {
        super(str);
    }

    // Dispatch
    private Object dispatch(int selector, Object... args) {
        switch (selector % (0xa5de9c61 ^ RandomGenerator.value())) {
            case 1: {
                return this.errorResponse;
            }
        }
        return null;
    }

    // Dispatch
    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    public final Response getErrorResponse() {
        return (Response) dispatch(42931, new Object[0]);
    }
}
