// Stand-in for the RongCloud IM SDK (io.rong), not served by Maven.
// A command notification: a name and a data string.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class CommandNotificationMessage extends MessageContent {
    private final String mName;
    private final String mData;

    public CommandNotificationMessage(String name, String data) {
        mName = name;
        mData = data;
    }

    public static CommandNotificationMessage obtain(String name, String data) {
        return new CommandNotificationMessage(name, data);
    }

    public String getName() {
        return mName;
    }

    public String getData() {
        return mData;
    }
}
