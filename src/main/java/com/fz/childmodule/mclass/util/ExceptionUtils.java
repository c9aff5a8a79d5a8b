/*
 * Declares an empty utility class with no members.
 */
package com.fz.childmodule.mclass.util;

public class ExceptionUtils {
}
