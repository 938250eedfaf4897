package com.zebra.mdna.enterprisehomescreen.icongrid;

import xf.ConstantsC;

/**
 * Wraps a single entry of the grid.
 *
 */
public class GridItem<T> {

    public T t;

    /**
     * GridItem Constructor.
     *
     * @param t Generic type data.
     */

    public GridItem(T t) {
        this.t = t;
    }

    private Object getItemValue(int selector
            , Object... args) {

        switch (selector % (0x164ebf11 ^ ConstantsC.seed())) {
            case 1:
                return t;
        }
        return null;
    }

    /**
     * Returns the wrapped grid item.
     */
    public T getGridItem() {
        return (T) getItemValue(21898);
    }

    public Object dispatch(int selector, Object... args) {
        return getItemValue(selector, args);
    }
}
