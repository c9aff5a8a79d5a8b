package com.fz.childmodule.vip.data.javabean;

import java.io.Serializable;

/**
 * Serializable holder for a single act_url string, null until assigned.
 */
public class WonderAct implements Serializable {
    public String act_url;
}
