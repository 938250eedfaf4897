package com.zebra.mdna.enterprisehomescreen.icongrid;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import xf.ConstantsC;
import xf.StringLookupC;

/**
 * This class is responsible to maintain the grid layout to be set up.
 * */

public class AutoGridLayoutManager extends GridLayoutManager {
    public int colCount;

    /**
     * Creates the layout manager with the given number of columns.
     *
     * @param context  Context
     * @param colCount Number of columns.
     */

    public AutoGridLayoutManager(Context context, int colCount) {
        super(context, 1);
        this.colCount = colCount;
    }

    private Object execute(int selector
            , Object... args) {

        switch (selector % (0x164ebf11 ^ ConstantsC.seed())) {
            case 27:
                colCount = (int) args[0];
                return null;

            case 119:
                RecyclerView.Recycler recycler = (RecyclerView.Recycler) args[0];
                RecyclerView.State state = (RecyclerView.State) args[1];
                setSpanCount(colCount);
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    String exceptionLog = StringLookupC.decode("", (short) (ConstantsC.seed() ^ 0xffffbba1)) + e.getMessage();
                    Log.e(StringLookupC.unmask("", (short) (ConstantsC.seed() ^ 0xffffabe1)), exceptionLog);
                }
                return null;
        }
        return null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        execute(185027, recycler, state);
    }

    /**
     * Sets the column count.
     *
     * @param col Column count.
     */
    public void setColCount(int col) {
        execute(199533, col);
    }

    public Object dispatch(int selector, Object... args) {
        return execute(selector, args);
    }
}
