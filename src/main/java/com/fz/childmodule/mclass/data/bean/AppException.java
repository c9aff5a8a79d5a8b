/*
 * Checked exception that carries only a message string.
 */
package com.fz.childmodule.mclass.data.bean;

public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }
}
