/*
 * Adds no fields to FZEventSuccess; the class type alone identifies this event.
 */
package com.fz.childmodule.mclass.data.eventbus;

public class FZEventQuitClass extends FZEventSuccess {

    public FZEventQuitClass(boolean isSuccess) {
        super(isSuccess);
    }
}
