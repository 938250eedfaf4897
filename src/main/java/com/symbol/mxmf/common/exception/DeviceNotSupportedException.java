/*
 * Checked exception that holds nothing but the message passed to its constructor.
 */
package com.symbol.mxmf.common.exception;

public class DeviceNotSupportedException extends Exception {
    public DeviceNotSupportedException(String message) {
        super(message);
    }
}
