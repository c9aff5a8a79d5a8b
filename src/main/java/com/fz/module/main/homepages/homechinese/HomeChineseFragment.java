/*
 * Chinese-subject home tab that reuses HomeMainFragment's view and list loading, drops the
 * load-more footer, and reports its own tab name and page type "2". Every method with a PatchProxy
 * check first offers the call to a hot-fix patch through changeQuickRedirect. When the patch
 * reports the call as supported, the method returns the patch's result; otherwise it runs its own
 * body.
 */
package com.fz.module.main.homepages.homechinese;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.module.main.homepages.homemain.HomeMainFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * desc :      语文
 */
public class HomeChineseFragment extends HomeMainFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    public void showInitialList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33008, new Class[0], void.class).isSupported) {
            return;
        }
        showList(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 33007, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // This runs after super.onCreateView, so the footer change applies to the list the parent
        // has already set up.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // no "load more" footer on this tab
        recyclerView.setMoreViewHolder(null);
        return contentView;
    }

    @Override
    public String pageTab() {
        return "语文";
    }

    @Override
    public String getPageType() {
        return "2";
    }
}
