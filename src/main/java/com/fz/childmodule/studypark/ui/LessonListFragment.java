/*
 * Shows one main course's lessons as a horizontal list, opens a video, exercise, test or
 * unit-report screen when an item is tapped, and sends each tap and the back tap to analytics.
 * newInstance packs the title, cover and course id into the arguments, and onCreateView reads them
 * to fill the header and background. The list adapter wraps the presenter's own item list, so the
 * presenter changes that list and then calls refreshLessons to redraw it. Closing takes two steps:
 * finish first asks the presenter to submit schedules, and the real close happens when the
 * presenter answers through onLessonsLoadedAndExit. When the screen resumes after a pause, it asks
 * the presenter to refresh lock states.
 */
package com.fz.childmodule.studypark.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.LessonListItem;
import com.fz.childmodule.studypark.ui.contracter.LessonListContract;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.childmodule.studypark.vh.LessonListItemVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

/**
 * 单课列表界面
 */
public class LessonListFragment extends FZBaseFragment<LessonListContract.Presenter> implements LessonListContract.View {
    /**
     * Robust hook: each method first calls PatchProxy.proxy with this field, and when the result
     * reports isSupported it returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The arguments use the keys "title", "cover" and "key_id", the same keys onCreateView reads
     * back with empty-string defaults.
     */
    public static LessonListFragment newInstance(String title, String cover, String mainCourseId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title, cover, mainCourseId}, null, changeQuickRedirect, true, 24874, new Class[]{String.class, String.class, String.class}, LessonListFragment.class);
        if (proxy.isSupported) {
            return (LessonListFragment) proxy.result;
        }
        Bundle bundleOfPair = CommonHelper.bundleOfPair("title", title, "cover", cover);
        bundleOfPair.putString("key_id", mainCourseId);
        LessonListFragment lessonListFragment = new LessonListFragment();
        lessonListFragment.setArguments(bundleOfPair);
        return lessonListFragment;
    }

    /**
     * Built over the presenter's getItems list, so after notifyDataSetChanged it shows whatever
     * the presenter has put in that list.
     */
    public CommonRecyclerAdapter<LessonListItem> lessonAdapter;
    /**
     * Set in onPause and cleared in onResume, so refreshLockState runs only on a resume that
     * follows a pause, not on the first resume after creation.
     */
    public boolean paused;
    public TextView titleView;
    public RecyclerView lessonRecyclerView;
    public ImageView backgroundImage;
    public String mainCourseId;
    public String courseName;
    /**
     * Stays false until onLessonsLoadedAndExit sets it; while it is false, finish does not close
     * the screen.
     */
    public boolean finished;

    //点击track
    public void trackUnitClick(LessonListItem lessonListItem, String clickLocation) {
        if (PatchProxy.proxy(new Object[]{lessonListItem, clickLocation}, this, changeQuickRedirect, false, 24876, new Class[]{LessonListItem.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends a main_course_unit_click event with the course id, the course name and where the
        // tap happened; any Exception thrown while building or sending it is swallowed, so it does
        // not stop the caller's navigation.
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("main_course_id", this.mainCourseId);
            hashMap.put("main_course_name", this.courseName);
            hashMap.put("click_location", clickLocation);
            TrackDotUtils.track(hashMap, "main_course_unit_click");
        } catch (Exception unused) {
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // First call routes through the presenter's submitSchedules; the presenter is expected to
        // call onLessonsLoadedAndExit, which sets finished and calls back here, so the second pass
        // really closes.
        if (this.finished) {
            super.finish();
        } else {
            ((LessonListContract.Presenter) this.mPresenter).submitSchedules();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 24875, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Views are looked up once here and kept in fields, and refreshLessons and the click
        // handlers use them later; lessonAdapter is also created here, so it is null until this
        // method has run.
        View inflate = layoutInflater.inflate(R.layout.module_studypark_fz_fragment_main_course_lesson_detail, viewGroup, false);
        this.titleView = inflate.findViewById(R.id.tv_title);
        this.lessonRecyclerView = (RecyclerView) inflate.findViewById(R.id.rv_lesson);
        this.backgroundImage = (ImageView) inflate.findViewById(R.id.img_bg);
        inflate.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24882, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The back arrow logs "返回" and goes through finish, so it too waits for the
                // presenter's schedule submit before the screen closes.
                LessonListFragment.this.trackUnitClick(null, "返回");
                LessonListFragment.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Without arguments, the title, course id and cover stay unset and courseName and
        // mainCourseId stay null; with arguments, a missing key gives an empty string instead.
        if (getArguments() != null) {
            this.courseName = getArguments().getString("title", "");
            this.titleView.setText(this.courseName);
            this.mainCourseId = getArguments().getString("key_id", "");
            String string = getArguments().getString("cover", "");
            ChildImageLoader.getInstance().loadImage(this.mActivity, this.backgroundImage, string);
        }
        //针对单课列表的Recyclerview点击效果
        (this.lessonAdapter = new CommonRecyclerAdapter<LessonListItem>(((LessonListContract.Presenter) this.mPresenter).getItems()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<LessonListItem> createViewHolder(int i) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 24883, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new LessonListItemVH<>();
            }
        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int i) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i)}, this, changeQuickRedirect, false, 24884, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Dispatch by item type: 1 opens the video, 2 opens exercises only when the item
                // is unlocked, 3 opens the test and 4 opens the unit report. Any other type, a
                // locked type-2 item or a null item does nothing; for example, tapping a locked
                // type-2 item logs nothing and starts no screen.
                LessonListItem item = LessonListFragment.this.lessonAdapter.getItem(i);
                if (item != null) {
                    int type = item.getType();
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type == 4) {
                                    LessonListFragment.this.trackUnitClick(item, "单元报告");
                                    // The unit report needs no item id; it takes only the course
                                    // and unit ids that the presenter holds.
                                    UnitReportActivity.createJump(LessonListFragment.this.mActivity, ((LessonListContract.Presenter) LessonListFragment.this.mPresenter).getMainCourseId(), ((LessonListContract.Presenter) LessonListFragment.this.mPresenter).getUnitId()).start();
                                }
                            } else {
                                LessonListFragment.this.trackUnitClick(item, "测试");
                                // Types 2 and 3 both start LessonTestActivity through createJump
                                // with the item id, which passes no start index or count, so that
                                // screen reads both as 0.
                                LessonTestActivity.createJump(LessonListFragment.this.mActivity, item.getId(), ((LessonListContract.Presenter) LessonListFragment.this.mPresenter).getMainCourseId(), ((LessonListContract.Presenter) LessonListFragment.this.mPresenter).getUnitId()).start();
                            }
                        } else if (!item.isLock()) {
                            LessonListFragment.this.trackUnitClick(item, "做题");
                            LessonTestActivity.createJump(LessonListFragment.this.mActivity, item.getId(), ((LessonListContract.Presenter) LessonListFragment.this.mPresenter).getMainCourseId(), ((LessonListContract.Presenter) LessonListFragment.this.mPresenter).getUnitId()).start();
                        }
                    } else {
                        LessonListFragment.this.trackUnitClick(item, "视频观看");
                        LessonVideoActivity.buildJump(LessonListFragment.this.mActivity, item.getId(), ((LessonListContract.Presenter) LessonListFragment.this.mPresenter).getMainCourseId(), ((LessonListContract.Presenter) LessonListFragment.this.mPresenter).getUnitId()).start();
                    }
                }
            }
        });
        // Orientation 0 is horizontal, so the lessons scroll sideways.
        this.lessonRecyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity, 0, false));
        this.lessonRecyclerView.setAdapter(this.lessonAdapter);
        return inflate;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The flag is reset before the presenter reloads lock states, so each pause leads to at
        // most one refresh.
        if (this.paused) {
            this.paused = false;
            ((LessonListContract.Presenter) this.mPresenter).refreshLockState();
        }
    }

    //标记为可直接关闭，并关闭当前页面
    @Override
    public void onLessonsLoadedAndExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24881, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // finished must be set before finish is called; otherwise finish would call
        // submitSchedules again instead of closing.
        this.finished = true;
        hideProgress();
        finish();
    }

    @Override
    public void refreshLessons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Redraws the whole list from the list it shares with the presenter, so the presenter must
        // change that list before calling this; onCreateView must have run first, because that is
        // where lessonAdapter is set.
        this.lessonAdapter.notifyDataSetChanged();
    }
}
