/*
 * Checked exception that carries only a message describing a failed operation.
 */
package com.prilavex.child.peiyin.model.net.base;

public class OperationFailedException extends Exception {

    private static final long serialVersionUID = -715483855548747866L;

    public OperationFailedException(String msg) {
        super(msg);
    }
}
