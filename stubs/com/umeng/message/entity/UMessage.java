// Stand-in for the Umeng SDK (com.umeng: analytics, common, push), not served by Maven.
// A push message; the app reads its custom payload.
package com.umeng.message.entity;

public class UMessage {
    public String custom;
}
