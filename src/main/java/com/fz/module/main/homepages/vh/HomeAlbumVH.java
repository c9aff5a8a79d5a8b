/*
 * Binds a home-page album section: a title, an icon, a horizontal list of album cards, and refresh
 * and "more" actions. findView must run before updateView, because updateView writes into the
 * views that findView looked up. Each bind casts the row to HomeAlbumWrapper and gets the card
 * adapter from initAdapter. It then fills that adapter with albumList and attaches new click
 * listeners that capture the wrapper. As a result, card, refresh and more clicks report the row
 * that was bound last. Cards are drawn by HomeAlbumSingleCourseVH, which sets its own size when
 * its views are found.
 */
package com.fz.module.main.homepages.vh;

import com.fz.module.main.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeAlbumWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public abstract class HomeAlbumVH extends BaseViewHolder<Object> {
    /**
     * Robust patch hook: when a patch is installed and covers a method, the PatchProxy check at
     * the start of that method runs the patch and the method returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView courseRecycler;
    /**
     * Set by initAdapter, which updateView calls on every bind and reads straight after, so
     * initAdapter must leave this non-null.
     */
    public CommonRecyclerAdapter<FZHomeWrapper.Album> adapter;
    public TextView titleView;
    public ImageView iconView;
    public LinearLayout refreshLayout;
    public TextView moreView;
    /**
     * updateView's click handlers call this with no null check, so a holder built with null throws
     * on refresh or more clicks.
     */
    public HomeVideo4VH.OnHomeMoreRefreshListener moreListener;

    /**
     * The refresh and "more" clicks go to this listener (HomeMainFragment's).
     */
    public HomeAlbumVH(HomeVideo4VH.OnHomeMoreRefreshListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33448, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        courseRecycler = itemView.findViewById(R.id.rv_course);
        titleView = itemView.findViewById(R.id.tv_title);
        refreshLayout = itemView.findViewById(R.id.layout_refresh);
        moreView = itemView.findViewById(R.id.tv_go_more);
        iconView = itemView.findViewById(R.id.mImgIcon);
    }

    @Override
    public void updateView(Object data, int postion) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(postion)}, this, changeQuickRedirect, false, 33449, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any other row type throws ClassCastException; a null row passes the cast but fails on
        // the next line.
        HomeAlbumWrapper albumWrapper = (HomeAlbumWrapper) data;
        titleView.setText(albumWrapper.title);
        initAdapter();
        adapter.setDatas(albumWrapper.albumList);
        // The listener is replaced on every bind, so a reused holder reports clicks for its
        // current row; position is the index within albumList.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 33452, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                onAlbumItemClick(albumWrapper, position);
            }
        });
        courseRecycler.setAdapter(adapter);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33453, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Tracking is sent on both paths, so the click is recorded even when a patch
                    // takes over the handler.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Only refresh passes snum; the more click below sends an empty string as its last
                // argument instead.
                moreListener.onRefreshClick(albumWrapper.module, albumWrapper.id, albumWrapper.snum, albumWrapper.title);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        moreView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33454, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                moreListener.onMoreClick(albumWrapper.module, albumWrapper.id, albumWrapper.title, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ChildImageLoader.getInstance().loadImage(mContext, iconView, albumWrapper.icon);
    }

    public void onAlbumItemClick(HomeAlbumWrapper albumWrapper, int position) {
        throw null;
    }

    public void initAdapter() {
        throw null;
    }

    /**
     * One album card in the horizontal list. Its size is set once, when its views are found, and
     * not again on each bind.
     */
    public static class HomeAlbumSingleCourseVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ImageView coverImage;
        public TextView titleText;
        public TextView subtitleText;
        public CardView cardView;

        @Override
        public int getLayoutResId() {
            return R.layout.module_home_item_video_single;
        }

        @Override
        public void findView(View itemView) {
            if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 33456, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_sub_title);
            coverImage = itemView.findViewById(R.id.iv_cover);
            cardView = itemView.findViewById(R.id.mCardView);
            // Must follow the cardView lookup, because adjustCardSize reads that view's layout
            // params.
            adjustCardSize();
        }

        public void adjustCardSize() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33457, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // The cast requires the card's parent to be a LinearLayout; any other parent would
            // throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            int screenWidth = FZUtils.getScreenWidth(mContext);
            int itemWidth = CommonHelper.spaceAfterItems(mContext, 10, 3, screenWidth, 2);
            // Keeps a 168:95 width-to-height ratio using integer math, so the remainder is
            // dropped: a width of 336 px gives 336*95/168 = 190 px, and a width of 100 px gives
            // 9500/168 = 56 px.
            int itemHeight = itemWidth * 95 / 168;
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            cardView.setLayoutParams(layoutParams);
        }

        @Override
        public void updateView(Object data, int postion) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(postion)}, this, changeQuickRedirect, false, 33459, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            FZHomeWrapper.Album course = (FZHomeWrapper.Album) data;
            // A second patch hook that takes the already-cast Album, so a patch can take over the
            // binding after the cast.
            if (PatchProxy.proxy(new Object[]{course, new Integer(postion)}, this, changeQuickRedirect, false, 33458, new Class[]{FZHomeWrapper.Album.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            titleText.setText(course.album_title);
            subtitleText.setText(course.sub_title);
            ChildImageLoader.getInstance().loadImage(mContext, coverImage, course.pic);
        }
    }
}
