/*
 * Base view holder for a titled VIP home section that shows courses in a two-column grid, with a
 * "more" link and a "see another set" refresh button. bindData gets the courses from the subclass
 * through getCourseList, trims them to an even count, fills the header and a MyGridAdapter, and
 * wires both click handlers. A refresh click only swaps the text for a progress bar and hands off
 * to the Callback, which is expected to bring new data and rebind. State persists across binds:
 * firstLoad limits exposure tracking to the first valid bind, and gridHeight is measured once from
 * a laid-out cell.
 */
package com.fz.childmodule.vip.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.childmodule.vip.ui.VipModuleMoreActivity;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * 包含标题栏的虚拟课程，共用逻辑处理
 */
public abstract class AbsVipHomeAlbumVH<D extends ISimpleCourse> extends MyBaseViewHolder {

    public View headerDivider;
    public TextView titleView;
    public TextView subTitleView;
    public GridView gridView;
    public ViewGroup moreLayout;
    public ViewGroup refreshLayout;
    public TextView refreshText;
    public ProgressBar progressBar;
    /**
     * Holds the same list object getCourseList returned, so removing an element here also changes
     * the subclass's list.
     */
    public ArrayList<D> courseList;

    public String location;
    public Callback refreshCallback;
    public boolean compact;
    /**
     * Cleared on the first bind whose list passes hasValidData, so exposure events go out once per
     * holder rather than on each rebind or refresh.
     */
    public boolean firstLoad = true;
    /**
     * Zero means not yet measured. Once a posted runnable in getView sets it, no further
     * measurements are posted for later cells.
     */
    public int gridHeight;
    /**
     * Click listeners and tracking read this field when they run, so they use the item from the
     * most recent bind.
     */
    public VipModuleDataItem dataItem;

    /**
     * refreshCallback must be non-null because the refresh click calls it without a check. compact
     * is passed to each grid cell as fromSquare.
     */
    public AbsVipHomeAlbumVH(String location, @NonNull Callback refreshCallback, boolean compact) {
        this.location = location;
        this.refreshCallback = refreshCallback;
        this.compact = compact;
    }

    @Override
    public void findView(View view) {
        headerDivider = view.findViewById(R.id.mDividerTop);
        titleView = view.findViewById(R.id.mTvTitle);
        subTitleView = view.findViewById(R.id.mTvSubTitle);
        gridView = view.findViewById(R.id.mGridView);
        moreLayout = view.findViewById(R.id.mLayoutMore);
        refreshLayout = view.findViewById(R.id.mLayoutRefresh);
        refreshText = view.findViewById(R.id.mTvRefresh);
        progressBar = view.findViewById(R.id.mProgressBar);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_viphome_album;
    }

    @Override
    public void updateView(Object object, int position) {
        bindData((VipModuleDataItem) object, position);
    }

