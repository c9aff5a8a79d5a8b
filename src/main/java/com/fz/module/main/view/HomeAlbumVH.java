/*
 * Binds a home-feed album block: a title, a subtitle, an optional row of tag chips, and three
 * horizontal rows of course cards that drift sideways by themselves. updateView splits
 * album.course_list into top, middle and bottom lists with different starting orders, and it sizes
 * the card container from the screen width. It creates each row's adapter only on the first bind
 * and then reuses it. The holder is itself the Runnable that scrolls all three rows and reposts
 * itself on recyclerBottom. It is also the OnTouchListener on each row, which turns a short tap
 * into opening the album. updateView starts the loop, and the loop ends when the Activity context
 * is destroyed.
 */
package com.fz.module.main.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.base.view.AutoScrollCommonRecyclerAdapter;
import com.fz.module.main.data.bean.HomeAlbum;
import com.fz.module.main.data.bean.HomeCourse;
import com.fz.module.main.data.bean.HomeNatureBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页——专辑滚动模块
 */
public class HomeAlbumVH extends MainModuleBaseViewHolder<Object> implements Runnable, View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerTop;
    public RecyclerView recyclerMid;
    public RecyclerView recyclerBottom;
    public RecyclerView recyclerNature;
    public TextView titleText;
    public AppCompatTextView descText;
    /**
     * Created on the first bind and kept. Later binds only hand in new data through setDatas.
     */
    public AutoScrollCommonRecyclerAdapter<Object> topAdapter;
    public AutoScrollCommonRecyclerAdapter<Object> midAdapter;
    public AutoScrollCommonRecyclerAdapter<Object> bottomAdapter;
    /**
     * Cleared and refilled on every bind, then passed to the matching adapter through setDatas.
     */
    public List<Object> topList = new ArrayList<>();
    public List<Object> midList = new ArrayList<>();
    public List<Object> bottomList = new ArrayList<>();
    public List<HomeNatureBean> natureList = new ArrayList<>();

    public HomeAlbum album;
    /**
     * Width-to-height ratio of the card container: its height is (screen width − 24dp) divided by
     * this value.
     */
    public float aspectRatio = 1.295203F;
    /**
     * Position of the last ACTION_DOWN. ACTION_UP compares against it to tell a tap from a drag.
     */
    public float touchDownX;
    public float touchDownY;
    public CardView cardView;
    /**
     * 专辑标签
     */
    public CommonRecyclerAdapter natureAdapter;
    /**
     * Kept so the 6dp tag spacing is added to recyclerNature only once. Adding a new decoration on
     * each bind would stack extra gaps.
     */
    public DividerDecoration natureDecoration;

    /**
     * Prepares one course row. It is called only right after that row's adapter is created, so the
     * decoration and touch listener are never added twice.
     */
    public final void setupScrollRecycler(AutoScrollCommonRecyclerAdapter<Object> adapter, RecyclerView recyclerView) {

        if (PatchProxy.proxy(new Object[]{adapter, recyclerView}, this, changeQuickRedirect, false, 34316, new Class[]{AutoScrollCommonRecyclerAdapter.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        DividerDecoration dividerItemDecoration = new DividerDecoration(FZUtils.dpToPx(mContext, 9), 0);
        dividerItemDecoration.drawFirstDivider = true;
        recyclerView.addItemDecoration(dividerItemDecoration);
        // With nested scrolling off, the row's scrolling is not passed on to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // All three rows share this holder's onTouch, which opens the album on a tap and consumes
        // move events.
        recyclerView.setOnTouchListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_home_album;
    }

    @Override
    public void findView(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34310, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base holder's own lookup runs before the row views are found.
        super.findView(view);
        recyclerTop = view.findViewById(R.id.recyclerTop);
        recyclerMid = view.findViewById(R.id.recyclerMid);
        recyclerBottom = view.findViewById(R.id.recyclerBottom);
        recyclerNature = view.findViewById(R.id.recyclerNature);
        titleText = view.findViewById(R.id.textTitle);
        descText = view.findViewById(R.id.textDes);
        cardView = view.findViewById(R.id.mCardView);
    }

    @Override
    public void updateView(Object data, int adapterPosition) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(adapterPosition)}, this, changeQuickRedirect, false, 34311, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Anything other than a HomeAlbum, null included, returns early and leaves the previous
        // binding on screen.
        if (data == null || !(data instanceof HomeAlbum)) {
            return;
        }
        album = (HomeAlbum) data;
        // The lists are cleared before they are refilled, so a rebind does not append to the old
        // courses.
        topList.clear();
        midList.clear();
        bottomList.clear();

        //专辑标签
        if (!Utils.isListEmpty(album.album_nature)) {
            recyclerNature.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Example: a 1080px screen at density 3 gives (1080 − 72) / 1.295203 ≈ 778px. When
            // tags are shown, another 24dp (72px) is added, for 850px.
            int toHeight = (int) ((FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 24)) / aspectRatio);

            int height = FZUtils.dpToPx(mContext, 24) + toHeight;
            // The cast requires the card's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams.height = height;
            cardView.setLayoutParams(layoutParams);
            natureList.clear();
            natureList.addAll(album.album_nature);
            recyclerNature.setVisibility(View.VISIBLE);
            // A new tag adapter is built on every bind over natureList. The click listener reads
            // natureList at click time.
            natureAdapter = new CommonRecyclerAdapter<HomeNatureBean>(natureList) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder createViewHolder(int position) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 34317, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder) proxy.result;
                    }
                    return new AlbumNatureItemVh();
                }
            };
            if (natureDecoration == null) {
                natureDecoration = new DividerDecoration(FZUtils.dpToPx(mContext, 6), 0);
                recyclerNature.addItemDecoration(natureDecoration);
            }
            recyclerNature.setAdapter(natureAdapter);
            natureAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 34318, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The tapped tag's nature_id and nature_title go to the provider, which
                    // returns the Intent to start, with a fixed source label.
                    mContext.startActivity(ProviderManager.getInstance().mDubProvider.openNaturtAlbumActivity(mContext, natureList.get(position).nature_id, natureList.get(position).nature_title, "首页专辑标签"));
                }
            });
        } else {
            // Without tags the height is only the ratio part, e.g. 778px on the 1080px screen
            // above, and the tag row is removed from the layout.
            int height = (int) ((FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 24)) / aspectRatio);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            layoutParams.height = height;
            cardView.setLayoutParams(layoutParams);
            recyclerNature.setVisibility(View.GONE);
        }


        List<HomeCourse> mList = album.course_list;
        // A null course_list leaves all three rows empty, because the lists were cleared above.
        if (mList != null) {
            //数据不足4条时，使用Collections.shuffle打乱顺序
            if (mList.size() > 4) {
                // Example with 6 courses c0..c5: top and bottom both become c3,c4,c5,c0,c1,c2, and
                // the middle keeps c0..c5. The outer rows therefore start three cards ahead of the
                // middle one.
                topList.addAll(album.course_list.subList(3, album.course_list.size()));
                topList.add(album.course_list.get(0));
                topList.add(album.course_list.get(1));
                topList.add(album.course_list.get(2));

                midList.addAll(album.course_list.subList(0, album.course_list.size()));

                bottomList.addAll(album.course_list.subList(3, album.course_list.size()));
                bottomList.add(album.course_list.get(0));
                bottomList.add(album.course_list.get(1));
                bottomList.add(album.course_list.get(2));
            } else if (album.course_list.size() == 4) {
                // With exactly 4 courses, the outer rows are rotated by two, c2,c3,c0,c1, over a
                // middle row of c0..c3.
                topList.addAll(album.course_list.subList(2, 4));
                topList.add(album.course_list.get(0));
                topList.add(album.course_list.get(1));

                midList.addAll(album.course_list.subList(0, 4));

                bottomList.addAll(album.course_list.subList(2, 4));
                bottomList.add(album.course_list.get(0));
                bottomList.add(album.course_list.get(1));
            } else {
                // With 1 to 3 courses, every row gets all of them. Top and bottom are shuffled
                // independently, and the middle keeps the original order. An empty list leaves all
                // rows empty.
                topList.addAll(mList);
                Collections.shuffle(topList);
                midList.addAll(mList);
                bottomList.addAll(mList);
                Collections.shuffle(bottomList);
            }
        }
        titleText.setText(album.album_title);
        // An empty or null subtitle is shown as a single space.
        descText.setText(TextUtils.isEmpty(album.sub_title) ? " " : album.sub_title);


        // Cards scale a 213×120 design from a 375-wide screen. A 1080px screen gives 613px wide
        // and 345px tall.
        final int cardWidth = (int) (FZUtils.getScreenWidth(mContext) * 213.0F / 375.0F);
        final int cardHeight = (int) (cardWidth * 120.0F / 213.0F);

        if (topAdapter == null) {
            topAdapter = new AutoScrollCommonRecyclerAdapter<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<Object> createViewHolder(int position) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 34319, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder<Object>) proxy.result;
                    }
                    // The top row passes type 1 and a quarter of the card height, e.g. 86px for
                    // 345px. The middle row passes 0 with the full height, and the bottom row
                    // passes 2 with the quarter height.
                    return new HomeAlbumItemVH(1, cardWidth, (int) (cardHeight * 0.25f));
                }
            };
            setupScrollRecycler(topAdapter, recyclerTop);
        }
        // Data is set on every bind, whether the adapter is new or reused.
        topAdapter.setDatas(topList);

        if (midAdapter == null) {
            midAdapter = new AutoScrollCommonRecyclerAdapter<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<Object> createViewHolder(int position) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 34320, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder<Object>) proxy.result;
                    }
                    return new HomeAlbumItemVH(0, cardWidth, cardHeight);
                }
            };
            setupScrollRecycler(midAdapter, recyclerMid);
        }
        midAdapter.setDatas(midList);

        if (bottomAdapter == null) {
            bottomAdapter = new AutoScrollCommonRecyclerAdapter<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<Object> createViewHolder(int position) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 34321, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder<Object>) proxy.result;
                    }
                    return new HomeAlbumItemVH(2, cardWidth, (int) (cardHeight * 0.25f));
                }
            };
            setupScrollRecycler(bottomAdapter, recyclerBottom);
        }
        bottomAdapter.setDatas(bottomList);

        //先错开上下两行的初始滚动位置
        recyclerTop.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34322, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The bottom row is shifted 100dp and the top row 50dp, e.g. 300px and 150px at
                // density 3. The middle row stays at its start.
                recyclerBottom.scrollBy(FZUtils.dpToPx(HomeAlbumVH.this.mContext, 100), 0);
                recyclerTop.scrollBy(FZUtils.dpToPx(HomeAlbumVH.this.mContext, 50), 0);
            }
        }, 10);

        // 300ms after binding, the auto-scroll loop is started again. Both delayed posts go
        // through recyclerTop's message queue.
        recyclerTop.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34323, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                //开始自动滚动
                if (!PatchProxy.proxy(new Object[0], HomeAlbumVH.this, HomeAlbumVH.changeQuickRedirect, false, 34312, new Class[0], Void.TYPE).isSupported) {
                    try {
                        // Removing any pending run first stops a rebind from starting a second
                        // loop next to the one already posted.
                        recyclerBottom.removeCallbacks(HomeAlbumVH.this);
                        recyclerBottom.postDelayed(HomeAlbumVH.this, 100L);
                    } catch (Exception e) {
                    }
                }
            }
        }, 300);
    }


    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Apart from a patch taking over, the loop ends only when mContext is an Activity that has
        // been destroyed. With any other context it keeps reposting.
        if (mContext != null) {
            if (mContext instanceof Activity) {
                if (((Activity) mContext).isDestroyed()) {
                    FZLogger.debug("HomeAlbumVH", "检测到Activity销毁，终止线程");
                    return;
                }
            }
        }
        //三个RecyclerView同时移动
        recyclerBottom.smoothScrollBy(3, 0);
        recyclerMid.smoothScrollBy(3, 0);
        recyclerTop.smoothScrollBy(3, 0);
        // Each tick scrolls every row 3px and reposts after 160ms, about 19px per second per row.
        recyclerBottom.postDelayed(this, 160);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 34315, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Only ACTION_DOWN, ACTION_UP and ACTION_MOVE are handled. Other actions, such as
        // ACTION_CANCEL, fall through to return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 记录按下位置
            touchDownX = event.getX();
            touchDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // It counts as a tap only if the finger moved at most 10dp on both axes between down
            // and up, e.g. 30px at density 3. A longer movement opens nothing.
            if (Math.abs(touchDownX - event.getX()) <= FZUtils.dpToPx(mContext, 10) &&
                    Math.abs(touchDownY - event.getY()) <= FZUtils.dpToPx(mContext, 10)) {
                //几乎没有移动，只算点击

                mContext.startActivity(ProviderManager.getInstance().mDubProvider.openAlbum(mContext, album.id)
                        .putExtra("key_jump_from", "首页"));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true consumes each move event at this listener, so the RecyclerView's own
            // onTouchEvent does not handle it. Down and up events return false and still reach it.
            return true;
            //手指触摸并且移动
        }
        return false;
    }
}
