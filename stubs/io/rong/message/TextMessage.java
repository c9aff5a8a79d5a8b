// Stand-in for the RongCloud IM SDK (io.rong), not served by Maven.
// A text message.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private final String mContent;

    public TextMessage(String content) {
        mContent = content;
    }

    public static TextMessage obtain(String content) {
        return new TextMessage(content);
    }

    public String getContent() {
        return mContent;
    }
}
