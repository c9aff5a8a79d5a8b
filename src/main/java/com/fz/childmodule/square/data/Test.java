/*
 * Declares an empty public class with no fields or methods.
 */
package com.fz.childmodule.square.data;

public class Test {
}
