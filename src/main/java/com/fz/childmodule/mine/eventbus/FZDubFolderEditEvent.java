/*
 * Event object holding one integer edit type, fixed at construction.
 */
package com.fz.childmodule.mine.eventbus;

public class FZDubFolderEditEvent {

    public int editType;

    public FZDubFolderEditEvent(int type) {
        this.editType = type;
    }
}
