/*
 * Shows a person's dubbing works as a list. The base FZListDataFragment supplies the list, refresh
 * and empty views, and this fragment adds an FZDubWorkVH per row, turns off pull-to-refresh, picks
 * the empty text from the presenter and opens a work on tap. A tap first checks course
 * availability, then starts the show screen, then sends a tracking event whose failure is
 * swallowed.
 */
package com.fz.childmodule.mine.personhome.person_works;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.lib.childbase.FZListDataFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

public class FZPersonWorksFragment extends FZListDataFragment<FZPersonWorksContract.IPresenter, FZDubWork> implements FZPersonWorksContract.IView {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 19525, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // refreshView is touched only after super.onCreateView has built the base view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        refreshView.setRefreshEnable(false);//关闭刷新功能
        return rootView;

    }

    @Override
    public BaseViewHolder<FZDubWork> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19527, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Each call returns a new holder instead of a shared one.
        return new FZDubWorkVH();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 19526, new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Needs mPresenter already set; isSelf chooses the owner's prompt over the visitor's one.
        placeHolderView.emptyText = mPresenter.isSelf() ? "还没发过作品？快来露一手！" : "ta还没发过作品哦~";

    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 19528, new Class[]{View.class, int.class}, void.class).isSupported) {
            return;
        }
        FZDubWork dubShow = adapter.getItem(position);
        // Visitors get courseDisabledTips as a toast for an unavailable course, but the author,
        // matched by uid against the logged-in user, can still open it.
        if (!dubShow.courseAvailable() && dubShow.uid != MineProviderManager.getInstance().mLoginProvider.getUser().uid){
            showToast(dubShow.courseDisabledTips());
            return;
        }
        // The show id is passed as a string, and the extras record a jump from the personal home
        // page's works tab with an empty module value.
        startActivity(MineProviderManager.getInstance().mDubProvider.openShow(mActivity, dubShow.id + "").putExtra("key_jump_from", "个人主页").putExtra("key_tab_from", "作品").putExtra("key_module_from", ""));

        // Tracking runs after startActivity, and any exception inside it is dropped, so a tracking
        // failure cannot undo the navigation already started.
        try {
            HashMap<String, Object> props = new HashMap<>();
            props.put("nterbehavior", "点击");
            props.put("show_location", "个人主页");
            // commend_type carries data_from, and show_title and course_title both carry
            // course_title.
            props.put("commend_type", dubShow.data_from);
            props.put("show_id", dubShow.id);
            props.put("show_title", dubShow.course_title);
            props.put("course_id", dubShow.course_id);
            props.put("course_title", dubShow.course_title);
            MineProviderManager.getInstance().mTrackProvider.track("personal_page_course", props);
        } catch (Exception ignored) {
        }
    }


}
