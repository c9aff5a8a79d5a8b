/*
 * Shows one themed course row on the square hot page, working the same way as the album row. The
 * constructor injects its providers, and findView makes the inherited list horizontal with 3 dp
 * dividers. updateView binds the title, then builds a new adapter of ThemeCourseItemVH cards over
 * the course list. A course click or the "more" button first sends a tracking event and then opens
 * the course or the theme list. Each card shows a tag, rounded cover, view count, duration and an
 * optional explain icon.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeCourseBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperThemeCourseBean;
import com.fz.childmodule.square.ui.themeVideo.ThemeVideoListActivity;
import com.fz.childmodule.square.utils.SquareTimeUtils;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

/**
 * 课程vh
 */
public class ThemeCourseVH extends GenenalVH<Object> {

    @Autowired(name = "/square/router/ISquareServiceProvider")
    public ISquareServiceProvider mISquareServiceProvider;

    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mIDubProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public CommonRecyclerAdapter<ThemeCourseBean> courseAdapter;

    public ThemeCourseVH() {
        // Injection happens before any bind, so the click handlers can use the providers without
        // checking them.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void findView(View view) {
        super.findView(view);
        recyclerView.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mContext, 3), 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void updateView(Object data, int position) {
        // Input that is not a WrapperThemeCourseBean throws ClassCastException; null leaves the
        // row unchanged.
        final WrapperThemeCourseBean wrapper = (WrapperThemeCourseBean) data;
        if (wrapper == null) {
            return;
        }
        if (!TextUtils.isEmpty(wrapper.title)) {
            titleView.setText(wrapper.title);
        }

        // Each bind replaces the adapter. Card width is the screen width divided by 2.4, so a 720
        // px screen gives 300 px cards.
        courseAdapter = new CommonRecyclerAdapter<ThemeCourseBean>(wrapper.courseList) {
            @Override
            public BaseViewHolder<ThemeCourseBean> createViewHolder(int viewType) {
                //获取屏幕宽度
                final int itemWidth = (int) (FZUtils.getScreenWidth(ThemeCourseVH.this.mContext) / 2.4F);
                return new ThemeCourseItemVH(itemWidth);
            }
        };
        recyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                HashMap<String, Object> data = new HashMap<>();
                data.put("topic_name", wrapper.title);
                data.put("nterbehavior", "点击");
                data.put("show_location", "广场热门推荐");
                data.put("commend_type", "系统随机推荐");
                // The course id and title come from courseList at the clicked position, which must
                // match the adapter's data.
                data.put("course_id", wrapper.courseList.get(position).id);
                data.put("course_title", wrapper.courseList.get(position).title);
                mITrackProvider.track("square_hot_course", data);

                // The dub provider builds the course intent; the extra marks that the user came
                // from the hot-recommend section.
                Intent intent = mIDubProvider.openCourse(mContext, wrapper.courseList.get(position).id);
                intent.putExtra("key_jump_from", "广场热门推荐");
                mContext.startActivity(intent);
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("topic_name", wrapper.title);
                mITrackProvider.track("square_hot_more", data);
                ThemeVideoListActivity.buildJump(mContext, wrapper.id, wrapper.title, wrapper.type, "广场热门推荐").start();
            }
        });
    }

    /**
     * A non-static inner class, so each card holder keeps a reference to its enclosing row holder.
     */
    public class ThemeCourseItemVH extends GenenalItemVH {

        public ThemeCourseItemVH(int itemWidth) {
            super(itemWidth);
        }

        @Override
        public void updateView(Object data, int position) {
            // A null bean returns early and leaves the card's earlier content in place.
            final ThemeCourseBean bean = (ThemeCourseBean) data;
            if (bean == null) {
                return;
            }
            // The tag view is made visible first; FZCourseTag.showTag then fills it from the bean.
            tagView.setVisibility(View.VISIBLE);
            FZCourseTag.showTag(bean, tagView);

            titleView.setText(bean.title);
            // The cover corners are rounded with a 4 dp radius, converted to pixels.
            ChildImageLoader.getInstance().loadRoundImage(mContext, bgImage, bean.pic, FZUtils.dpToPx(mContext, 4));

            numText.setText(bean.getViews());

            // Duration is multiplied by 1000 before formatting, so 125 becomes 125000.
            timeView.setText(SquareTimeUtils.formatTime(Long.valueOf(bean.duration) * 1000));

            // Only the exact string "1" shows the icon. Null, empty or any other value hides it,
            // and hiding it here clears the icon left over when a holder is reused.
            if (!TextUtils.isEmpty(bean.is_explain) && bean.is_explain.equals("1")) {
                explainIcon.setVisibility(View.VISIBLE);
            } else {
                explainIcon.setVisibility(View.GONE);
            }
        }
    }
}