    /**
     * Resets the refresh area to its idle look first, because an earlier refresh click left the
     * progress bar showing. A rebind after new data therefore restores the text.
     */
    public void bindData(VipModuleDataItem item, int position) {
        this.dataItem = item;

        // init
        refreshText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        // data
        courseList = getCourseList();
        // When the list fails hasValidData, the title, subtitle and grid keep what the previous
        // bind set, but the click handlers below are still attached.
        if (hasValidData(courseList)) {
            if (firstLoad) {
                firstLoad = false;
                trackRecommendExpose(courseList);
            }

            // show title and list
            if (courseList.size() % 2 != 0) {
                // 两列网格，数量为奇数时去掉最后一个
                courseList.remove(courseList.size() - 1);
            }
            titleView.setText(item.getTitle());
            subTitleView.setText(item.getSubTitle());
            gridView.setAdapter(new MyGridAdapter(courseList));
            gridView.setHorizontalSpacing(FZUtils.dpToPx(mContext, 6));
        }

        // click
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackClick(AbsVipHomeAlbumVH.this, mContext.getResources().getString(R.string.module_viparea_more));

                VipModuleMoreActivity.buildJump(
                        mContext,
                        dataItem.getTitle(),
                        location,
                        dataItem.getModule(),
                        null,
                        0
                ).start();
            }
        });

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackClick(AbsVipHomeAlbumVH.this, mContext.getResources().getString(R.string.module_viparea_see_other_one));

                // The progress bar stays visible until bindData runs again, since nothing else in
                // this holder restores the text.
                refreshText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                refreshCallback.onRefreshClick(view);
            }
        });

    }

    /**
     * Called on every bind to supply the current courses. The returned list may lose its last
     * element when its size is odd.
     */
    public abstract ArrayList<D> getCourseList();

    /**
     * 展现埋点
     */
    private void trackRecommendExpose(ArrayList<D> list) {
        try {
            if (!"blue_course".equals(dataItem.module)) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                HashMap<String, Object> track = new HashMap<>();
                track.put("module_name", dataItem.title);
                track.put("nterbehavior", "曝光");
                track.put("commend_type", "0");
                track.put("course_id", list.get(i).getId());
                track.put("course_title", list.get(i).getTitle());
                if ("会员主页".equals(location)) {
                    track.put("show_location", "广场会员专区");
                    TrackDotUtil.track(track, "square_member_course");
                } else if ("会员中心".equals(location)) {
                    track.put("show_location", "会员中心");
                    TrackDotUtil.track(track, "member_center_course");
                }
            }
        }catch (Exception e){

        }
    }


    /**
     * 封装的埋点
     */
    public static void trackClick(AbsVipHomeAlbumVH instance, String text) {
        if (instance == null) {
            throw new NullPointerException();
        }
        try {
            HashMap<String, Object> track = new HashMap<>();
            track.put("module_name", instance.dataItem.getTitle());
            track.put("click_location", text);
            if ("会员主页".equals(instance.location)) {
                TrackDotUtil.track(track, "square_member_more");
                VipProviderManager.getInstance().mTrackProvider.track("square_member_more", track);
            } else if ("会员中心".equals(instance.location)) {
                TrackDotUtil.track(track, "member_center_more");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Implemented by the owner to reload this section's data when the refresh area is tapped.
     */
    public interface Callback {
        void onRefreshClick(View view);
    }

    /**
     * Feeds the even-sized course list to the grid and reuses SimpleCourseVH holders kept in each
     * cell view's tag.
     */
    public class MyGridAdapter extends BaseAdapter {

        public ArrayList<D> listData;

        public MyGridAdapter(ArrayList<D> listData) {
            this.listData = listData;
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SimpleCourseVH vh;
            if (convertView == null) {
                // A new holder is built only when the grid has no view to recycle; recycled views
                // get their holder back from the tag set below.
                vh = new SimpleCourseVH(location, dataItem.title, "");
                // Cell width is half the screen width minus 27dp. On a 1080px screen at density 3
                // that is 540 - 81 = 459px.
                int itemWidth = FZUtils.getScreenWidth(mContext) / 2 - FZUtils.dpToPx(mContext, 27);
                vh.itemWidth = itemWidth;
                vh.fromSquare = compact;
                View view = LayoutInflater.from(mContext).inflate(R.layout.module_viparea_vh_simplecourse, parent, false);
                vh.bindView(view);
                vh.getItemView().setTag(vh);
            } else {
                vh = (SimpleCourseVH) convertView.getTag();
            }
            vh.updateView(listData.get(position), position);
            final View itemView = vh.getItemView();
            // Every getView call made while gridHeight is still 0 posts a measurement. The first
            // one to run sets the height, and any later ones recompute the same value.
            if (gridHeight == 0) {
                // size the grid to fit all rows once a cell has been laid out
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Row count is half the even-sized list. For example, 4 courses with 300px
                        // cells give 2 * 300 = 600px, tall enough for all rows, with no vertical
                        // spacing added.
                        gridHeight = listData.size() / 2 * itemView.getHeight();
                        ViewGroup.LayoutParams params = gridView.getLayoutParams();
                        params.height = gridHeight;
                        gridView.setLayoutParams(params);
                    }
                });
            }
            return itemView;
        }
    }
}
