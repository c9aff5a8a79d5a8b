/*
 * Phonetic scoring result that holds only an overall score.
 */
package com.fz.lib.lib_grade.chisheng.response;

public class PhoneticResult {
    public int overall;
}
