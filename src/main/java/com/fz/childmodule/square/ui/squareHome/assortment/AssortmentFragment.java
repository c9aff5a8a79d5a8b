/*
 * Shows a two-pane course category picker: a single-column list of first-level categories on the
 * left and a three-column grid of the selected category's children on the right. onCreate injects
 * the services and attaches an AssortmentPresenter, which loads the categories and calls
 * showAssortList. showAssortList marks the first category as selected and fills both panes. Clicks
 * on either pane save the chosen titles through SquareSPUtil and send a
 * "square_course_class_click" event. The shared params map and filterTitle carry state from a left
 * click into later right clicks.
 */
package com.fz.childmodule.square.ui.squareHome.assortment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.square.ui.squareHome.assortment.adapter.AssortmentLeftAdapter;
import com.fz.childmodule.square.ui.squareHome.assortment.adapter.AssortmentRightAdapter;
import com.fz.childmodule.square.ui.squareHome.assortment.bean.AssortBean;
import com.fz.childmodule.square.utils.SquareSPUtil;
import com.fz.lib.base.fragment.MvpFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssortmentFragment extends MvpFragment<AssortmentContract.Presenter> implements AssortmentContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/square/router/ISquareServiceProvider")
    public ISquareServiceProvider mISquareServiceProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Both lists and both adapters are created in initView. showAssortList and the listeners use
     * them, so they rely on initView having run first.
     */
    public RecyclerView recyclerLeft, recyclerRight;
    public AssortmentLeftAdapter leftAdapter;
    public AssortmentRightAdapter rightAdapter;
    /**
     * A single map is reused for every tracking event. Each click overwrites the same three keys,
     * so track receives the same object each time.
     */
    public Map<String, Object> params = new HashMap<>();
    /**
     * Written only in onLeftClick; the default selection made by showAssortList does not set it.
     */
    public String filterTitle;

    @Override
    public int getContentId() {
        return R.layout.child_square_fragment_assortment;
    }

    @Override
    public void initView() {
        // If a patch handles this call, the patched code runs instead and this body returns early;
        // every method here opens with the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // Both ids are looked up in mRootView, so they must exist in
        // child_square_fragment_assortment.
        recyclerLeft = mRootView.findViewById(R.id.recycler_left);
        recyclerRight = mRootView.findViewById(R.id.recycler_right);
        leftAdapter = new AssortmentLeftAdapter(mActivity);
        rightAdapter = new AssortmentRightAdapter(mActivity);
        recyclerLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerLeft.setAdapter(leftAdapter);
        recyclerRight.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerRight.setAdapter(rightAdapter);
        // Listeners are attached only after both adapters exist, because the left listener writes
        // into rightAdapter.
        setListener();
    }

    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21734, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A left row shows its children on the right; a right row opens the video filter screen.
        leftAdapter.setListener(new AssortmentLeftAdapter.OnLeftClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLeftClick(int position, AssortBean bean) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), bean}, this, changeQuickRedirect, false, 21737, new Class[]{Integer.TYPE, AssortBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 一级分类点击：刷新右侧列表并上报埋点
                rightAdapter.setBeans(bean.lists);
                // The stored title is reused by the right pane as course_top_class, so this must
                // run before any second-level click is tracked.
                filterTitle = bean.nature_title;
                // Only the stored first-level title changes here. The stored second-level title
                // keeps its old value until a right click or a new load.
                SquareSPUtil.put(mActivity, "video_filter_first", filterTitle);
                params.put("click_location", "\u4e00\u7ea7\u5206\u7c7b");
                params.put("course_top_class", bean.nature_title);
                // The sub class is cleared so the reused map doesn't carry an earlier right
                // click's title into this event.
                params.put("course_sub_class", "");
                mITrackProvider.track("square_course_class_click", params);
            }
        });

        rightAdapter.setListener(new AssortmentRightAdapter.OnRightClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRightClick(int position, AssortBean.RightBean bean, AssortBean.RightBean firstBean) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), bean, firstBean}, this, changeQuickRedirect, false, 21738, new Class[]{Integer.TYPE, AssortBean.RightBean.class, AssortBean.RightBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 二级分类点击：上报埋点并跳转到视频筛选页
                // Saves the second-level title beside "video_filter_first", which a left click
                // writes.
                SquareSPUtil.put(mActivity, "video_filter_second", bean.nature_title);
                params.put("click_location", "\u4e8c\u7ea7\u5206\u7c7b");
                // course_top_class keeps whatever the fragment held if no left row was clicked yet.
                params.put("course_top_class", filterTitle);
                // For a right click, the row's own title goes into course_sub_class, next to the
                // top class held in filterTitle.
                params.put("course_sub_class", bean.nature_title);
                mITrackProvider.track("square_course_class_click", params);
                // The intent is built by the service provider from this bean plus the first
                // bean's id.
                Intent intent = mISquareServiceProvider.toVideoFilter(mActivity, "", bean.nature_id, bean.nature_title, bean.pic, bean.pid, firstBean.nature_id, false);
                // The launch comes after tracking, so the event has already been sent even if
                // starting the activity throws.
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21732, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Injection comes before super.onCreate and before the presenter, so both service fields
        // are set before any listener or presenter callback can use them.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // The presenter keeps this view and mActivity. Its subscribe loads the data and reports
        // back through showAssortList.
        setPresenter(new AssortmentPresenter(this, mActivity));
    }

    @Override
    public void showAssortList(List<AssortBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 21735, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty list shows nothing, and a first entry with no sub items leaves the second
        // title unwritten.
        if (list != null && !list.isEmpty()) {
            // The presenter has already saved these same defaults before calling this method, so
            // each successful load writes the stored titles twice.
            SquareSPUtil.put(mActivity, "video_filter_first", list.get(0).nature_title);
            if (list.get(0).lists != null && !list.get(0).lists.isEmpty()) {
                SquareSPUtil.put(mActivity, "video_filter_second", list.get(0).lists.get(0).nature_title);
            }
            // The first entry is marked so the left adapter draws it as selected, and the right
            // pane is filled from that entry's lists.
            list.get(0).isSelected = true;
            leftAdapter.setBeans(list);
            rightAdapter.setBeans(list.get(0).lists);
        }
    }

}
