package com.zebra.mdna.enterprisehomescreen.util;

/**
 * Outcome of a privileged call: whether it worked, and the error text when it did not.
 */
public class Result {
    public boolean result;
    public String error = "";

    public Result(boolean result) {
        this.result = result;
    }

    public boolean getResultGeneric() {
        return result;
    }

    public String getError() {
        return error;
    }
}
