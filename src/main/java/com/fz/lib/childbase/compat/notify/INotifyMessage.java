/*
 * Supplies the id, title and text that Notifier.notify posts a notification with.
 */
package com.fz.lib.childbase.compat.notify;

public interface INotifyMessage {
    int getNotifyId();

    String getTitle();

    String getContent();
}
