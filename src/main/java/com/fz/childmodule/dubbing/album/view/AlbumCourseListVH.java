/*
 * Panel listing an album's courses over the course detail screen, with a title and a close button.
 * init must run first: it inflates the layout into the parent, builds the adapter and the row
 * click listener, and turns off pull to refresh. show then fills the title and rows from the
 * presenter, makes the panel visible and posts a scroll to the selected course. A row tap or the
 * close button hides the panel again.
 */
package com.fz.childmodule.dubbing.album.view;

import com.fz.childmodule.dubbing.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.course.CourseDetailContract;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class AlbumCourseListVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.swipe_refresh_view)
    public SwipeRefreshRecyclerView swipe_refresh_view;

    @BindView(R2.id.layoutRoot)
    public RelativeLayout layoutRoot;

    @BindView(R2.id.textTitle)
    public TextView textTitle;

    /**
     * Created in init; show calls setDatas on it, so show must not run before init.
     */
    public CommonRecyclerAdapter<CourseDetail> adapter;

    /**
     * Receives row taps forwarded by AlbumCourseListVH$2; it is set only in the constructor.
     */
    public AlbumCourseListListener listener;

    public AlbumCourseListVH(AlbumCourseListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_album_course_list;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1987, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(view);
    }

    @Override
    public void updateView(Object data, int position) {

    }

    @OnClick({R2.id.imgClose})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch handles the click, the tap is still reported to SensorsData before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1990, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.imgClose) {
            hide();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Inflates the panel into parent below the given top offset (the video), with the album's
     * course rows; a tapped row closes the panel and goes to the listener.
     */
    public void init(ViewGroup parent, int topMargin) {
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The margin is in pixels from the parent's top, so a value of 300 leaves the top 300 px
        // of the parent uncovered by the panel.
        params.topMargin = topMargin;
        parent.addView(getItemView(), params);
        adapter = new AlbumCourseListVH$1(this);
        adapter.setOnItemClickListener(new AlbumCourseListVH$2(this));
        swipe_refresh_view.setRefreshEnable(false);
        swipe_refresh_view.setAdapter(adapter);
    }

    /** Shows the album's courses and scrolls to the selected one. */
    public void show(CourseDetailContract.IPresenter presenter) {
        if (presenter.getCourseDetail() != null) {
            textTitle.setText(presenter.getCourseDetail().album_title);
        }
        // The adapter gets the presenter's list as it is; the title changes only when a course
        // detail exists, otherwise the previous title stays.
        adapter.setDatas(presenter.getAlbumCourseList());
        swipe_refresh_view.showList(false);
        getItemView().setVisibility(View.VISIBLE);
        // The scroll is posted instead of run at once, so it runs on a later turn of the UI
        // thread, after the new rows set above have been handled.
        getItemView().post(new AlbumCourseListVH$3(this, presenter));
    }

    public void hide() {
        // Does nothing if no item view exists yet, for example when hide is called before init.
        if (getItemView() != null) {
            getItemView().setVisibility(View.GONE);
        }
    }

    public interface AlbumCourseListListener {
        void onCourseClick(CourseDetail item, int position);
    }
}
