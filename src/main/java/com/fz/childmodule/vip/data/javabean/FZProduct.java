/*
 * Describes a subscribable product by id, key and description, with status 1 for subscribed and 2
 * for unsubscribed.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class FZProduct implements IKeep {
    public String id;
    public String product_key;
    public String desc;
    public String unsubscribe_url;
    public int status; //1 开通 2退订

    public static final int STATUS_SUBSCRIBE = 1;
    public static final int STATUS_UNSUBSCRIBE = 2;
}
