/*
 * Serializable pair of a numeric user id and a mobile string.
 */
package com.fz.childmodule.mine.setting.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ChanagePwd implements Serializable {
    public int uid;
    public String mobile;
}
