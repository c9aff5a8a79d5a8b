/*
 * Holds the settings for a "more" page of one VIP module and hands them to the view, without
 * loading anything itself. The constructor used fixes one of two modes. Custom mode keeps a title,
 * subtitle and extra text; category mode keeps a category list with a default index. In custom
 * mode the same three strings are also read back as the module id, item type and nature id.
 */
package com.fz.childmodule.vip.ui.presenter;

import android.text.TextUtils;
import android.content.Context;

import androidx.annotation.Nullable;

import com.fz.childmodule.vip.base.MySimplePresenter;
import com.fz.childmodule.vip.data.javabean.VipHomeCategory;
import com.fz.childmodule.vip.data.javaenum.VipModuleType;
import com.fz.childmodule.vip.ui.contract.IVipModuleMoreContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class VipMouleMorePresenter extends MySimplePresenter implements IVipModuleMoreContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    @VipModuleType
    public String moduleType;
    public String title;
    public String subtitle;
    /**
     * Final, so the mode chosen by the constructor cannot change; isCustomMode and hasModuleId
     * both read it.
     */
    public final boolean customMode;
    public List<VipHomeCategory> categoryList;
    public int defaultIndex;
    public String extraText;
    public IVipModuleMoreContract.IView moduleView;

    public VipMouleMorePresenter(IVipModuleMoreContract.IView view,
                                 @VipModuleType String moduleType,
                                 String title,
                                 @Nullable String subtitle,
                                 @Nullable String extraText) {
        super(view);
        moduleView = view;
        // Both constructors register the presenter with the view during construction.
        view.setPresenter(this);

        this.moduleType = moduleType;
        this.title = title;
        this.subtitle = subtitle;
        // Custom mode leaves categoryList null and defaultIndex at zero.
        customMode = true;
        this.extraText = extraText;
    }

    public VipMouleMorePresenter(IVipModuleMoreContract.IView view,
                                 @VipModuleType String moduleType,
                                 @Nullable List<VipHomeCategory> categoryList,
                                 int defaultIndex
                                 ) {
        super(view);
        moduleView = view;
        view.setPresenter(this);

        this.moduleType = moduleType;
        this.categoryList = categoryList;
        this.defaultIndex = defaultIndex;
        // Category mode leaves title, subtitle and extraText null, so hasModuleId returns false
        // for it.
        customMode = false;
    }

    @Override
    public String getModuleType() {
        return moduleType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<VipHomeCategory> getCategoryList() {
        return categoryList;
    }

    @Override
    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26510, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        }
        // The context comes from viewControl, held by the superclass, not from moduleView.
        return viewControl.getContext();
    }

    @Override
    public int getDefaultIndex() {
        return defaultIndex;
    }

    @Override
    public String getExtraText() {
        return extraText;
    }

    @Override
    public void unsubscribe() {

        // Only the view reference is dropped; the stored settings stay readable.
        moduleView = null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public boolean isCustomMode() {
        return customMode;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void subscribe() {

    }

    /**
     * Opened by scheme, the second to fourth constructor arguments are the module's class id,
     * its item (category) type and its nature id.
     */
    @Override
    public boolean hasModuleId() {
        // Both checks are needed: category mode has no title, and a custom-mode title may be
        // empty.
        return customMode && !TextUtils.isEmpty(title);
    }

    @Override
    public String getModuleId() {
        return title;
    }

    @Override
    public String getItemType() {
        return subtitle;
    }

    @Override
    public String getNatureId() {
        return extraText;
    }
}
