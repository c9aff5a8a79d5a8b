/*
 * Checked exception for dubbing errors, built from either a message or a wrapped cause.
 */
package com.fz.childmodule.dubbing;

/**
 * Function:异常
 */

public class DubbingException extends Exception {

    public DubbingException(String message) {
        super(message);
    }

    public DubbingException(Throwable cause) {
        super(cause);
    }
}
