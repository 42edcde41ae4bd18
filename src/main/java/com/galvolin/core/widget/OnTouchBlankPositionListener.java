package com.galvolin.core.widget;

/**
 * Told when a touch on NoScrollGridView lands where there is no item; returns whether it used the
 * touch.
 */
public interface OnTouchBlankPositionListener {
    boolean onTouchBlankPosition();
}
