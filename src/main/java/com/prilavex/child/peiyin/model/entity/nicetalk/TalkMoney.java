/*
 * Pairs a float money amount with an int call_time, serializable.
 */
package com.prilavex.child.peiyin.model.entity.nicetalk;

import java.io.Serializable;

public class TalkMoney implements Serializable {
    public float money; //金额
    public int call_time;
}
