/*
 * Holds one exchange order record parsed from JSON, with @SerializedName mapping each snake_case
 * key, such as goods_id or create_time, to its camelCase field. Fields are public and also exposed
 * through getter and setter pairs. avatarFrameId has only a getter, so it is set directly or by
 * the parser. Money values differ in type: price is a String, while amount is an int.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class ExchangeEntity implements IKeep{
    /**
     * Static field of the imported robust library type, shared by all instances. It is not a JSON
     * field, since Gson skips static fields by default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("amount") public int amount;
    @SerializedName("avatar_frame_id") public String avatarFrameId;
    @SerializedName("create_time") public int createTime;
    @SerializedName("goods_id") public int goodsId;
    @SerializedName("num") public int num;
    @SerializedName("order_id") public String orderId;
    @SerializedName("platform") public int platform;
    @SerializedName("price") public String price;
    @SerializedName("status") public int status;
    @SerializedName("uid") public String uid;
    public int getAmount() {
        return amount;
    }
    public void setAmount(int amount) {
        this.amount = amount;
    }
    public String getAvatarFrameId() {
        return avatarFrameId;
    }
    public int getCreateTime() {
        return createTime;
    }
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }
    public int getGoodsId() {
        return goodsId;
    }
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
    public int getNum() {
        return num;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public String getOrderId() {
        return orderId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public int getPlatform() {
        return platform;
    }
    public void setPlatform(int platform) {
        this.platform = platform;
    }
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
}
