/*
 * Holds the immutable app keys and flags that share implementations read in init, and is built
 * through the nested Builder. QQShare reads only qqAppKey. Each field is copied once from the
 * Builder, so changing the Builder afterwards does not alter a config already created.
 */
package com.fz.lib.loginshare.share;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShareConfig {
    public final String qqAppKey;
    public final String wechatAppKey;
    public final String wechatSecret;
    public final String weiboAppKey;
    public final String weiboRedirectUrl;
    public final String tikTokAppKey;
    public final String ddAppKey;
    public final boolean needSignatureCheck;

    /**
     * Private, so instances come only from Builder.create; Builder fields that were never set
     * arrive as null.
     */
    private ShareConfig(Builder b) {
        this.qqAppKey = b.qqAppKey;
        this.wechatAppKey = b.wechatAppKey;
        this.wechatSecret = b.wechatSecret;
        this.weiboAppKey = b.weiboAppKey;
        this.weiboRedirectUrl = b.weiboRedirectUrl;
        this.tikTokAppKey = b.tikTokAppKey;
        this.ddAppKey = b.ddAppKey;
        this.needSignatureCheck = b.needSignatureCheck;
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String qqAppKey;
        public String wechatAppKey;
        public String wechatSecret;
        public String weiboAppKey;
        public String weiboRedirectUrl;
        public String tikTokAppKey;
        public String ddAppKey;
        /**
         * Signature checking stays on unless setNeedSignatureCheck(false) is called.
         */
        public boolean needSignatureCheck = true;

        public Builder() {

        }

        /**
         * Each setter returns this for chaining; for example, new
         * Builder().setQqAppKey(k).create() yields a config whose other keys are null and whose
         * needSignatureCheck is true.
         */
        public Builder setQqAppKey(String qqAppKey) {
            this.qqAppKey = qqAppKey;
            return this;
        }

        public Builder setWechatAppKey(String wechatAppKey) {
            this.wechatAppKey = wechatAppKey;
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

        public Builder setTikTokAppKey(String tikTokAppKey) {
            this.tikTokAppKey = tikTokAppKey;
            return this;
        }

        public Builder setDdAppKey(String ddAppKey) {
            this.ddAppKey = ddAppKey;
            return this;
        }

        public Builder setNeedSignatureCheck(boolean needSignatureCheck) {
            this.needSignatureCheck = needSignatureCheck;
            return this;
        }

        /**
         * Each call builds a new config snapshot of the current Builder fields, unless PatchProxy
         * supplies the result instead.
         */
        public ShareConfig create() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29624, new Class[0], ShareConfig.class);
            if (result.isSupported) {
                return (ShareConfig) result.result;
            }
            return new ShareConfig(this);
        }

    }
}
