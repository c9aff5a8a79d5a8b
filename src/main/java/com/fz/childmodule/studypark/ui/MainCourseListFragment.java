/*
 * Shows the main course list as a paged list fragment whose rows use MainCourseVH and whose data
 * comes from the contract presenter. A tap on an item opens the course detail page, the introduce
 * page or an SVIP toast, depending on purchase state, the course's SVIP-free flag, the user's SVIP
 * status and whether the presenter is in SVIP free-class mode. Each navigation is logged first by
 * trackClick. The fragment stays on EventBus from onCreateView to onDestroyView, so a course
 * payment event refreshes the list.
 */
package com.fz.childmodule.studypark.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.MainCourse;
import com.fz.childmodule.studypark.ui.contracter.MainCourseListContract;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.childmodule.studypark.vh.MainCourseVH;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventCoursePaySuccess;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainCourseListFragment extends FZListDataFragment<MainCourseListContract.Presenter, MainCourse> implements MainCourseListContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed as the source page to the detail and introduce activities on each item click.
     */
    public String pageName = "主线课列表页";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 25016, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Registering before the view is built, and unregistering in onDestroyView, keeps one
        // EventBus registration per view lifetime; EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pairs with the register in onCreateView; without it the fragment would stay subscribed
        // after its view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initViews(ViewGroup contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 25018, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initViews(contentView);
        // Adds a divider in the lib_childbase_c7 color between the items of the list's
        // RecyclerView.
        DividerDecoration dividerItemDecoration = new DividerDecoration(1, 1);
        dividerItemDecoration.setDividerColor(mActivity.getResources(), R.color.lib_childbase_c7);
        refreshView.getRecyclerView().addItemDecoration(dividerItemDecoration);
        CommonHelper.setMoreViewHolder(refreshView);
        //start_相关埋点方法
        try {
            // Logs one browse event, with the study park home page as its source, each time the
            // views are set up; any tracking exception is swallowed.
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_source", "学习乐园首页");
            TrackDotUtils.track(map, "main_course_list_browse");
        } catch (Exception e) {}
        //end_相关埋点方法
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 25020, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // If the item at this position is null, the tap does nothing.
        MainCourse mainCourse = adapter.getItem(position);
        if (null != mainCourse) {
            // Both branches open the detail page for a bought course, or for an SVIP-free course
            // when the user is SVIP, and they differ only in the fallback. Example: an unbought
            // course that is not SVIP-free opens the introduce page in a normal list, but in
            // free-class mode it only shows a toast saying SVIP membership makes it free to watch.
            if (!mPresenter.isSvipFreeClass()) {
                if (mainCourse.isAlreadyBought()) {
                    trackClick(mainCourse, "课程详情页");
                    MainCourseDetailActivity.createJumpWithFrom(mActivity, mainCourse.getId(), mainCourse.getTitle(), pageName).jump();
                } else if (mainCourse.isSvipFree() && StudyProviderManager.getInstance().mILoginProvider.getUser().isSVip()) {
                    trackClick(mainCourse, "课程详情页");
                    MainCourseDetailActivity.createJumpWithFrom(mActivity, mainCourse.getId(), mainCourse.getTitle(), pageName).jump();
                } else {
                    trackClick(mainCourse, "课程介绍页");
                    MainCourseIntroduceActivity.createJumpWithFrom(mActivity, mainCourse.getId(), mainCourse.getTitle(), pageName).jump();
                }
            } else {
                if (mainCourse.isAlreadyBought()) {
                    trackClick(mainCourse, "课程详情页");
                    MainCourseDetailActivity.createJumpWithFrom(mActivity, mainCourse.getId(), mainCourse.getTitle(), pageName).jump();
                } else if (mainCourse.isSvipFree() && StudyProviderManager.getInstance().mILoginProvider.getUser().isSVip()) {
                    trackClick(mainCourse, "课程详情页");
                    MainCourseDetailActivity.createJumpWithFrom(mActivity, mainCourse.getId(), mainCourse.getTitle(), pageName).jump();
                } else {
                    FZToast.showShortToast(mActivity, "开通svip会员后可免费观看");
                }
            }


        }
    }
    /*---------------------------------------------埋点---------------------------------------------*/
    public final void trackClick(MainCourse mainCourse, String from) {
        if (PatchProxy.proxy(new Object[]{mainCourse, from}, this, changeQuickRedirect, false, 25021, new Class[]{MainCourse.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception while building or sending the event is swallowed, so tracking cannot block
        // the navigation that follows each trackClick call; a null user also ends up in the catch.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("nterbehavior", "点击");
            map.put("click_location", "主线课");
            map.put("main_course_id", mainCourse.getId());
            map.put("main_course_name", mainCourse.getTitle());
            map.put("click_skipping", from);
            User user = StudyProviderManager.getInstance().mILoginProvider.getUser();
            // VIP is checked before SVIP, so a user for whom both isVip and isSVip are true is
            // reported as VIP, and a user with neither is reported as a non-member.
            if (user.isVip()) {
                map.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                map.put("user_vip_type", "SVIP");
            } else {
                map.put("user_vip_type", "非会员");
            }
            // The event name follows the presenter's mode: member_svip_freeclass_list in SVIP
            // free-class mode, and main_course_list_click otherwise.
            TrackDotUtils.track(map, mPresenter.isSvipFreeClass() ? "member_svip_freeclass_list" : "main_course_list_click");
        } catch (Exception e) {}
    }

    public static MainCourseListFragment newInstance() {
        // This static patch check passes null as the receiver, since no instance exists yet.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25015, new Class[0], MainCourseListFragment.class);
        if (result.isSupported) {
            return (MainCourseListFragment) result.result;
        }
        return new MainCourseListFragment();
    }

    @Subscribe
    public void onPaySuccess(FZEventCoursePaySuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 25019, new Class[]{FZEventCoursePaySuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "onPaySuccess .. ");
        // Any course payment event posted while the view exists reloads the list through the
        // presenter, no matter which course was paid for.
        mPresenter.refresh();
    }


    @Override
    public BaseViewHolder<MainCourse> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25023, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // A second patch check covers the FZBaseViewHolder-typed form of this method before
        // falling back to a new MainCourseVH.
        PatchProxyResult viewHolderResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25022, new Class[0], FZBaseViewHolder.class);
        if (viewHolderResult.isSupported) {
            return (FZBaseViewHolder) viewHolderResult.result;
        }
        return new MainCourseVH();
    }
}
