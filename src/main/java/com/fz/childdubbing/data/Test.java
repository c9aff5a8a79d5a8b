/*
 * Declares an empty public class with no fields or methods.
 */
package com.fz.childdubbing.data;

public class Test {

}
