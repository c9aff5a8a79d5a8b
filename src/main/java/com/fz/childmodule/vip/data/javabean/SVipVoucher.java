/*
 * Turns a voucher record from the server into what a voucher view needs through IVoucherData:
 * booleans for received, used, expired and sent-out states, amount text and a background drawable.
 * Expiry is judged against the server time from VipProviderManager's network provider, and
 * getBackgroundResId depends on that check.
 */
package com.fz.childmodule.vip.data.javabean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javaimpl.IVoucherData;

import java.io.Serializable;

@Keep
public class SVipVoucher implements IVoucherData, Serializable {
    public String title;
    public String tyid;
    public String  used;
    public int type;
    public String amount;
    public int rate_type;
    public String user_coupon_id;
    public String coupon_id;
    public String description;
    public int is_send_out;
    public int show_num;
    public long end_time;
    /*  红包领取的url*/
    public String url;


    @Override
    public long getDueTime() {
        // Scales end_time by 1000 for callers that work in milliseconds, while isDue compares the
        // unscaled value.
        return end_time * 1000;
    }

    @Override
    public String getVoucherAmount() {
        try {
            // rate_type 2 marks a discount rate, so "0.8" becomes 8.0 followed by 折. An unparsable
            // or null amount, or any other rate_type, returns amount unchanged.
            if (rate_type == 2) {
                return (10 * Float.parseFloat(amount)) + "折";
            }
        } catch (Exception e) { }
        return amount;
    }

    @Override
    public String getVoucherName() {
        return title;
    }

    @Override
    public String getVoucherUsedText() {
        return description;
    }

    @Override
    public boolean isReceived() {
        return !TextUtils.isEmpty(user_coupon_id);
    }

    @Override
    public boolean isUsed() {
        // Only the exact text "1" counts as used. Null, empty and any other text mean unused.
        return !TextUtils.isEmpty(used) && used.equals("1");
    }

    @Override
    public boolean isDue() {
        return VipProviderManager.getInstance().mNetProvider.getServerTime() >  end_time;
    }

    @Override
    public boolean isSendOut() {
        return is_send_out >= 1;
    }

    @Override
    public int getBackgroundResId() {
        // Expiry is checked first, so an expired voucher is gray whatever its type. Otherwise type
        // 4 is red, types 1, 9 and 10 are yellow, and every other type is blue.
        if (isDue()) {
            return R.drawable.module_viparea_bg_coupon_gray;
        }
        switch (type) {
            case 4:
                return R.drawable.module_viparea_bg_coupon_red;
            case 1:
            case 9:
            case 10:
                return R.drawable.module_viparea_bg_coupon_yellow;
        }
        return R.drawable.module_viparea_bg_coupon_blue;
    }

    @Override
    public String getUserVoucherId() {
        return user_coupon_id;
    }

    @Override
    public String getTyId() {
        return tyid;
    }

    @Override
    public String getVoucherId() {
        return coupon_id;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getShowNum() {
        return show_num;
    }

    @Override
    public String getVoucherUrl() {
        return url;
    }

    @Override
    public int getRateType() {
        return rate_type;
    }
}
