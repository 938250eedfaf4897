package com.zebra.mdna.enterprisehomescreen;

import java.util.function.Predicate;

/**
 * String filter used in ToolsActivity.onCreate.
 */
public final class ToolsActivitySmallDisplayIntentFilter implements Predicate<String> {
    public static final ToolsActivitySmallDisplayIntentFilter
        INSTANCE = new ToolsActivitySmallDisplayIntentFilter();

    @Override
    public boolean test(final String s) {
        // Filters the tool intents; stateless, so the shared INSTANCE can be reused freely.
        return ToolsActivity.isSmallDisplayHiddenIntent(s);
    }
}
