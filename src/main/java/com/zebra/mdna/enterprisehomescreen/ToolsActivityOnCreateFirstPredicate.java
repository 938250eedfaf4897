package com.zebra.mdna.enterprisehomescreen;

import java.util.function.Predicate;

/**
 * String filter used in ToolsActivity.onCreate.
 */
public final class ToolsActivityOnCreateFirstPredicate implements Predicate<String> {
    public static final ToolsActivityOnCreateFirstPredicate
        INSTANCE = new ToolsActivityOnCreateFirstPredicate();

    @Override
    public boolean test(final String s) {
        // Named First but calls _lambda$onCreate$1, while Second calls $0; keep the pairing.
        return ToolsActivity._lambda$onCreate$1(s);
    }
}
