/*
 * The callback hands a dialog's choice to its caller as a plain int position.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

/**
 * Tells which choice of a dialog was taken.
 */
public interface PositionChangedListener {
    /**
     * The meaning of each position is set by the dialog that calls it; privicyDialog, for example,
     * passes 1 for agree and 0 for refuse.
     */
    void changeTo(int position);
}
