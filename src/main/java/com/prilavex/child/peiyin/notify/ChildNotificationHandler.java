package com.prilavex.child.peiyin.notify;

import com.fz.lib.childbase.compat.notify.Notifier;
import com.prilavex.child.peiyin.DubbingApplication;

/**
 * The app's handler for the notifications that Notifier shows; it keeps the application the
 * notifications are built for.
 */
public class ChildNotificationHandler implements Notifier.INotificationHandler {
    public final DubbingApplication application;

    public ChildNotificationHandler(DubbingApplication application) {
        this.application = application;
    }
}
