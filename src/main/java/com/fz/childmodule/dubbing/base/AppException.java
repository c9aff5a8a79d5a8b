/*
 * Checked exception that carries only a message to its caller.
 */
package com.fz.childmodule.dubbing.base;

public class AppException extends Exception {

    public AppException(String msg) {
        super(msg);
    }

}
