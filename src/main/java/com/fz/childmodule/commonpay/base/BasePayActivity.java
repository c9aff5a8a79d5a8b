/*
 * Base pay page, plus the static routing used to open pay pages. getActivityClass picks the
 * concrete activity for a goods type, and the intent factories build intents for it. Those intents
 * carry either a whole PayDetail under "payDetail" or just a product id, plus a jump-source or
 * coupon extra. getPayDetail and getPayId read those extras back on the opened page. Guarded
 * methods first let a Robust patch supply the result, and run their own body only when PatchProxy
 * reports no patch.
 */
package com.fz.childmodule.commonpay.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.commonpay.album.AlbumPayActivity;
import com.fz.childmodule.commonpay.common.CommonPayActivity;
import com.fz.childmodule.commonpay.fm.FmPayActivity;
import com.fz.childmodule.commonpay.picBook.PicBookPayActivity;
import com.fz.childmodule.commonpay.read.CollationPayActivity;
import com.fz.childmodule.commonpay.service.GoodsType;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BasePayActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createPayIntent(Context context, PayDetail payDetail, @GoodsType int goodsType, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, payDetail, new Integer(goodsType), jumpFrom}, null, changeQuickRedirect, true, 1310, new Class[]{Context.class, PayDetail.class, Integer.TYPE, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Unlike the id-based factories, this one ships the full PayDetail, which getPayDetail
        // later returns on the opened page.
        Class activity = getActivityClass(goodsType);
        Intent intent = new Intent(context, activity);
        intent.putExtra("payDetail", payDetail);
        intent.putExtra("key_jump_from", jumpFrom);
        return intent;
    }

    /**
     * Goods types 2, 3, 5 and 12 map to AlbumPayActivity, FmPayActivity, CollationPayActivity and
     * PicBookPayActivity. Every other value, such as 7 or a negative number, falls back to
     * CommonPayActivity, so an unknown type still opens a page rather than failing.
     */
    public static Class getActivityClass(int goodsType) {
        Class activity;
        switch (goodsType) {
            case 2:
                activity = AlbumPayActivity.class;
                break;
            case 3:
                activity = FmPayActivity.class;
                break;
            case 5:
                activity = CollationPayActivity.class;
                break;
            case 12:
                activity = PicBookPayActivity.class;
                break;
            default:
                activity = CommonPayActivity.class;

        }
        return activity;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1319, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Separate patch hook for the typed fragment factory
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1318, new Class[0], BasePayFragment.class);
        // Falls back to a plain BasePayFragment. Subclasses such as AlbumPayActivity override
        // createFragment to supply their own fragment.
        return fragmentResult.isSupported ? (BasePayFragment) fragmentResult.result : new BasePayFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1308, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("");
    }

    /**
     * The PayDetail that createPayIntent put in the "payDetail" extra, or null when the page was
     * opened by id.
     */
    public PayDetail getPayDetail() {
        return (PayDetail) getIntent().getSerializableExtra("payDetail");
    }

    /**
     * The product id a page opened by id was given in the "id" extra (the key the pay pages read).
     */
    public String getPayId() {
        return getIntent().getStringExtra("id");
    }

    public static Intent createPayIntentDefault(Context context, String id, int goodsType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, id, new Integer(goodsType)}, null, changeQuickRedirect, true, 1311, new Class[]{Context.class, String.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Delegates to createJumpIntent with a fixed jumpFrom, so the result carries the id and
        // key_jump_from but no PayDetail.
        return createJumpIntent(context, id, goodsType, "");
    }

    public static Intent createJumpIntent(Context context, String id, int goodsType, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, id, new Integer(goodsType), jumpFrom}, null, changeQuickRedirect, true, 1312, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The id is passed to CommonHelper.createExtraIntent together with the routed class. No
        // PayDetail is attached, so getPayDetail on the opened page returns null.
        Class activity = getActivityClass(goodsType);
        Intent intent;
        if (activity == CommonPayActivity.class) {
            intent = CommonHelper.createExtraIntent(context, CommonPayActivity.class, "", id);
        } else {
            intent = CommonHelper.createExtraIntent(context, activity, "", id);
        }
        intent.putExtra("key_jump_from", jumpFrom);
        return intent;
    }

    public static Intent createCouponIntent(Context context, String id, String couponId, int goodsType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, id, couponId, new Integer(goodsType)}, null, changeQuickRedirect, true, 1313, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Uses the same routing as the other factories, but this intent carries couponId instead
        // of key_jump_from, so the opened page gets no jump source.
        Class activity = getActivityClass(goodsType);
        Intent intent = CommonHelper.createExtraIntent(context, activity, "", id);
        intent.putExtra("couponId", couponId);
        return intent;
    }
}
