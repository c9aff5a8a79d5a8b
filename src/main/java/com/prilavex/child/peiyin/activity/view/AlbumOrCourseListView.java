/*
 * A two-column list of albums or courses built on LoadMoreListView2, where each row holds a left
 * and a right item. A tap either opens an item or toggles its course in a shared selection map.
 * The click listener reads the row's CourseItemHolder from the clicked view's tag. Every selection
 * change refreshes the adapter and reports to the OnCourseCheckListener. Subclasses supply
 * getType, getIShow, getCategoryId and getArgs. setSelectCourseMap must be called before any check
 * icon is tapped, since toggling reads and writes that map.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.search.LoadMoreListView2;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.model.entity.AlbumOrCourse;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class AlbumOrCourseListView extends LoadMoreListView2<AlbumOrCourse> {
    private int itemWidth = 0;
    private boolean selectMode;
    private AlbumOrCourseListView.OnCourseCheckListener changeListener;
    private HashMap<Long, Course> selectCourseMap;

    public AlbumOrCourseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setDividerHeight(0);
        setBackgroundColor(Color.WHITE);
        setSelector(R.drawable.drawable_transparent);
        setPadding(ViewUtils.dpToPx(4), 0, ViewUtils.dpToPx(4), 0);
        // Half of the width left for one column after padding, plus 16 dp. For example, if
        // dpToPx(8) gives 24 and dpToPx(16) gives 48 on a 1080-px screen, (1080 - 24) / 2 - 24 =
        // 504, halved to 252, plus 48 gives 300.
        itemWidth = ((IShowDubbingApplication.getInstance().getScreenWidth() - ViewUtils.dpToPx(8)) / 2 - ViewUtils.dpToPx(8)) * 1 / 2 + ViewUtils.dpToPx(16);
    }


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AlbumOrCourseListView.CourseItemHolder holder = (AlbumOrCourseListView.CourseItemHolder) v.getTag();
            AlbumOrCourse item = null;
            // Cover taps pick the item to open; check-icon taps only toggle selection and return,
            // so they never start an activity.
            switch (v.getId()) {
                case R.id.cover:
                    item = holder.left;
                    break;
                case R.id.cover_1:
                    item = holder.right;
                    break;
                case R.id.iv_check:
                    setSelectCourseId(holder.left);
                    return;
                case R.id.iv_check_1:
                    setSelectCourseId(holder.right);
                    return;
            }
            if (item != null) {
                AlbumOrCourse.startActivity(context, item, "", selectMode, -1);
            }
        }
    };

    private void setSelectCourseId(AlbumOrCourse item) {
        if (item == null || item.course == null) {
            return;
        }
        // Adding stops at ten selected courses with a toast, while removing is always allowed, so
        // the map never grows past ten through this method.
        if (!selectCourseMap.containsKey(item.course.id)) {
            if (selectCourseMap.size() == 10) {
                ToastUtils2.showToast(context, R.string.max_course_num_must_less_than_ten);
                return;
            }
            selectCourseMap.put(item.course.id, item.course);
        } else {
            selectCourseMap.remove(item.course.id);
        }
        // The adapter is refreshed so check marks redraw, and the listener receives the course's
        // state after the toggle.
        adapter.notifyDataSetChanged();
        if (changeListener != null) {
            changeListener.onCourseChecked(item.course, selectCourseMap.containsKey(item.course.id));
        }
    }

    @Override
    protected int getListItemCount() {
        // Rows hold two items, rounding up: 5 items give 2 + 1 = 3 rows, and 4 items give 2.
        return items.size() % 2 == 0 ? items.size() / 2 : items.size() / 2 + 1;
    }


    protected abstract String getType();


    protected abstract int getIShow();


    protected abstract int getCategoryId();

    protected abstract LinkedHashMap<String, String> getArgs();


    protected final class CourseItemHolder {
        public AlbumOrCourse left;
        public AlbumOrCourse right;
    }

    public List<Course> getSelectedCourseList() {
        return selectCourseMap != null ? new ArrayList<Course>(selectCourseMap.values()) : null;
    }


    public void setChangeListener(OnCourseCheckListener changeListener) {
        this.changeListener = changeListener;
    }

    public HashMap<Long, Course> getSelectCourseMap() {
        return selectCourseMap;
    }

    public void setSelectCourseMap(HashMap<Long, Course> selectCourseMap) {
        this.selectCourseMap = selectCourseMap;
        adapter.notifyDataSetChanged();
    }

    public interface OnCourseCheckListener {
        void onCourseChecked(Course course, boolean isChecked);
    }
}
