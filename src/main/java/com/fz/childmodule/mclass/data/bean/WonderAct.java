/*
 * Serializable holder for a single act_url string, so it can pass through Java serialization.
 */
package com.fz.childmodule.mclass.data.bean;

import java.io.Serializable;

public class WonderAct implements Serializable {
    public String act_url;
}
