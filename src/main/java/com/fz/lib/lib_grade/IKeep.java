/*
 * Declares an empty marker interface that adds no methods.
 */
package com.fz.lib.lib_grade;

public interface IKeep {
}
