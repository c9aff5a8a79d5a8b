/*
 * Takes all of SentenceResult's fields and adds none of its own.
 */
package com.fz.lib.lib_grade.chisheng.response;

public class QaResult extends SentenceResult {

}
