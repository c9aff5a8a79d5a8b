/*
 * Binds one album's details into a landscape header. It builds three course rows, rotated or
 * shuffled, for auto-scrolling strips, fills a horizontal list of album traits and shows an
 * optional ad image. While the current time is inside the album's limited-free window, a
 * free-tagged trait is appended last, and countdownHandler ticks once a second through
 * updateFreeAlbumTime to lower its remaining seconds and redraw the list. bindAlbum returns early
 * once bound is set, and updateView just forwards to it.
 */
package com.fz.childmodule.dubbing.landscape.landalbum;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.album.NatureAlbumActivity;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.album.view.AlbumHeaderItemVH;
import com.fz.childmodule.dubbing.album.view.AlbumHeaderVH;
import com.fz.childmodule.dubbing.album.view.AlbumNatureFreeItemVh;
import com.fz.childmodule.dubbing.album.view.AlbumNatureItemVh;
import com.fz.childmodule.dubbing.common.AutoScrollCommonRecyclerAdapter;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.media.WeakHandler;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class LandAlbumHeaderVH extends AlbumHeaderVH {
    /**
     * Message what 1 is the countdown tick; each one runs updateFreeAlbumTime, which posts the
     * next tick while time remains. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    @SuppressLint("HandlerLeak")
    public WeakHandler countdownHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                updateFreeAlbumTime();
            }
            return false;
        }
    });

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_land_album_header;
    }

    @Override
    public void bindAlbum(AlbumDetail albumDetail, int position) {
        // If this.albumDetail is already set and textDesc is ready, the argument is ignored and
        // the stored detail is used.
        if (textDesc == null || this.albumDetail == null) { // textDesc 可能还没有初始化好，先保存 albumDetail ，textDesc 好了再执行
            this.albumDetail = albumDetail;
        }
        // Work happens only once both the description view and a detail exist, and only while
        // bound is false.
        if (textDesc == null || this.albumDetail == null || bound) {
            return;
        }
        // Free start and end times are in seconds and are scaled by 1000 to compare with
        // Date.getTime() milliseconds; the countdown starts only when now is strictly between
        // them.
        if (!FZUtils.isEmptyString(this.albumDetail.limited_free_start_time) && !FZUtils.isEmptyString(this.albumDetail.limited_free_end_time)) {
            Date date = new Date();
            if (Long.parseLong(this.albumDetail.limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(this.albumDetail.limited_free_end_time) * 1000 > date.getTime()) {
                // Clearing pending ticks first keeps a single once-a-second chain running.
                countdownHandler.removeMessages(1);
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }

        // Set before the work so any later call stops at the early return.
        bound = true;
        topList.clear();
        textTitle.setText(this.albumDetail.getTitle());

        bottomList.clear();
        if (!FZUtils.isEmptyList(this.albumDetail.course_list)) {
            this.albumDetail.course_num = this.albumDetail.course_list.size();
        }
        if (this.albumDetail.course_list != null) {
            // With more than four courses, the top and bottom rows are the list rotated left by
            // three while the middle row keeps its order, e.g. A..F gives D,E,F,A,B,C above and
            // below and A..F in the middle.
            if (this.albumDetail.course_list.size() > 4) {
                topList.addAll(this.albumDetail.course_list.subList(3, this.albumDetail.course_list.size()));
                topList.add(this.albumDetail.course_list.get(0));
                topList.add(this.albumDetail.course_list.get(1));
                topList.add(this.albumDetail.course_list.get(2));

                midList.addAll(this.albumDetail.course_list.subList(0, this.albumDetail.course_list.size()));

                bottomList.addAll(this.albumDetail.course_list.subList(3, this.albumDetail.course_list.size()));
                bottomList.add(this.albumDetail.course_list.get(0));
                bottomList.add(this.albumDetail.course_list.get(1));
                bottomList.add(this.albumDetail.course_list.get(2));

            } else if (this.albumDetail.course_list.size() == 4) {
                topList.addAll(this.albumDetail.course_list.subList(2, 4));
                topList.add(this.albumDetail.course_list.get(0));
                topList.add(this.albumDetail.course_list.get(1));

                midList.addAll(this.albumDetail.course_list.subList(0, 4));

                bottomList.addAll(this.albumDetail.course_list.subList(2, 4));
                bottomList.add(this.albumDetail.course_list.get(0));
                bottomList.add(this.albumDetail.course_list.get(1));

            } else {
                topList.addAll(this.albumDetail.course_list);
                Collections.shuffle(topList);

                midList.addAll(this.albumDetail.course_list);

                bottomList.addAll(this.albumDetail.course_list);
                Collections.shuffle(bottomList);

            }
        }

        // 是否显示展开收起
        if (FZUtils.measureTextWidth(textDesc, this.albumDetail.getDescription()) / 2.0f < FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 26)) {
            btnSpread.setVisibility(View.GONE);
        }
        textDesc.setText(this.albumDetail.getDescription());

        // recycler view
        final int itemWidth = (int) (FZUtils.getScreenWidth(mContext) * 213f / 375f)/3;
        final int itemHeight = (int) (itemWidth * 120f / 213f);

        // Each row adapter is created and attached once; later binds only replace its data.
        if (topAdapter == null) {
            topAdapter = new AutoScrollCommonRecyclerAdapter<CourseDetail>() {
                @Override
                public BaseViewHolder<CourseDetail> createViewHolder(int viewType) {
                    return new AlbumHeaderItemVH(1, itemWidth, (int) (itemHeight * 0.25f));
                }
            };
            initRecyclerView(topAdapter, recyclerTop);
        }
        topAdapter.setDatas(topList);
        if (midAdapter == null) {
            midAdapter = new AutoScrollCommonRecyclerAdapter<CourseDetail>() {
                @Override
                public BaseViewHolder<CourseDetail> createViewHolder(int viewType) {
                    return new AlbumHeaderItemVH(0,itemWidth,itemHeight);
                }
            };
            initRecyclerView(midAdapter, recyclerMid);
        }
        midAdapter.setDatas(midList);
        if (bottomAdapter == null) {
            bottomAdapter = new AutoScrollCommonRecyclerAdapter<CourseDetail>() {
                @Override
                public BaseViewHolder<CourseDetail> createViewHolder(int viewType) {
                    return new AlbumHeaderItemVH(2, itemWidth, (int) (itemHeight * 0.25f));
                }
            };
            initRecyclerView(bottomAdapter, recyclerBottom);
        }
        bottomAdapter.setDatas(bottomList);

        if (natureAdapter == null) {
            // The trait list is built only when its adapter is first created and keeps at most the
            // first two traits of album_nature.
            if (this.albumDetail.album_nature != null && this.albumDetail.album_nature.size() >= 2) {
                natureList = this.albumDetail.album_nature.subList(0, 2);
            } else {
                natureList = this.albumDetail.album_nature != null ? this.albumDetail.album_nature : new ArrayList<AlbumNature>();
            }
            if (!FZUtils.isEmptyString(this.albumDetail.limited_free_start_time) && !FZUtils.isEmptyString(this.albumDetail.limited_free_end_time)) {
                Date date = new Date();
                if (Long.parseLong(this.albumDetail.limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(this.albumDetail.limited_free_end_time) * 1000 > date.getTime()) {
                    // 限免期间添加免费标签
                    AlbumNature albumNature = new AlbumNature();
                    albumNature.isFreeTag = true;
                    // Remaining seconds is the end time minus now in seconds, e.g. end 5000 with
                    // now 4,940,000 ms gives "60"; it is kept as a string and parsed on every
                    // tick.
                    albumNature.remainSeconds = Long.parseLong(this.albumDetail.limited_free_end_time) - (date.getTime() / 1000) + "";
                    // The free tag goes last, and both the click handler and updateFreeAlbumTime
                    // find it by that last position.
                    natureList.add(albumNature); // 默认添加在最后一个坑位中
                }
            }
            if (natureList != null) {
                natureAdapter = new CommonRecyclerAdapter<AlbumNature>(natureList) {
                    @Override
                    public int getItemViewType(int position) {
                        // Free-tag items use view type 2 and AlbumNatureFreeItemVh; every other
                        // trait uses type 1.
                        if (natureList.get(position).isFreeTag) {
                            return 2;
                        }
                        return 1;
                    }

                    @Override
                    public BaseViewHolder<AlbumNature> createViewHolder(int viewType) {
                        if (viewType == 2) {
                            return new AlbumNatureFreeItemVh();
                        }
                        return new AlbumNatureItemVh();
                    }
                };
                recyclerNature.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Guarded so the 6dp spacing is added to recyclerNature only once.
                if (natureDecoration == null) {
                    natureDecoration = new DividerDecoration(FZUtils.dpToPx(mContext, 6), 0);
                    recyclerNature.addItemDecoration(natureDecoration);
                }
                recyclerNature.setAdapter(natureAdapter);

                natureAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        AlbumDetail detail = LandAlbumHeaderVH.this.albumDetail;
                        if (!FZUtils.isEmptyString(detail.limited_free_start_time) && !FZUtils.isEmptyString(detail.limited_free_end_time)) {
                            Date date = new Date();
                            // While the free window is open and the last item still has seconds
                            // left, a click on that last item does nothing; any other click opens
                            // NatureAlbumActivity for the clicked trait.
                            if (Long.parseLong(detail.limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(detail.limited_free_end_time) * 1000 > date.getTime()
                                    && Long.parseLong(natureList.get(natureList.size() - 1).remainSeconds) > 0) {
                                if (position == natureList.size() - 1) {
                                    // 限免标签不可点击
                                    return;
                                }
                            }
                        }
                        mContext.startActivity(NatureAlbumActivity.albumDetailIntent(mContext,natureList.get(position)));
                    }
                });
            }
        }

        // 延时10ms之后滚动
        recyclerTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Offsets the bottom row by 100dp and the top by 50dp so the three strips start
                // staggered; isAlive skips the scroll if the holder is no longer alive.
                if (isAlive()) {
                    recyclerBottom.scrollBy(FZUtils.dpToPx(mContext, 100), 0);
                    recyclerTop.scrollBy(FZUtils.dpToPx(mContext, 50), 0);
                }
            }
        }, 10);

        //延时300开始自动循环
        recyclerTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAlive()) {
                    // Auto-scroll starts after the staggered offsets posted at 10ms have been
                    // applied.
                    startAutoScroll();
                }
            }
        }, 300);

        updateCollection(this.albumDetail.isCollected());
        if (this.albumDetail.cartoon_serie != null) {
            adImage.setVisibility(View.VISIBLE);
            // An exposure event is tracked on every bind that shows the ad.
            trackAd("曝光");
            ChildImageLoader.getInstance().loadImage(mContext, adImage, this.albumDetail.cartoon_serie.sale_album_pic);
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guest users get neither the click event nor the navigation to the
                    // cartoon-learning screen.
                    if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                        trackAd("点击");
                        mContext.startActivity(DubProviderManager.getInstance().mIStudyParkProvider.getCartoonLearnIntent(mContext, LandAlbumHeaderVH.this.albumDetail.cartoon_serie));
                    }
                }
            });
        } else {
            adImage.setVisibility(View.GONE);
        }
    }

    /**
     * Treats the last trait as the free tag: it subtracts one from its remaining seconds,
     * refreshes the whole list, and posts the next tick only while the value stays positive and
     * the holder is alive.
     */
    private void updateFreeAlbumTime() {
        if (natureAdapter != null && FZUtils.isNotEmptyList(natureList)) { //更新 免费时间
            natureList.get(natureList.size() - 1).remainSeconds = (Long.parseLong(natureList.get(natureList.size() - 1).remainSeconds) - 1) + "";
            natureAdapter.notifyDataSetChanged();
        }
        if (Long.parseLong(natureList.get(natureList.size() - 1).remainSeconds) > 0 && isAlive()) {
            // 1000ms 后继续倒计时
            countdownHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            Long.parseLong(natureList.get(natureList.size() - 1).remainSeconds);
        }
    }

    @Override
    public void updateView(Object model, int position) {
        // The model must be an AlbumDetail; any other type fails the cast with ClassCastException.
        bindAlbum((AlbumDetail) model, position);
    }
}
