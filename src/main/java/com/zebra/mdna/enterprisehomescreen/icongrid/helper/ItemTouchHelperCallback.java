package com.zebra.mdna.enterprisehomescreen.icongrid.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

public class ItemTouchHelperCallback  extends ItemTouchHelper.Callback  {
}
