/*
 * Wraps a list of ChatMessageRet; data starts as an empty ArrayList, so it is never null unless it
 * is reassigned.
 */
package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class ChatMessageRetWrapper implements Serializable {
    public static final long serialVersionUID = 1;

    public List<ChatMessageRet> data = new ArrayList<>();
}
