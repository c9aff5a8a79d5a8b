/*
 * Wraps the outcome of quitting a class in a single success flag, set at construction.
 */
package com.fz.childmodule.mclass.data.bean;

public class QuitClass {
    public boolean isSuccess;
    public QuitClass(boolean isSuccess){
        this.isSuccess = isSuccess;
    }
}
