// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk, 3.x and 4.x APIs as the app calls them), not served by Maven.
// 3.x: a share request.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
