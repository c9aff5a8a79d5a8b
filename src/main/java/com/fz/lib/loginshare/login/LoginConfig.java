/*
 * Holds the login settings as public final fields that are set once, through the nested Builder.
 * Each setter stores one value and returns the same builder, so calls can be chained. create
 * copies the builder's current values into a new LoginConfig. Any value that is never set stays
 * null, or false for the debug flag.
 */
package com.fz.lib.loginshare.login;

public class LoginConfig {

    public final boolean isDebug;
    /**
     * Read by QQLogin.init to create the Tencent SDK instance.
     */
    public final String qqAppKey;
    public final String wechatAppKey;
    public final String wechatSecret;
    public final String weiboAppKey;
    public final String weiboRedirectUrl;
    public final String bbkId;
    public final String bbkKey;
    public final String bbkKeyArgument;

    /**
     * Copies every builder field when it is called, so later changes to the builder do not reach a
     * config that already exists.
     */
    private LoginConfig(Builder builder) {
        this.qqAppKey = builder.qqAppKey;
        this.wechatAppKey = builder.wechatAppKey;
        this.wechatSecret = builder.wechatSecret;
        this.weiboAppKey = builder.weiboAppKey;
        this.weiboRedirectUrl = builder.weiboRedirectUrl;
        this.bbkId = builder.bbkId;
        this.bbkKey = builder.bbkKey;
        this.bbkKeyArgument = builder.bbkKeyArgument;
        this.isDebug = builder.isDebug;
    }

    /**
     * The fields are public, so they can also be assigned directly without the setters; create
     * reads them the same way.
     */
    public static class Builder {
        public String qqAppKey;
        public boolean isDebug;
        public String wechatAppKey;
        public String wechatSecret;
        public String weiboAppKey;
        public String weiboRedirectUrl;
        public String bbkId;
        public String bbkKey;
        public String bbkKeyArgument;

        public Builder setQqAppKey(String qqAppKey) {
            this.qqAppKey = qqAppKey;
            return this;
        }

        public Builder setWechatAppKey(String appKey) {
            this.wechatAppKey = appKey;
            return this;
        }

        public Builder setWechatSecret(String wechatSecret) {
            this.wechatSecret = wechatSecret;
            return this;
        }

        public Builder setWeiboAppKey(String weiboAppKey) {
            this.weiboAppKey = weiboAppKey;
            return this;
        }

        public Builder setWeiboRedirectUrl(String weiboRedirectUrl) {
            this.weiboRedirectUrl = weiboRedirectUrl;
            return this;
        }

        public Builder setBbkId(String bbkId) {
            this.bbkId = bbkId;
            return this;
        }

        public Builder setBbkKey(String bbkKey) {
            this.bbkKey = bbkKey;
            return this;
        }

        public Builder setBbkKeyArgument(String bbkKeyArgument) {
            this.bbkKeyArgument = bbkKeyArgument;
            return this;
        }

        public Builder setDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        /**
         * Can be called more than once, and each call returns a separate config that reflects the
         * builder at that moment. For example, calling setQqAppKey and then create twice gives two
         * configs with the same key.
         */
        public LoginConfig create() {
            return new LoginConfig(this);
        }
    }
}
