/*
 * Serializable holder for a user id, an id and an expiry time, all kept as strings.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZAliSpeechRecognitionBean implements IKeep, Serializable {

    public String UserId;
    public String Id;
    public String ExpireTime;
}
