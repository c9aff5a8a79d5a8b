package com.prilavex.child.peiyin.model.entity;

/**
 * Holds only the like flag.
 */
public class Support {
    /**是否已赞了；0 未赞；1已赞*/
    public int is_support;//0:未赞;1:已赞
}
