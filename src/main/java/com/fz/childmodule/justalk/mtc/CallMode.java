/*
 * Distinguishes an ordinary call from a course call; reset() returns to COMMON.
 */
package com.fz.childmodule.justalk.mtc;

public enum CallMode {
    COMMON,
    COURSE
}
