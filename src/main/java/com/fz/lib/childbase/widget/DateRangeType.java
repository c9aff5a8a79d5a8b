/*
 * Annotation type holding only two int constants: HOURS is 1 and DAYS is 2.
 */
package com.fz.lib.childbase.widget;

public @interface DateRangeType {
    int HOURS = 1;
    int DAYS = 2;
}
