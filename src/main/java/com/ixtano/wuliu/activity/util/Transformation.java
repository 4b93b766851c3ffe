/*
 * Makes a text field display typed a to z as A to Z.
 */
package com.ixtano.wuliu.activity.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows what is typed in upper case, as plate numbers are written.
 */
public class Transformation extends ReplacementTransformationMethod {

    /**
     * Matched by index with UPPER; other characters, digits included, are shown as typed, and the
     * field's text itself keeps its case.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
