/*
 * Event type with no fields; it can be told apart only by its class.
 */
package com.fz.childmodule.mine.eventbus;

import com.fz.childmodule.mine.personInfo.SchoolAndArea;

public class FZEventSelectSchool {

    public FZEventSelectSchool(SchoolAndArea info) {
    }
}
