package com.prilavex.child.peiyin.model.entity;

/**
 * 作品是否收藏接口
 */

public class Collect {
    /**
     * Held as an int flag, not a boolean.
     */
    public int is_collect;//是否收藏 0:未收藏 1：已收藏
}
