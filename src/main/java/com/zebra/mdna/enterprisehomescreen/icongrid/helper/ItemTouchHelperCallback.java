/*
 * Declares an empty abstract subtype of ItemTouchHelper.Callback, leaving all callbacks to
 * subclasses.
 */
package com.zebra.mdna.enterprisehomescreen.icongrid.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

public abstract class ItemTouchHelperCallback  extends ItemTouchHelper.Callback  {
}
