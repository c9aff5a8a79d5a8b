/*
 * Checked exception that carries only the message it is given.
 */
package com.fz.module.common.data;

public class ResponseObserver$AuthException extends Exception {

    public ResponseObserver$AuthException(String message) {
        super(message);
    }
}
