/*
 * Declares a generic interface over T that has no methods.
 */
package com.fz.lib.childbase.common;

public interface IJump<T> {
}
