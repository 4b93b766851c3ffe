/*
 * Holds only YEAR_MONTH.
 */
package com.jzxiang.pickerview.data;

/**
 * Stand-in for the picker type enum of com.jzxiang pickerview (TimePickerDialog), which no
 * registry serves. Only the value the app uses.
 */
public enum Type {
    YEAR_MONTH
}
