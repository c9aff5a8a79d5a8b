/*
 * Teacher version of the institute class list. newInstance pairs the fragment with an
 * InsTeacherClassListPresenter for one user id, and rows use item type 1. The title action records
 * a click event and opens the institute class create screen. No result is awaited from that
 * screen, unlike the student join flow.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.lib.childbase.widget.FZProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class InsTeacherClassListFragment extends InstituteClassListFragment {
    /**
     * Patch hook; when PatchProxy.proxy reports isSupported, the method returns at once with the
     * patch's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static InsTeacherClassListFragment newInstance(String userId){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId},null,changeQuickRedirect,true,11321,new Class[]{String.class}, InsTeacherClassListFragment.class);
        if(result.isSupported){
            return (InsTeacherClassListFragment) result.result;
        }
        InsTeacherClassListFragment instance = new InsTeacherClassListFragment();
        new InsTeacherClassListPresenter(instance,userId);
        return instance;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * 跳转创建机构班级
     */
    @Override
    public void onTitleClick(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,11323,new Class[0], Void.TYPE).isSupported){
            return;
        }
        // Tracking errors are caught and dropped so the create screen still opens.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("user_style", "学生");
            map.put("click_location", "创建班级");
            FZProviderManager.getInstance().mTrackProvider.track("my_class_list_click", map);
        } catch (Exception e) {}
        // Started with start() and no result callback, so nothing here reloads the list when the
        // create screen closes.
        InstituteClassCreateActivity.createJump(mActivity,"班级列表").start();
    }

    @Override
    public String getTitleText() {
        return "创建班级";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,11322,new Class[]{Bundle.class}, Void.TYPE).isSupported){
            return;
        }
        // Adds nothing beyond the patch check before the base onCreate.
        super.onCreate(savedInstanceState);
    }
}
