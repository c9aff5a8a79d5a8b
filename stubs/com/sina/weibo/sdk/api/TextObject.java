// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, 3.x and 4.x APIs as the app calls them), not served by Maven.
// The text part of a share message.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
