/*
 * Student version of the institute class list. newInstance pairs the fragment with an
 * InsStudentClassListPresenter for one user id. The title action opens the join-class flow and
 * reloads the list when that flow returns RESULT_OK. If the list comes back empty, the page shows
 * the toast and then closes itself.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.app.Activity;
import android.content.Intent;

import com.fz.childmodule.mclass.ui.class_join.ClassJoinActivity;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;

import java.util.HashMap;
import java.util.Map;

public class InsStudentClassListFragment extends InstituteClassListFragment {
    /**
     * Patch hook; when PatchProxy.proxy reports isSupported, the method returns at once with the
     * patch's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IBasePresenter presenterOf(InsStudentClassListFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * The presenter's constructor calls setPresenter on this fragment, so the returned instance
     * already holds its presenter.
     */
    public static InsStudentClassListFragment newInstance(String userId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId},null,changeQuickRedirect,true,11308,new Class[]{String.class}, InsStudentClassListFragment.class);
        if(result.isSupported){
            return (InsStudentClassListFragment) result.result;
        }
        InsStudentClassListFragment instance = new InsStudentClassListFragment();
        new InsStudentClassListPresenter(instance, userId);
        return instance;
    }

    @Override
    public void showEmptyToast(String text) {
        if(PatchProxy.proxy(new Object[]{text},this,changeQuickRedirect,false,11309,new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        // The base toast is raised before finish, so the message still appears as the page closes.
        super.showEmptyToast(text);
        finish();//没有班级时直接关闭列表页。
    }

    /**
     * 跳转加入班级
     */
    @Override
    public void onTitleClick() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,11310,new Class[0], Void.TYPE).isSupported){
            return;
        }
        // The click is tracked with a fixed student user_style, and any tracking error is dropped
        // so the join screen still opens.
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("user_style", "学生");
            map.put("click_location", "加入班级");
            FZProviderManager.getInstance().mTrackProvider.track("my_class_list_click", map);
        } catch (Exception e) {}
        // Starts the join screen with type 3 and a source label through ActivityOnResult, so its
        // result arrives in the callback below under request code 100.
        ClassJoinActivity.createJumpWithType(mActivity, 3, "机构班级列表").startForResult(
                getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if(PatchProxy.proxy(new Object[]{requestCode, resultCode, data},this,changeQuickRedirect,false,11311,new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported){
                            return;
                        }
                        // Any other result code, such as backing out of the join screen, leaves
                        // the current list untouched.
                        if (resultCode == Activity.RESULT_OK) {
                            ((InstituteClassListContract.Presenter) presenterOf(InsStudentClassListFragment.this)).loadClassList();//刷新列表。
                        }
                    }
                }
        );
    }

    @Override
    public int getItemType() {
        // Student rows use item type 2, and the teacher list uses 1.
        return 2;
    }

    @Override
    public String getTitleText() {
        return "加入班级";
    }
}
