/*
 * Contract for a single text-to-text transformation.
 */
package com.fz.lib.lib_grade;

public interface WordFormat {

    String format(String text);

}
