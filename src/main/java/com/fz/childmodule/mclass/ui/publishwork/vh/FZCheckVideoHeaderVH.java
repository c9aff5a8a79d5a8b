/*
 * Header view holder that shows the videos chosen for a task as a grid and handles clicks from
 * each cell. The grid is always rebuilt from the shared list ModuleClassGlobalData.selectedVideos,
 * with one extra item appended as the add slot. Every cell reports close, preview, count and add
 * clicks back here. Removing a video edits the shared list, then redraws the grid and the count
 * label. The add button opens a menu of four search routes, and each route records a tracking
 * event before jumping to its screen.
 */
package com.fz.childmodule.mclass.ui.publishwork.vh;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.data.bean.FZTaskCourseListBean;
import com.fz.childmodule.mclass.data.bean.HomeWrapperCourse;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.childmodule.mclass.ui.publishwork.AbsReleaseTaskActivity;
import com.fz.childmodule.mclass.ui.publishwork.popup.FZShowNumSelectPopup;
import com.fz.childmodule.mclass.ui.select_word.SelectWordActivity;
import com.fz.childmodule.mclass.ui.taskplans.FZTaskPlanListActivity;
import com.fz.childmodule.mclass.ui_institution.FZClassChooseDubbingActivity;
import com.fz.childmodule.mclass.ui_institution.FZInsChooseVideoActivity;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.FZNoScrollGridView;
import com.fz.lib.childbase.widget.MenuDialog;
import com.fz.lib.logger.FZLogger;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class FZCheckVideoHeaderVH extends FZBaseViewHolder implements FZReleaseTaskCourseVH.FZReleaseTaskCourseVHListener {

    /**
     * Built on the first add click and reused afterwards.
     */
    public MenuDialog menuDialog;
    /**
     * Filled in by the owner and read only when the subtitle search is opened.
     */
    public List<String> selectedClassIds;
    public TextView textSelectNum;
    public FZNoScrollGridView gridViewCourses;

    public CommonAdapter adapter;
    /**
     * Each createViewHolder call overwrites this, so it holds only the most recently created cell.
     */
    public FZReleaseTaskCourseVH courseVH;

    @Override
    public void findView(View view) {

        textSelectNum = view.findViewById(R.id.textSelectNum);
        gridViewCourses = view.findViewById(R.id.gridViewCourses);

        // Each cell gets this header as its listener, which is how its clicks reach the methods
        // below.
        adapter = new CommonAdapter<FZICourseVideo>() {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int itemType) {
                courseVH = new FZReleaseTaskCourseVH(FZCheckVideoHeaderVH.this, mContext);
                return courseVH;
            }

        };
        gridViewCourses.setAdapter(adapter);

    }

    /**
     * 刷新已选视频列表
     */
    public void refreshCourses(List<FZICourseVideo> courses, int page) {
        // The courses and page arguments are not read; the shared selection is copied into a new
        // list so that appending the add slot leaves the shared list unchanged.
        List<FZICourseVideo> coursesC = new ArrayList<>();
        for (FZICourseVideo video : ModuleClassGlobalData.getInstance().selectedVideos) {
            coursesC.add(video);
        }
        //末尾添加占位item
        HomeWrapperCourse homeWrapperCourse = new HomeWrapperCourse();
        // The trailing item with a null id is the add slot after the real videos.
        homeWrapperCourse.id = null;
        coursesC.add(homeWrapperCourse);
        adapter.setDatas(coursesC);
    }

    /**
     * 取消已添加
     */
    @Override
    public void onCloseClick(FZICourseVideo wrapperCourse) {
        // The shared list is changed first so that the refresh below rebuilds the grid without
        // this video.
        ModuleClassGlobalData.getInstance().remove(wrapperCourse);
        refreshCourses(null, 0);
        updateSelectCount();
    }

    /**
     * 点击已添加的视频
     */
    @Override
    public void onCourseClick(FZICourseVideo wrapperCourse) {
        // Items without an id open no preview.
        if (wrapperCourse != null && !TextUtils.isEmpty(wrapperCourse.getId())) {
            Intent intent = ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(
                    mContext, wrapperCourse.getId(), null, null);
            new OriginJump(mContext, intent).jump();
        }
    }

    @Override
    public void onNumClick(final FZICourseVideo wrapperCourse) {
        FZShowNumSelectPopup showNumSelectPopup = new FZShowNumSelectPopup(mContext, new FZShowNumSelectPopup.Callback() {

            @Override
            public void onNumberSelected(String selectNumber) {
                // The chosen count is stored on the concrete type; any other type keeps its old
                // value, but the grid still redraws.
                if (wrapperCourse instanceof SrtSearchResult) {
                    ((SrtSearchResult) wrapperCourse).classCount = selectNumber;
                } else if (wrapperCourse instanceof FZTaskCourseListBean) {
                    ((FZTaskCourseListBean) wrapperCourse).classCount = selectNumber;
                } else if (wrapperCourse instanceof FZAlbumCourse) {
                    ((FZAlbumCourse) wrapperCourse).classCount = selectNumber;
                } else if (wrapperCourse instanceof FZDubbingCourseBean) {
                    ((FZDubbingCourseBean) wrapperCourse).classCount = selectNumber;
                }
                // Redraws the cells so the new count appears at once.
                adapter.notifyDataSetChanged();
            }
        });
        // Anchored to the count label with bottom gravity and no offset.
        showNumSelectPopup.showAtLocation(textSelectNum, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_header_check_video;
    }

    @Override
    public void updateView(Object bean, int position) {
        // The list passed in is cast here, but refreshCourses shows the shared selection rather
        // than this list.
        refreshCourses((List<FZICourseVideo>) bean, position);
    }

    @Override
    public void onAddClick() {
        if (menuDialog == null) {
            menuDialog = new MenuDialog(mContext)
                    .setMenuItems(new String[]{"配音单查找", "标题查找", "字幕查找", "主题视频"})
                    .setOnItemClickListener(new MenuDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View itemView) {
                            // Positions follow the menu array order: 0 dubbing list, 1 title, 2
                            // subtitle, 3 theme video.
                            switch (position) {
                                case 0:
                                    AbsReleaseTaskActivity.trackHomeworkClick("配音单查找");
                                    FZClassChooseDubbingActivity.createJump(mContext).jump();
                                    break;
                                case 1:
                                    AbsReleaseTaskActivity.trackHomeworkClick("标题查找");
                                    FZInsChooseVideoActivity.createJump(mContext, null).jump();
                                    break;
                                case 2:
                                    AbsReleaseTaskActivity.trackHomeworkClick("字幕查找");
                                    // Passes the comma-joined class ids, or null when no class is
                                    // chosen.
                                    SelectWordActivity.createJump(mContext, getSelectedClassIds(), "布置活动").jump();
                                    break;
                                case 3:
                                    AbsReleaseTaskActivity.trackHomeworkClick("主题视频");
                                    FZTaskPlanListActivity.createJump(mContext, "布置活动").jump();
                                    break;

                            }
                        }
                    });
        }
        menuDialog.show();
    }

    /**
     * For example, ["12", "34"] gives "12,34", with no comma after the last id; a null or empty
     * list gives null.
     */
    private String getSelectedClassIds() {
        if (!Utils.isListEmpty(this.selectedClassIds)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < this.selectedClassIds.size(); i++) {
                stringBuilder.append(this.selectedClassIds.get(i) + (i == this.selectedClassIds.size() - 1 ? "" : ","));
            }
            FZLogger.debug(TAG, "选中班级列表id == " + stringBuilder.toString());
            return stringBuilder.toString();
        }
        return null;
    }

    public void updateSelectCount() {
        // The format string receives the size of the shared selection, so three videos fill in 3.
        textSelectNum.setText(String.format(mContext.getResources().getString(R.string.child_class_selectcoursenum), ModuleClassGlobalData.getInstance().selectedVideos.size()));
    }
}
