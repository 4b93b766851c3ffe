/*
 * Receives the chosen date as long.
 */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Stand-in for the date listener of com.jzxiang pickerview (TimePickerDialog), which no registry
 * serves.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
