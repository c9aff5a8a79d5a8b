/*
 * Describes one avatar frame record. Gson maps JSON keys such as list_pic, show_status and
 * vip_price to camel-case fields, and each field has a plain getter and setter. The class is
 * Serializable. TYPE_DEFAULT, TYPE_VIP and TYPE_SVIP name the string codes "0", "1" and "2".
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class VipAvatarFrameEntity implements IKeep, Serializable {

    public static final String TYPE_DEFAULT = "0";
    public static final String TYPE_VIP = "1";
    public static final String TYPE_SVIP = "2";

    /**
     * Static, so Java serialization skips it, and so does Gson with its default settings.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("description")
    public String description;

    @SerializedName("id")
    public String id;

    @SerializedName("list_pic")
    public String listPic;

    @SerializedName("pic")
    public String pic;

    /**
     * price and vipPrice are ints, so a key missing from the JSON leaves them at 0 after Gson
     * parsing.
     */
    @SerializedName("price")
    public int price;

    @SerializedName("show_status")
    public int showStatus;

    @SerializedName("tag")
    public String tag;

    @SerializedName("title")
    public String title;

    @SerializedName("vip_price")
    public int vipPrice;

    /**
     * The getters return fields as stored and apply no default, so unset strings come back null.
     */
    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getListPic() {
        return listPic;
    }

    public String getPic() {
        return pic;
    }

    public int getPrice() {
        return price;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListPic(String listPic) {
        this.listPic = listPic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

}
