/*
 * Holds the card fields of a single audio item and builds them from an AudioBean, converting its
 * textual view count to an int.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSingleFmWrapper extends OnItemExposeListener.BaseExposeItem implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String audio_price;
    public String audio_vip_price;
    public String buy_times;
    public String cid;
    public boolean isFirst;
    public String type;
    public String id;
    public String pic;
    public String title;
    public String sub_title;
    public String eps;
    public int views = 0;

    public FZSingleFmWrapper(String id, String pic, String titleString, String subTitle, int views, String eps) {
        this.id = id;
        this.pic = pic;
        this.title = titleString;
        this.sub_title = subTitle;
        this.views = views;
        this.eps = eps;
    }

    /**
     * Copies only the id, picture, titles, views and eps; prices, cid, type, buy_times and isFirst
     * stay at their defaults. bean.views must be a decimal integer string such as "0", or parseInt
     * throws NumberFormatException. A patch installed through the proxy replaces this mapping
     * entirely.
     */
    public static FZSingleFmWrapper mapper(FZNewFmAudio.AudioBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, null, changeQuickRedirect, true, 4531, new Class[]{FZNewFmAudio.AudioBean.class}, FZSingleFmWrapper.class);
        return result.isSupported ? (FZSingleFmWrapper) result.result : new FZSingleFmWrapper(bean.id, bean.pic, bean.title, bean.sub_title, Integer.parseInt(bean.views), bean.eps);
    }

}
