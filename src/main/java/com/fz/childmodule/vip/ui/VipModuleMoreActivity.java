/*
 * Hosts the VIP "more" screen: one fragment whose presenter is set up either from an in-app
 * category list or from a scheme link's class id. buildJump and buildSchemeJump build the launch
 * intents with the key_* extras. In onCreate, ARouter copies those extras into the annotated
 * fields, then a VipMouleMorePresenter is built against mFragment and a page-open event is
 * tracked. Which presenter constructor is used depends on whether the jump source equals "scheme",
 * the source that buildSchemeJump sets. Each method first lets a Robust patch take the call.
 */
package com.fz.childmodule.vip.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.VipHomeCategory;
import com.fz.childmodule.vip.data.javaenum.CourseType;
import com.fz.childmodule.vip.data.javaenum.VipModuleType;
import com.fz.childmodule.vip.ui.contract.IVipModuleMoreContract;
import com.fz.childmodule.vip.ui.presenter.VipMouleMorePresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class VipModuleMoreActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "key_title")
    public String title;
    @Autowired(name="key_type")
    @VipModuleType
    public String mVipModuleType;//模块类型
    /**
     * Is 0 when the intent carries no key_index, because the autowiring keeps the field's current
     * value.
     */
    @Autowired(name="key_index")
    public int mIndex;//一级class位置
    /**
     * Read by hand in onCreate rather than autowired, because it travels as a Serializable extra
     * under key_list_1.
     */
    public  ArrayList<VipHomeCategory> categoryList;
    @Autowired(name="key_class_id")
    public String mClassId;
    @Autowired(name="key_category_type")
    public String mCategoryType;
    @Autowired(name="key_nature_id")
    public String mNatureId;

    /**
     * @param from           来源
     * @param index     初始化创建index
     */
    public static OriginJump buildJump(Context context, String title,String from, @VipModuleType String vipModuleType, ArrayList<VipHomeCategory> categoryList, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, from, vipModuleType, categoryList, new Integer(index)}, null, changeQuickRedirect, true, 26296, new Class[]{Context.class, String.class, String.class, String.class, ArrayList.class, Integer.TYPE}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The list is cast to Serializable so that putExtra takes the Serializable overload, and
        // onCreate reads it back with getSerializableExtra. Unless from is "scheme", onCreate
        // builds the presenter from this list and index.
        return CommonHelper.originJumpWithString(context, VipModuleMoreActivity.class, "key_title", title)
                .putExtra("key_jump_from", from)
                .putExtra("key_type", vipModuleType)
                .putExtra("key_list_1", (Serializable) categoryList)
                .putExtra("key_index", index);
    }

    /**
     * 单独使用scheme调用
     * @param classId    模块ClassId
     * @param courseType 课程类别 1.音频 /2.视频
     */
    public static OriginJump buildSchemeJump(Context context, String vipType, String classId,@CourseType int courseType, @Nullable String natureId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, vipType, classId, new Integer(courseType), natureId}, null, changeQuickRedirect, true, 26297, new Class[]{Context.class, String.class, String.class, Integer.TYPE, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // A null or empty vipType returns null, so callers must check the returned jump before
        // using it.
        if (TextUtils.isEmpty(vipType)) {
            return null;
        }
        String type = null;
        String title = null;
        // Category type stays fm for every module except svip_content, where courseType 2 gives tv
        // and any other value gives fm.
        String classType = "fm";
        // Maps each scheme name to an internal module type and a fixed toolbar title; these
        // internal types are the values the track switch matches.
        if (vipType.equals("vip_new_album")) {
            //#新专辑
            type = "new_album";
            title = "会员上新速递";
        } else if (vipType.equals("vip_album")) {
            type = "vip_album";
            title = "会员独享内容";
        } else if (vipType.equals("vip_audio_strate")) {
            //#音频攻略
            type = "audio_strate";
            title = "会员配音讲解免费学";
        } else if (vipType.equals("vip_pay_album")) {
            //#折扣专辑
            type = "pay_album";
            title = "会员折扣系列";
        } else if (vipType.equals("vip_svip_content")) {
            type = "svip_content";
            title = "svip精选免费课";
            classType = courseType == 2 ? "tv" : "fm";
        }
        // An unrecognised vipType, for example vip_other, leaves type null and returns null.
        if (type == null) {
            return null;
        }
        // The jump source is fixed to "scheme", so onCreate takes the class-id branch when it
        // builds the presenter.
        return CommonHelper.originJumpWithString(context, VipModuleMoreActivity.class, "key_jump_from", "scheme")
                .putExtra("key_type", type)
                .putExtra("key_class_id", classId)
                .putExtra("key_title", title)
                .putExtra("key_category_type", classType)
                .putExtra("key_nature_id", natureId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26301, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch check, under a different id, lets a patch supply the fragment before the
        // default one is built.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26299, new Class[0], VipModuleMoreFragment.class);
        if (fragmentResult.isSupported) {
            return (VipModuleMoreFragment) fragmentResult.result;
        }
        // Reads the injected title, so injection must happen first; onCreate injects before
        // calling super.onCreate.
        return VipModuleMoreFragment.newInstance(title, getJumpFrom());
    }
    @Override
    public String getTrackName() {
        return "vip专区更多分类";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26298, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Injection comes first so the fields are set before super.onCreate and the code below
        // read them.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        mToolbarDivider.setVisibility(View.VISIBLE);
        // Null on scheme launches, because buildSchemeJump adds no key_list_1.
        categoryList = (ArrayList<VipHomeCategory>) getIntent().getSerializableExtra("key_list_1");
        mTvTitle.setText(title);
        FZSystemBarUtils.setStatusBarDarkFont(this);
        // Null-checked because the jump source may be absent.
        if (getJumpFrom() != null && getJumpFrom().equals("scheme")) {
            // The presenter is not stored here. The fragment is cast to
            // IVipModuleMoreContract.IView, so the cast throws if mFragment does not implement it.
            new VipMouleMorePresenter((IVipModuleMoreContract.IView) mFragment, mVipModuleType, mClassId, mCategoryType, mNatureId);
        } else {
            new VipMouleMorePresenter((IVipModuleMoreContract.IView) mFragment, mVipModuleType, categoryList, mIndex);
        }
        track();
    }
//埋点
    private void track() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            String eventName = null;
            HashMap<String, Object> map = new HashMap<>();
            String source = getJumpFrom();//来源
            // A missing source is recorded as 未知, so the entrance field is never empty.
            if (TextUtils.isEmpty(source)) {
                source = "未知";
            }
            // A null mVipModuleType makes this switch throw a NullPointerException; the catch
            // below swallows it and no event is sent.
            switch (mVipModuleType) {
                case "new_album":
                    //#新专辑
                    eventName = "membership_newcontent_more";
                    map.put("membership_newcontent_more_entrance", source);
                    break;
                case "vip_album":
                    eventName = "membership_exclusivecontent_more";
                    map.put("membership_exclusivecontent_more_entrance", source);
                    break;
                case "audio_strate":
                    //#音频攻略
                    eventName = "dubbing_teaching_more";
                    map.put("dubbing_teaching_more_entrance", source);
                    break;
                case "pay_album":
                    //#折扣专辑
                    eventName = "membership_discountcontent_more";
                    map.put("membership_discountcontent_more_entrance", source);
                    break;
                case "svip_content":
                    eventName = "SVIP_freecourse_more";
                    map.put("SVIP_freecourse_more_entrance", source);
                    break;
            }

            // Types outside the five cases leave eventName null, so nothing is sent.
            if (eventName != null) {
                VipProviderManager.getInstance().mTrackProvider.track(eventName, map);
            }
        } catch (Exception e) {

        }
    }
}
