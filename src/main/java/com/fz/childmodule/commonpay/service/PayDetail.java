/*
 * Carries the parameters a pay page needs as a Serializable value, so it can travel in an Intent
 * extra. Builder.build creates a PayDetail that stores the builder itself. Every getter then reads
 * the builder and falls back to the PayDetail's own public fields only when mBuilder is null.
 * Values are set through the builder's chained setters, and extra key-value pairs go into its
 * otherParamas map.
 */
package com.fz.childmodule.commonpay.service;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付详情页面的需要的参数
 */
@Keep
public class PayDetail implements IKeep ,Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are read only when mBuilder is null. Nothing in this class assigns them.
     */
    public String instruction;//折扣说明
    public String id;
    public String cover;
    public int coverResId;
    public String title;
    public String desc;
    public String days;
    public float amount;
    public float discount;
    /**
     * Held by reference, so changes made to the builder after build still show through the
     * getters.
     */
    public Builder mBuilder;

    public PayDetail(Builder builder) {
        mBuilder = builder;
    }

    public float getAmount() {
        return mBuilder == null ? amount : mBuilder.amount;
    }

    /**
     * Without a builder there is no coupon, since PayDetail has no coupon field of its own.
     */
    public FZCoupon getCoupon() {
        return mBuilder == null ? null : mBuilder.coupon;
    }

    public String getCover() {
        return mBuilder == null ? cover : mBuilder.cover;
    }

    public int getCoverResId() {
        return mBuilder == null ? coverResId : mBuilder.coverResId;
    }

    public String getDays() {
        return mBuilder == null ? days : mBuilder.days;
    }

    public String getDesc() {
        return mBuilder == null ? desc : mBuilder.desc;
    }

    public float getDiscount() {
        return mBuilder == null ? discount : mBuilder.discount;
    }

    public String getInstruction() {
        return mBuilder == null ? instruction : mBuilder.instruction;
    }

    public String getId() {
        return mBuilder == null ? id : mBuilder.id;
    }

    public String getOtherParamas(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 1577, new Class[]{String.class}, String.class);
        // Returns null when there is no builder or when the key was never added.
        return proxy.isSupported ? (String) proxy.result : mBuilder == null ? null : mBuilder.otherParamas.get(key);
    }

    public String getTitle() {
        return mBuilder == null ? title : mBuilder.title;
    }

    /**
     * Also Serializable, since a PayDetail carries its builder along when it is serialized.
     */
    public static class Builder implements IKeep ,Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public String instruction;
        public String cover;
        public int coverResId;
        public String title;
        public String desc;
        public String days;
        public float amount;
        public float discount;
        public FZCoupon coupon;
        /**
         * Starts as an empty HashMap. addOtherParamas overwrites the value of a repeated key.
         */
        public Map<String, String> otherParamas = new HashMap<>();
        /**
         * Set only through setIsTextbook. PayDetail has no getter for it.
         */
        public boolean isTextbook;

        /**
         * The id is required up front. setId can replace it later.
         */
        public Builder(String id) {
            this.id = id;
        }

        public Builder setIsTextbook(boolean isTextbook) {
            this.isTextbook = isTextbook;
            return this;
        }

        public Builder setAmount(float amount) {
            this.amount = amount;
            return this;
        }

        public Builder setCoupon(FZCoupon coupon) {
            this.coupon = coupon;
            return this;
        }

        public Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder addOtherParamas(String key, String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 1578, new Class[]{String.class, String.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            otherParamas.put(key, value);
            return this;
        }

        public Builder setCoverResId(int coverResId) {
            this.coverResId = coverResId;
            return this;
        }

        public Builder setDays(String days) {
            this.days = days;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setDiscount(float discount) {
            this.discount = discount;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setInstruction(String instruction) {
            this.instruction = instruction;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each call makes a new PayDetail, but all of them share this builder. A later setter
         * change therefore affects every one.
         */
        public PayDetail build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1579, new Class[0], PayDetail.class);
            return proxy.isSupported ? (PayDetail) proxy.result : new PayDetail(this);
        }
    }

}
