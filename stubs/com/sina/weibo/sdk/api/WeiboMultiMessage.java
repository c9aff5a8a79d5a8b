// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, 3.x and 4.x APIs as the app calls them), not served by Maven.
// A share message (text and image).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
