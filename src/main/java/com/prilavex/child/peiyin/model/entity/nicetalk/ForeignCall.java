/*
 * Pairs an entry title with a target URL, both plain strings.
 */
package com.prilavex.child.peiyin.model.entity.nicetalk;

public class ForeignCall {
    public String url; //点击后跳转的页面
    public String title; //入口标题
}
