/*
 * Declares an empty public class T with no fields or methods of its own.
 */
package com.fz.childmodule.picbook.data;

public class T {

}
