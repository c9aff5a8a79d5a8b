/*
 * Event type with no fields; it conveys information only through its class.
 */
package com.fz.childmodule.mine.eventbus;

public class FZEventUpdateSchool {

    public FZEventUpdateSchool() {
    }
}
