/*
 * Binds one section of the study park home page, either main courses or selected handouts, chosen
 * by the bound StudyIndexWrapper's module. updateView stores the wrapper, sets the title and
 * builds a new three-column grid adapter over that module's list. It also wires item clicks that
 * send a tracking event and then open a course or publisher page. The wrapper field is shared with
 * onClick, which uses its module to choose the list page opened from the more link, so that click
 * relies on updateView having run first. Every tracked event goes through TrackDotUtils with a
 * parameter map built fresh for each click.
 */
package com.fz.childmodule.studypark.vh;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.childmodule.studypark.data.javaimpl.IIndexMaterialItem;
import com.fz.childmodule.studypark.ui.BooksListActivity;
import com.fz.childmodule.studypark.ui.FZPurchasedMainCourseActivity;
import com.fz.childmodule.studypark.ui.MainCourseDetailActivity;
import com.fz.childmodule.studypark.ui.MainCourseIntroduceActivity;
import com.fz.childmodule.studypark.ui.MainCourseListActivity;
import com.fz.childmodule.studypark.ui.PublicBooksListActivity;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public class IndexMaterialVH extends FZBaseViewHolder implements View.OnClickListener {

    /**
     * Passed as the source page to the course detail and introduce screens opened from main course
     * items.
     */
    public String sourcePage = "学习乐园首页";

    public TextView titleView;
    public ViewGroup moreLayout;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter adapter;

    /**
     * Last bound section; set in updateView and read by onClick to decide which list page the more
     * link opens.
     */
    public StudyIndexWrapper wrapper;
    /**
     * Looks up the views once and gives the grid three columns; clicks on the more layout are
     * routed to onClick.
     */
    @Override
    public void findView(View itemView) {
        titleView = itemView.findViewById(R.id.mTvMaterrialTitle);
        moreLayout = itemView.findViewById(R.id.mLayoutMore);
        moreLayout.setOnClickListener(this);
        recyclerView = itemView.findViewById(R.id.mRecyclerViewMaterial);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_material;
    }

    /**
     * Handles only the more link. For selected handouts it resets the global retry count and opens
     * the book list with fixed source extras; for main courses it opens the main course list. The
     * click event is tracked after either jump, and for any other module it is still tracked, with
     * an empty map. Exceptions are swallowed, so a failed click does nothing visible.
     */
    @Override
    public void onClick(View view) {
        if (view == moreLayout) {
            try {
                HashMap<String, Object> param = new HashMap<>();
                if (wrapper.module.equals(StudyIndexWrapper.MODULE_SELECTEDHANDOUTS)) {
                    param.put("click_location", "精选教材查看更多");
                    FZApplicationGlobalData.getInstance().retryCount = 0;
                    Intent intent = BooksListActivity
                            .createJump(mContext)
                            .intent
                            .putExtra("k_from", "学习乐园")
                            .putExtra("page_tab_from", "")
                            .putExtra("page_module_from","精选教材");
                    mContext.startActivity(intent);
                } else if (wrapper.module.equals(StudyIndexWrapper.MODULE_MAINCOURSE)) {
                    param.put("click_location", "主线课查看更多");
                    MainCourseListActivity.createJump(mContext, "主线课", false).start();
                }
                TrackDotUtils.track(param,"study_fairyland_click");
            }catch (Exception e){

            }
        }
    }

    /**
     * Builds a new adapter on every bind rather than reusing one, so each bind shows only the
     * current wrapper's items.
     */
    @Override
    public void updateView(final Object data, final int position) {
        wrapper = (StudyIndexWrapper) data;
        titleView.setText(wrapper.title);
        List list = null;
        if (wrapper.module.equals(StudyIndexWrapper.MODULE_MAINCOURSE)) {
            list = wrapper.mMainCourseList;
        } else if (wrapper.module.equals(StudyIndexWrapper.MODULE_SELECTEDHANDOUTS)) {
            list = wrapper.selectedHandouts;
            // Only the first three handouts are shown: with five handouts, subList(0, 3) keeps
            // items 0 to 2, as a view over the wrapper's list rather than a copy. Main courses are
            // not trimmed.
            if (wrapper.selectedHandouts.size() > 3) {
                list = wrapper.selectedHandouts.subList(0, 3);
            }
        }

        // Effectively final copies let the anonymous adapter and click listener read them. Click
        // positions index this possibly trimmed list, so they match what is displayed.
        List finalList = list;
        final String module = wrapper.module;

        adapter = new CommonRecyclerAdapter<Object>(finalList){
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                // Adapter view type 2 maps to the add entry and 3 to a placeholder; anything else,
                // including the default 1, maps to a regular material item.
                if (2 == viewType) {
                    return new IndexMaterialAddVH();
                } else if (3 == viewType) {
                    return new PlaceHolderVH();
                }
                return new IndexMaterialItemVH();
            }

            // Main course items of type 3 show the add entry, type 1 a placeholder
            @Override
            public int getItemViewType(int position) {
                // Selected handouts never reach the item type checks, so they always get view type
                // 1.
                if (module.equals(StudyIndexWrapper.MODULE_MAINCOURSE)) {
                    if (((IIndexMaterialItem) finalList.get(position)).getType() == 3) {
                        return 2;
                    } else if (((IIndexMaterialItem) finalList.get(position)).getType() == 1) {
                        return 3;
                    }
                }
                return 1;
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Main course clicks branch on item type and purchase state. Each branch that
                // leaves the page first tracks study_fairyland_main_course, with click_skipping
                // naming the target page.
                if (module.equals(StudyIndexWrapper.MODULE_MAINCOURSE)) {
                    if (((IIndexMaterialItem) finalList.get(position)).getType() == 3) {
                        FZPurchasedMainCourseActivity.createJump(mContext).start();
                    } else if (((IIndexMaterialItem) finalList.get(position)).getType() == 1) {
                    } else {
                        // Placeholder items (type 1) do nothing. Paid courses open the detail
                        // page.
                        if (((IIndexMaterialItem) finalList.get(position)).hasPay()) {
                            try {
                                HashMap<String, Object> param = new HashMap<String, Object>();
                                param.put("nterbehavior", "点击");
                                param.put("click_location", "主线课");
                                param.put("main_course_name", ((IIndexMaterialItem) finalList.get(position)).getTitle());
                                param.put("main_course_id", ((IIndexMaterialItem) finalList.get(position)).getId());
                                param.put("click_skipping", "课程详情页");
                                TrackDotUtils.track(param,"study_fairyland_main_course");
                            }catch (Exception e){

                            }
                            MainCourseDetailActivity.createJumpWithFrom(mContext, ((IIndexMaterialItem) finalList.get(position)).getId(), ((IIndexMaterialItem) finalList.get(position)).getTitle(),sourcePage).start();
                        } else if (((StudyIndexWrapper.MainCourseItem) finalList.get(position)).isSvipFree() && StudyProviderManager.getInstance().mILoginProvider.getUser().isSVip()) {
                            // An unpaid course that is free for SVIP still opens the detail page
                            // when the logged-in user is SVIP. This check casts to
                            // StudyIndexWrapper.MainCourseItem, so main course entries must be of
                            // that type.
                            try {
                                HashMap<String, Object> param = new HashMap<String, Object>();
                                param.put("nterbehavior", "点击");
                                param.put("click_location", "主线课");
                                param.put("main_course_name", ((IIndexMaterialItem) finalList.get(position)).getTitle());
                                param.put("main_course_id", ((IIndexMaterialItem) finalList.get(position)).getId());
                                param.put("click_skipping", "课程详情页");
                                TrackDotUtils.track(param,"study_fairyland_main_course");
                            }catch (Exception e){

                            }
                            MainCourseDetailActivity.createJumpWithFrom(mContext, ((IIndexMaterialItem) finalList.get(position)).getId(), ((IIndexMaterialItem) finalList.get(position)).getTitle(),sourcePage).start();
                        } else {
                            // Every other unpaid course opens the introduce page instead, and is
                            // tracked as going there.
                            try {
                                HashMap<String, Object> param = new HashMap<String, Object>();
                                param.put("nterbehavior", "点击");
                                param.put("click_location", "主线课");
                                param.put("main_course_name", ((IIndexMaterialItem) finalList.get(position)).getTitle());
                                param.put("main_course_id", ((IIndexMaterialItem) finalList.get(position)).getId());
                                param.put("click_skipping", "课程介绍页");
                                TrackDotUtils.track(param,"study_fairyland_main_course");
                            }catch (Exception e){

                            }
                            MainCourseIntroduceActivity.createJumpWithFrom(mContext, ((IIndexMaterialItem) finalList.get(position)).getId(), ((IIndexMaterialItem) finalList.get(position)).getTitle(),sourcePage).start();
                        }
                    }
                } else if (module.equals(StudyIndexWrapper.MODULE_SELECTEDHANDOUTS)) {
                    // Handout entries are FZChoosePublisher items. The click tracks the
                    // publisher's id, name and is_learn flag, then opens that publisher's public
                    // book list with its volume.
                    FZChoosePublisher vo = (FZChoosePublisher) finalList.get(position);
                    try {
                        HashMap<String, Object> param = new HashMap<String, Object>();
                        param.put("is_study", vo.is_learn);
                        param.put("nterbehavior", "点击");
                        param.put("press_id", vo.id);
                        param.put("press_name", vo.name);
                        param.put("show_location", "学习乐园页");
                        TrackDotUtils.track(param,"study_fairyland_press");
                    }catch (Exception e){

                    }
                    PublicBooksListActivity.createJumpFrom(mContext, "学习乐园页", vo.id, vo.name, vo.volume).start();
                }
            }
        });
    }
}
