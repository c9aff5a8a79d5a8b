/*
 * Builds the header of an album page: the title, a collapsible description, three horizontal rows
 * of the album's courses that scroll on their own, a row of entries with an optional limited-free
 * entry that counts down each second, a collect button and an optional ad image. findView must run
 * before bindAlbum, which does all the binding, because bindAlbum only keeps the data while
 * textDesc is still null. The holder itself is the Runnable that moves the three rows, reposting
 * on recyclerBottom, and handler message 1 drives the countdown. release stops both loops and
 * drops any pending collect requests; albumDetail, natureList, bound and expanded are shared by
 * these paths.
 */
package com.fz.childmodule.dubbing.album.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.album.NatureAlbumActivity;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.base.DubCollection;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.common.AutoScrollCommonRecyclerAdapter;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.media.WeakHandler;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:专辑页头
 */
public class AlbumHeaderVH extends ModuleBaseViewHolder implements Runnable, View.OnTouchListener {

    @BindView(R2.id.textTitle)
    public TextView textTitle;

    @BindView(R2.id.textDesc)
    public TextView textDesc;

    public RecyclerView recyclerTop;
    public RecyclerView recyclerMid;
    public RecyclerView recyclerBottom;
    public RecyclerView recyclerNature;

    @BindView(R2.id.textCollection)
    public TextView textCollection;

    @BindView(R2.id.textSpread)
    public TextView textSpread;

    @BindView(R2.id.btnCollection)
    public LinearLayout btnCollection;

    @BindView(R2.id.iconCollection)
    public ImageView iconCollection;

    @BindView(R2.id.iconSpread)
    public ImageView iconSpread;

    @BindView(R2.id.btnSpread)
    public LinearLayout btnSpread;

    /**
     * Whether the description shows all its lines; btnSpread flips it and the layout listener in
     * findView applies it.
     */
    public boolean expanded;

    public List<CourseDetail> topList = new ArrayList<>();

    public List<CourseDetail> midList = new ArrayList<>();

    public List<CourseDetail> bottomList = new ArrayList<>();

    public AutoScrollCommonRecyclerAdapter<CourseDetail> topAdapter; //第一个滚动列表adapter

    public AutoScrollCommonRecyclerAdapter<CourseDetail> midAdapter;

    public AutoScrollCommonRecyclerAdapter<CourseDetail> bottomAdapter;

    public CommonRecyclerAdapter<AlbumNature> natureAdapter;

    public DividerDecoration natureDecoration;

    /**
     * Set on the first full bind so the bind body never runs twice for this holder.
     */
    public boolean bound;

    public ImageView adImage;

    public AlbumHeaderVH() {
        super();
    }

