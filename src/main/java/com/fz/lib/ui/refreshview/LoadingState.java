package com.fz.lib.ui.refreshview;

/**
 * 加载状态
 */

public enum LoadingState {
    LOADING,//正在加载数据
    RELOADING, // 下拉刷新
    MODAL_LOADING, // 模态loading
    MODAL_DISMISS, // 隐藏模态loading
    ERROR, // 错误
    EMPTY, // 空
    NO_MORE, // 加载更多没有更多了
    HAVE_MORE, // 仍然有更多可加载
    SHOW_CONTENT, // 加载成功
    ;

    /**
     * Constants are singletons, so the message set here is shared by every user of that constant
     * and stays until the next setMsg call.
     */
    public String msg;

    public String getMsg() {
        return msg;
    }

    /**
     * Returns this constant so a state and its message can be passed in one expression.
     */
    public LoadingState setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
