/*
 * Carries no fields; subscribers react solely to the event type.
 */
package com.fz.childmodule.mclass.data.eventbus;

/**
 * description：绘本选中event
 */

public class FinishPicbookTaskEvent {
    public FinishPicbookTaskEvent() {
        //绘本选中。
    }
}
