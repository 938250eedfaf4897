/*
 * Stores a type and value string pair; the setters and call send writes through apply, which picks
 * the field from the opcode's remainder.
 */
package com.zebra.mdna.enterprisehomescreen.model;

import app.support.RandomGenerator;

public class ParamsItem {
    public String type;
    public String value;

    public ParamsItem(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public Object call(final int fun, final Object... args) {
        return apply(fun, args);
    }

    // Selects the field to set from the opcode reduced by a runtime key.
    private Object apply(final int fun, final Object... args) {
        switch (fun % (0xa5de9c61 ^ RandomGenerator.nextKey())) {
            case 1:
                // A first argument that is not a String throws ClassCastException, and an empty
                // args array throws before any field changes.
                this.type = (String) args[0];
                return null;
            case 2:
                this.value = (String) args[0];
                return null;
        }
        // Any other remainder leaves both fields unchanged.
        return null;
    }

    public void setType(String type) {
        apply(226576, type);
    }

    public void setValue(String value) {
        apply(143102, value);
    }

}
