/*
 * Checked exception that carries only a message string, passed straight to Exception's
 * constructor.
 */
package com.fz.lib.childbase.utils;

public class OperationFailedException extends Exception {
    public static final long serialVersionUID = -715483855548747866L;

    public OperationFailedException(String message) {
        super(message);
    }
}
