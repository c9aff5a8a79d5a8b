package com.welvonor.publicutils.observer;

import java.util.Observable;

/**
 * The observable a screen notifies when its data changed, so the registered view observers can
 * refresh their views.
 */
public class ActivityDataChangeObservable extends Observable {

    /** Public so the screen can mark the data changed before notifying. */
    @Override
    public synchronized void setChanged() {
        super.setChanged();
    }
}
