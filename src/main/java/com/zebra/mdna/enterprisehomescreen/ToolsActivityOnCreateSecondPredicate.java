package com.zebra.mdna.enterprisehomescreen;

import java.util.function.Predicate;

/**
 * String filter used in ToolsActivity.onCreate.
 */
public final class ToolsActivityOnCreateSecondPredicate implements Predicate<String> {
    public static final ToolsActivityOnCreateSecondPredicate
        INSTANCE = new ToolsActivityOnCreateSecondPredicate();

    @Override
    public boolean test(final String s) {
        // Named Second but calls _lambda$onCreate$0; stateless, so the shared INSTANCE can be
        // reused freely.
        return ToolsActivity._lambda$onCreate$0(s);
    }
}
