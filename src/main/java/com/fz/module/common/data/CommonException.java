/*
 * Checked exception built from either a message or a wrapped cause.
 */
package com.fz.module.common.data;

public class CommonException extends Exception{

    public CommonException(String message) {
        super(message);
    }

    public CommonException(Throwable throwable){
        super(throwable);
    }

}
