/*
 * Checked exception whose only state is the message given to its constructor.
 */
package com.symbol.mxmf.common.exception;

public class BindException extends Exception {

    public BindException(String message) {
        super(message);
    }
}
