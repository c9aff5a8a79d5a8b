package com.fz.lib.childbase.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * What a web page asks to share: link, text and picture, and whether sharing is on (1).
 */
public class ShareInfo implements IKeep, Serializable {
    public String shareUrl;
    public String shareDesc;
    public String shareImage;
    public int is_share;
}
