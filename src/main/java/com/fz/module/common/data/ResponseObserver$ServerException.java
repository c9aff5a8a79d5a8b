/*
 * Checked exception whose only state is the message it was given.
 */
package com.fz.module.common.data;

public class ResponseObserver$ServerException extends Exception {
    public ResponseObserver$ServerException(String message) {
        super(message);
    }
}
