/*
 * Wraps a single long cid returned in a response.
 */
package com.prilavex.child.peiyin.model.entity.nicetalk;

public class ResponseCid {
    public long cid; //交易id
}
