package com.galvolin.core.widget.timepicker;

/**
 * 滚轮的数据: the items are shown as they are.
 */
public class ArrayWheelAdapter {

    private final String[] items;

    public ArrayWheelAdapter(String[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public String getItem(int index) {
        return items[index];
    }
}