    /**
     * Message what 1 means one countdown tick; returning false leaves the message to normal
     * handling.
     */
    @SuppressLint("HandlerLeak")
    public WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {// 刷新倒计时
                AlbumHeaderVH.this.refreshCountDown();
            }
            return false;
        }
    }) {};

    /**
     * The album is captured while textDesc is still unbound or no album is kept yet; once views
     * exist, the bound flag makes the whole body run at most once per holder, so later calls with
     * new data are ignored.
     */
    public void bindAlbum(AlbumDetail data, int dataPos) {
        if (textDesc == null || this.albumDetail == null) {
            this.albumDetail = data;
        }
        if (textDesc != null && this.albumDetail != null && !bound) {

            // Limit times are strings in epoch seconds, so they are multiplied by 1000 to compare
            // with Date millis; the first tick is queued only while now lies strictly inside the
            // window, and removing message 1 first keeps ticks from being queued twice.
            if (!FZUtils.isEmptyString(this.albumDetail.limited_free_start_time)
                    && !FZUtils.isEmptyString(this.albumDetail.limited_free_end_time)) {
                Date date = new Date();
                if (Long.parseLong(this.albumDetail.limited_free_start_time) * 1000 < date.getTime()
                        && Long.parseLong(this.albumDetail.limited_free_end_time) * 1000 > date.getTime()) {
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }

            // Set before the rows are built, so the body is locked to this album from here on.
            bound = true;
            topList.clear();
            textTitle.setText(this.albumDetail.getTitle());
            bottomList.clear();

            // course_num is replaced by the real list size whenever the list has items.
            if (!FZUtils.isEmptyList(this.albumDetail.course_list)) {
                this.albumDetail.course_num = this.albumDetail.course_list.size();
            }
            if (this.albumDetail.course_list != null) { //3行排版逻辑
                // With six courses A to F, top and bottom both become D E F A B C and mid stays A
                // to F. With exactly four, A B C D, top and bottom become C D A B. With fewer than
                // four, top and bottom are shuffled on their own and mid keeps the list order.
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
            textDesc.setText(this.albumDetail.getDescription());

            // Items take 213/375 of the screen width at a 213:120 ratio. On a 1080 px screen:
            // width 613 (613.44 cut down), height 345, and the top and bottom rows use a quarter
            // of that, 86.
            int itemWidth = (int)(FZUtils.getScreenWidth(mContext) * 213f / 375f);
            int itemHeight = (int)(itemWidth * 120f / 213f);

            //滚动行
            if (topAdapter == null) {
                topAdapter = new AutoScrollCommonRecyclerAdapter<CourseDetail>() {
                    @Override
                    public BaseViewHolder<CourseDetail> createViewHolder(int viewType) {
                        return new AlbumHeaderItemVH(1, itemWidth, (int)(itemHeight * 0.25f));
                    }
                };
                initRecyclerView(topAdapter, recyclerTop);
            }
            topAdapter.setDatas(topList);

            if (midAdapter == null) {
                midAdapter = new AutoScrollCommonRecyclerAdapter<CourseDetail>() {
                    @Override
                    public BaseViewHolder<CourseDetail> createViewHolder(int viewType) {
                        return new AlbumHeaderItemVH(0, itemWidth, itemHeight);
                    }
                };
                initRecyclerView(midAdapter, recyclerMid);
            }
            midAdapter.setDatas(midList);

            if (bottomAdapter == null) {
                bottomAdapter = new AutoScrollCommonRecyclerAdapter<CourseDetail>() {
                    @Override
                    public BaseViewHolder<CourseDetail> createViewHolder(int viewType) {
                        return new AlbumHeaderItemVH(2, itemWidth, (int)(itemHeight * 0.25f));
                    }
                };
                initRecyclerView(bottomAdapter, recyclerBottom);
            }
            bottomAdapter.setDatas(bottomList);

            //权益包
            if (natureAdapter == null) {
                // Only the first two entries are kept; subList returns a view of album_nature, not
                // a copy.
                if (albumDetail.album_nature != null && albumDetail.album_nature.size() >= 2) {
                    natureList = albumDetail.album_nature.subList(0, 2);
                } else {
                    natureList = albumDetail.album_nature;
                }
                if (natureList == null) {
                    natureList = new ArrayList<>();
                }
                //免费包
                if (!FZUtils.isEmptyString(albumDetail.limited_free_start_time) && !FZUtils.isEmptyString(albumDetail.limited_free_end_time)) {
                    Date date = new Date();
                    if (Long.parseLong(albumDetail.limited_free_start_time) * 1000 < date.getTime()
                            && Long.parseLong(albumDetail.limited_free_end_time) * 1000 > date.getTime()) {
                        AlbumNature albumNature = new AlbumNature();
                        albumNature.isFreeTag = true;
                        albumNature.remainSeconds = (Long.parseLong(albumDetail.limited_free_end_time)
                                - date.getTime() / 1000) + "";
                        natureList.add(albumNature);
                    }
                }

                if(natureList != null) {
                    natureAdapter = new CommonRecyclerAdapter<AlbumNature>(natureList) {
                        @Override
                        public BaseViewHolder<AlbumNature> createViewHolder(int viewType) {
                            // Type 2 is the free entry; its holder is kept in freeItemVh.
                            if (viewType == 2) {
                                freeItemVh = new AlbumNatureFreeItemVh();
                                return freeItemVh;
                            }
                            return new AlbumNatureItemVh();
                        }

                        @Override
                        public int getItemViewType(int position) {
                            if (natureList.get(position).isFreeTag) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    };
                    recyclerNature.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,
                            false));
                    // Added once, so a new adapter would not stack dividers.
                    if (natureDecoration == null) {
                        natureDecoration = new DividerDecoration(FZUtils.dpToPx(mContext, 6), 0);
                        recyclerNature.addItemDecoration(natureDecoration);
                    }
                    recyclerNature.setAdapter(natureAdapter);
                    natureAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // While the free window is open and the last entry still has seconds
                            // left, a tap on that last entry does nothing; every other tap opens
                            // NatureAlbumActivity for the tapped entry.
                            if (!FZUtils.isEmptyString(albumDetail.limited_free_start_time)
                                    && !FZUtils.isEmptyString(albumDetail.limited_free_end_time)) {
                                Date date = new Date();
                                if (Long.parseLong(albumDetail.limited_free_start_time) * 1000 < date.getTime()
                                        && Long.parseLong(albumDetail.limited_free_end_time) * 1000 > date.getTime()) {
                                    if (Long.parseLong(natureList.get(natureList.size() - 1).remainSeconds) > 0
                                            && position == natureList.size() - 1) {
                                        return;
                                    }
                                }
                            }
                            mContext.startActivity(NatureAlbumActivity.albumDetailIntent(mContext, natureList.get
                                    (position)));
                        }
                    });
                }
            }


            // After 10 ms the bottom row is pushed 100 dp and the top row 50 dp, so the three rows
            // start out of line with each other. isAlive guards the case where the Activity is
            // destroyed before the post runs.
            recyclerTop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAlive()) {
                        recyclerBottom.scrollBy(FZUtils.dpToPx(mContext, 100), 0);
                        recyclerTop.scrollBy(FZUtils.dpToPx(mContext, 50), 0);
                    }
                }
            }, 10);

            // Auto scroll starts only after 300 ms, after the offset nudge above has run.
            recyclerTop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAlive()) {
                        startAutoScroll();
                    }
                }
            }, 300);

            updateCollection(this.albumDetail.isCollected());

            //广告
            if (this.albumDetail.cartoon_serie != null) {
                adImage.setVisibility(View.VISIBLE);
                trackAd("曝光");
                ChildImageLoader.getInstance().loadImage(mContext, adImage, this.albumDetail.cartoon_serie.sale_album_pic);
                adImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                            return;
                        }
                        trackAd("点击");
                        mContext.startActivity(DubProviderManager.getInstance().mIStudyParkProvider.getCartoonLearnIntent
                                (mContext, AlbumHeaderVH.this.albumDetail.cartoon_serie));
                    }
                });
            } else {
                adImage.setVisibility(View.GONE);
            }
        }

    }

    /**
     * false with no context or a destroyed Activity; any other context counts as alive.
     */
    public boolean isAlive() {
        if (mContext == null) {
            return false;
        }
        if (mContext instanceof Activity) {
            return !((Activity)mContext).isDestroyed();
        } else {
            return true;
        }
    }

    /**
     * Shared by the nature adapter, its click listener and the countdown. When the album is in its
     * free window, the last element is the free entry.
     */
    public List<AlbumNature> natureList = null;

    /**
     * Each tick lowers the last entry's remainSeconds by one, for example "600" to "599", redraws
     * the whole row, and queues the next tick only while seconds remain and the screen is alive.
     */
    private void refreshCountDown() {
        if (natureAdapter != null && FZUtils.isNotEmptyList(natureList)) {
            AlbumNature natureItem = natureList.get(natureList.size() - 1);
            natureItem.remainSeconds = (Long.parseLong(natureItem.remainSeconds) - 1) + "";
            natureAdapter.notifyDataSetChanged();
        }
        if (Long.parseLong(natureList.get(natureList.size() - 1).remainSeconds) > 0 && isAlive()) { //持续倒计时
            handler.sendEmptyMessageDelayed(1, 1000);
        } else { //结束
            Long.parseLong(natureList.get(natureList.size() - 1).remainSeconds);
        }
    }

    /**
     * Sends album_page_click with the collect or uncollect label and the album's id, title and
     * prices. Any exception is swallowed so tracking can never break the click.
     */
    public final void trackCollection(boolean collection) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("click_location", collection ? "收藏" : "取消收藏");
            params.put("album_id", albumDetail.id);
            params.put("album_title", albumDetail.album_title);
            params.put("album_price", albumDetail.album_price);
            params.put("album_vip_price", albumDetail.album_vip_price);
            DubProviderManager.getInstance().mITrackProvider.track("album_page_click", params);
        } catch (Exception e) {}
    }

    @Override
    public void findView(View convertView) {
        // textDesc must already be set when super.findView returns, because the layout listener
        // below is attached to it.
        super.findView(convertView);
        recyclerTop = (RecyclerView)convertView.findViewById(R.id.recyclerTop);
        recyclerMid = (RecyclerView)convertView.findViewById(R.id.recyclerMid);
        recyclerBottom = (RecyclerView)convertView.findViewById(R.id.recyclerBottom);
        recyclerNature = (RecyclerView)convertView.findViewById(R.id.recyclerNature);
        adImage = (ImageView) convertView.findViewById(R.id.mImageAD);
        // Runs on every layout pass: collapsed text over two lines is cut to two, expanded text
        // may reach 100. A btnSpread toggle therefore takes effect on the next layout.
        textDesc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(!expanded) {
                    if(textDesc.getLineCount() > 2) {
                        textDesc.setMaxLines(2);
                    }
                } else {
                    textDesc.setMaxLines(100);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_album_header;
    }

    @OnClick({R2.id.btnCollection, R2.id.btnShare, R2.id.btnSpread})
    public void onClick(View view) {
        // The button flips at once. updateCollection only changes views, so the isCollected check
        // below still shows the state before the tap.
        if (view.getId() == R.id.btnCollection) {
            updateCollection(!albumDetail.isCollected());
            if (albumDetail.isCollected()) {
                // Uncollecting sends the delete with the current collect_id and clears it at once,
                // without waiting for the reply.
                disposables.add(FZNetBaseSubscription.subscribe(new DubModel().deleteCollect(albumDetail.collect_id+""),
                        new FZNetBaseSubscriber()));
                albumDetail.collect_id = 0;
                trackCollection(false);
            } else {
                // Collecting stores the returned collect_id. A failure or a null payload flips the
                // button back. Both requests go into disposables so release can drop them.
                disposables.add(FZNetBaseSubscription.subscribe(new DubModel().getAlbumCollection(null, albumDetail.getId() + ""),
                        new FZNetBaseSubscriber<FZResponse<DubCollection>>() {
                    @Override
                    public void onFail(String reason) {
                        updateCollection(false);
                    }

                    @Override
                    public void onSuccess(FZResponse<DubCollection> tFZResponse) {
                        try {
                            if (tFZResponse.data != null) {
                                albumDetail.collect_id = tFZResponse.data.collect_id;
                            } else {
                                updateCollection(false);
                            }
                        } catch (Exception e) {}
                    }
                }));
                trackCollection(true);
            }
        } else if (view.getId() == R.id.btnShare) {
            // sharing is not handled here
        } else if (view.getId() == R.id.btnSpread) {
            // Only the label and icon change here; the layout listener applies the new line limit.
            expanded = !expanded;
            textSpread.setText(expanded ? "收起" : "展开");
            iconSpread.setImageResource(expanded ? R.drawable.icon_upward : R.drawable.icon_downward);
        }
    }

    /**
     * Sends a cartoon_ad event for the album detail page with the given behavior. Exceptions are
     * swallowed.
     */
    public void trackAd(String nterbehavior) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ad_site", "专辑详情页");
            params.put("nterbehavior", nterbehavior);
            DubProviderManager.getInstance().mITrackProvider.track("cartoon_ad", params);
        } catch (Exception e) {}
    }

    /**
     * Attached to the three course rows in initRecyclerView. MOVE events are consumed, so drags
     * never reach the RecyclerView and cannot scroll it by hand; DOWN and UP pass through, so taps
     * still work.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            float mInitMoveX = event.getX();
            float mInitMoveY = event.getY();
        } else if(event.getAction() == MotionEvent.ACTION_UP) {
            // 释放点
        } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return false;
    }

    /**
     * Each tick moves all three rows 3 px and reposts itself on recyclerBottom after 160 ms, about
     * 19 px per second. The loop ends once isAlive is false.
     */
    @Override
    public void run() {
        if (isAlive()) {
            recyclerBottom.smoothScrollBy(3, 0);
            recyclerMid.smoothScrollBy(3, 0);
            recyclerTop.smoothScrollBy(3, 0);
            recyclerBottom.postDelayed(AlbumHeaderVH.this, 160);
        }
    }

    /**
     * The first tick comes after 100 ms; each call starts its own repost chain.
     */
    public void startAutoScroll() {
        try {
            recyclerBottom.postDelayed(this, 100);
        } catch (Exception e) {}
    }

    /**
     * Called when the list goes away: ends the countdown and the auto scroll, and drops the
     * collect requests still running.
     */
    public void release() {
        handler.removeMessages(1);
        if (recyclerBottom != null) {
            // Removing callbacks on recyclerBottom alone is enough, since run only ever posts
            // there.
            recyclerBottom.removeCallbacks(this);
        }
        disposables.clear();
    }

    /**
     * Changes views only, and does nothing before btnCollection is bound. The collected state uses
     * color c4, "已收藏", no icon and a zero left margin; the uncollected state uses c1, "收藏", the
     * icon and a 4 dp margin to set the text apart from it.
     */
    public void updateCollection(boolean isCollected) {
        if (btnCollection != null) {
            textCollection.setTextColor(FZUtils.getColor(mContext, isCollected ? R.color.c4 : R.color.c1));
            textCollection.setText(isCollected ? "已收藏" : "收藏");
            iconCollection.setVisibility(isCollected ? View.GONE : View.VISIBLE);
            btnCollection.setBackgroundResource(isCollected ? R.drawable.m_dub_bg_oval_boder_c4_white :
                    R.drawable.m_dub_bg_oval_boder_c1_white);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)textCollection.getLayoutParams();
            params.setMargins(isCollected ? 0 : FZUtils.dpToPx(mContext, 4), 0, 0, 0);
            textCollection.setLayoutParams(params);
        }
    }

    /**
     * Sets up a horizontal row with a 9 dp divider, including one before the first item, turns off
     * nested scrolling and routes touches to onTouch.
     */
    public void initRecyclerView(AutoScrollCommonRecyclerAdapter<CourseDetail> adapter, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(mContext, 9), 0);
        decoration.drawFirstDivider = true;
        recyclerView.addItemDecoration(decoration);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnTouchListener(this);
    }

    /**
     * Kept by the first bindAlbum call that finds it null or finds textDesc unbound. The click
     * handlers, tracking and the ad click read it.
     */
    public AlbumDetail albumDetail;

    /**
     * Holds the collect requests so that release can clear them.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void updateView(Object data, int dataPos) {
        // data must be an AlbumDetail, or the cast throws ClassCastException.
        this.bindAlbum((AlbumDetail) data, dataPos);
    }

    /**
     * The most recent holder created for the free entry.
     */
    public AlbumNatureFreeItemVh freeItemVh;
}
