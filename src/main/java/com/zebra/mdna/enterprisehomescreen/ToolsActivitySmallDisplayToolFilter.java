package com.zebra.mdna.enterprisehomescreen;

import java.util.function.Predicate;

/**
 * String filter used in ToolsActivity.onCreate.
 */
public final class ToolsActivitySmallDisplayToolFilter implements Predicate<String> {
    public static final ToolsActivitySmallDisplayToolFilter
        INSTANCE = new ToolsActivitySmallDisplayToolFilter();

    @Override
    public boolean test(final String s) {
        // Filters the tool names; ToolsActivitySmallDisplayIntentFilter filters the tool intents.
        return ToolsActivity.isSmallDisplayHiddenTool(s);
    }
}
