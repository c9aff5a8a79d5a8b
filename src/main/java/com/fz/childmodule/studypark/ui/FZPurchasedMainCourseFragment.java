/*
 * Lists purchased main courses on top of FZListDataFragment, which uses createViewHolder to build
 * each row as a FZPurchasedMainCourseVH. The class implements FZPurchasedMainCourseContract.View,
 * so its host activity can hand it to the presenter. A tap on a row opens the course detail screen
 * for that item and then sends two tracking events, one through the module's track provider and
 * one through TrackDotUtils.
 */
package com.fz.childmodule.studypark.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FZPurchasedMainCourse;
import com.fz.childmodule.studypark.ui.contracter.FZPurchasedMainCourseContract;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.childmodule.studypark.vh.FZPurchasedMainCourseVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

public class FZPurchasedMainCourseFragment extends FZListDataFragment<FZPurchasedMainCourseContract.Presenter, FZPurchasedMainCourse> implements FZPurchasedMainCourseContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24772, new Class[0], BaseViewHolder.class);
        if (proxy.isSupported) {
                return (BaseViewHolder) proxy.result;
        }
        return new FZPurchasedMainCourseVH();
    }

    @Override
    
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 24769, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        
        // Only delegates to the base class, after the same patch check as the other methods.
        super.onViewCreated(view, savedInstanceState);
        
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 24770, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item skips both navigation and tracking.
        FZPurchasedMainCourse item = mAdapter.getItem(position);
        if (item != null) {
            // The detail screen gets the item id, its title and a fixed source label; navigation
            // runs before tracking, so a tracking failure cannot block it.
            MainCourseDetailActivity.createJumpWithFrom(mActivity, item.getId(), item.getTitle(), "\u5df2\u8d2d\u5217\u8868\u9875").jump();

            //埋点
            try {
                // The catch is empty, so an exception in either event drops the rest of the
                // tracking silently; if the first event throws, the second is never sent.
                HashMap<String, Object> param = new HashMap<>();
                param.put("is_from", "我已购买");
                param.put("course_id", item.getId());
                param.put("course_name", item.getTitle());
                StudyProviderManager.getInstance().mITrackProvider.track("main_course_information", param);

                HashMap<String, Object> clickParam = new HashMap<>();
                clickParam.put("nterbehavior", "点击");
                clickParam.put("click_location", "主线课");
                // click_skipping depends on whether the item is already bought: true records
                // 课程详情页, false records 课程介绍页, while the navigation call above is the same in both
                // cases.
                if (item.isAlreadyBought()) {
                    clickParam.put("click_skipping", "课程详情页");
                } else {
                    clickParam.put("click_skipping", "课程介绍页");
                }
                clickParam.put("main_course_id", item.getId());
                clickParam.put("main_course_name", item.getTitle());
                TrackDotUtils.track(clickParam, "main_course_purchased_click");
            }
            catch (Exception e) {
            }
        }
    }

}
