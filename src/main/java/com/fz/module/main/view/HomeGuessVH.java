/*
 * Binds one home-page module that shows a horizontal row of album cards, each of which opens its
 * album when tapped. findView wires the views and sets up the sideways layout once. updateView
 * then runs on every bind: it refills the shared albums list from the HomeModule, rebuilds the
 * expose scroll listener and the adapter, and sets the title and the more button. The adapter, its
 * click handler and the expose callbacks all read the same albums and adapter fields, so these
 * must be set before any tap or scroll. Taps and first exposures are reported through the track
 * provider with fixed page and module labels.
 */
package com.fz.module.main.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeGuessAlbum;
import com.fz.module.main.data.bean.HomeModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeGuessVH extends MainModuleBaseViewHolder<Object> {
    public ImageView iconView;
    public TextView moreView;
    public RecyclerView recyclerView;
    public LinearLayout rootLayout;
    public TextView titleView;
    public HomeModule homeModule;
    public CommonRecyclerAdapter<HomeGuessAlbum> adapter;
    public OnItemExposeListener exposeListener;
    private RecyclerViewCheckVisibleScrollListener scrollListener;

    public List<HomeGuessAlbum> albums = null;

    /**
     * Builds the album screen intent from the dub provider using the tapped album's id, then tags
     * it with the tab and with homeModule.title, so updateView must have set homeModule first; an
     * index outside the list throws from list.get.
     */
    public void openAlbum(List<HomeGuessAlbum> list, int index) {
        // Each method first asks PatchProxy whether it handles the call; when the result reports
        // supported, the method returns at once and its own body is skipped.
        if (PatchProxy.proxy(new Object[]{list,index}, this, changeQuickRedirect, false, 34359, new Class[]{List.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = ProviderManager.getInstance().mDubProvider.openAlbum(mContext, list.get(index).id,"首页").putExtra("key_tab_from" , "首页")
                .putExtra("key_tab_module_from" , homeModule.title);
        mContext.startActivity(intent);
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 34356, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(itemView);
        iconView = itemView.findViewById(R.id.mImgIcon);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        rootLayout = itemView.findViewById(R.id.mLayoutRoot);
        titleView = itemView.findViewById(R.id.tv_title);
        moreView = itemView.findViewById(R.id.tv_more);

        // Cards scroll sideways and are not reversed; the decoration adds a gap of 3 dp, converted
        // to pixels, between them.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
        recyclerView.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mContext, 3), 0));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_home_guess_album;
    }

    @Override
    public void updateView(Object model, int position) {
        if (PatchProxy.proxy(new Object[]{model,position}, this, changeQuickRedirect, false, 34357, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model is cast without a type check, so every module bound here must be a HomeModule
        // or a ClassCastException is thrown.
        homeModule = (HomeModule) model;
        ChildImageLoader.getInstance().loadImage(mContext, iconView, homeModule.icon);
        // The same list object is kept across binds and cleared instead of replaced, so the click
        // handler, which reads the albums field, always sees the current cards.
        if (albums == null) {
            albums = new ArrayList<>();
        } else {
            albums.clear();
        }
        if (homeModule != null) {
            // With no guess albums the whole row is hidden and albums stays empty; the adapter is
            // still built below over the empty list.
            if (Utils.isListEmpty(homeModule.guess_album)) {
                rootLayout.setVisibility(View.GONE);
            } else {
                rootLayout.setVisibility(View.VISIBLE);
                albums.addAll(homeModule.guess_album);
            }
        }

        // The expose callbacks read the adapter field when they fire, so they see the adapter
        // created further down in this bind, not the one from the previous bind.
        exposeListener = new OnItemExposeListener() {
            @Override
            public void onItemViewVisible(boolean isShowing, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isShowing ? (byte) 1 : (byte) 0),new Integer(position) }, this, changeQuickRedirect, false, 34365, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // getItem's result is used as an ExposeItem, so HomeGuessAlbum must implement that
                // interface; null items are skipped.
                OnItemExposeListener.ExposeItem childAt = adapter.getItem(position);
                if (childAt != null) onExposeItemVisible(childAt, isShowing, position);

            }

            @Override
            public void onItemExpose(boolean isShowing, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isShowing ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 34366, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the showing edge is reported; an item leaving view sends nothing.
                if (isShowing) {
                    HomeGuessAlbum model = adapter.getItem(position);
                    if(model == null) return;
                    trackExpose(model);
                }
            }
        };
        // The old listener is dropped first; without this each rebind would add another listener
        // and the same card would be reported once for every bind so far.
        if (scrollListener != null) recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerViewCheckVisibleScrollListener(exposeListener);
        recyclerView.addOnScrollListener(scrollListener);

        // A fresh adapter wraps albums on every bind and replaces the old one on the view.
        createAdapter(albums);
        recyclerView.setAdapter(adapter);

        titleView.setText(homeModule.title);
        setupMoreButton(homeModule);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 34367, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The click is reported before the album opens, and both read the card from albums
                // by its adapter position.
                trackClick(albums.get(position), "点击");
                openAlbum(albums,position);
            }
        });
    }

    /**
     * Replaces any earlier listener on the more link; a tap reports the click and then opens the
     * home screen supplied by the study park provider.
     */
    public void setupMoreButton(HomeModule module) {
        if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 34360, new Class[]{HomeModule.class}, Void.TYPE).isSupported) {
            return;
        }
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34368, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Even when PatchProxy takes over, the click is still passed to the Sensors
                    // auto-track helper before returning.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Tracking failures are swallowed, so they cannot stop the navigation that
                // follows.
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_from", "首页TAB点击");
                    properties.put("nterbehavior", "点击");
                    properties.put("click_location", "我正在学查看更多");
                    ProviderManager.getInstance().mTrackProvider.track("new_home_page_video_modules", properties);
                } catch (Exception ignored) {
                }
                mContext.startActivity(ProviderManager.getInstance().mIStudyParkProvider.getHomeIntent(mContext, false));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Builds an adapter over data in which every card holder is created with a fixed width.
     */
    public void createAdapter(final List<HomeGuessAlbum> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 34361, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        adapter = new CommonRecyclerAdapter<HomeGuessAlbum>(data) {
            @Override
            public BaseViewHolder<HomeGuessAlbum> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 34369, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // The width is the screen width divided by 2.4 and truncated, so about two and a
                // half cards fit on screen; a 1080 px screen gives 450 px per card.
                int itemWidth = (int) ((float) FZUtils.getScreenWidth(HomeGuessVH.this.mContext) / 2.4f);
                return new HomeGuessVhItem(itemWidth);
            }
        };
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sends an app_video_click event with the album id, the title and the event type passed in;
     * any exception, such as one from a null album, is caught and dropped.
     */
    private void trackClick(HomeGuessAlbum guessAlbum, String type) {
        if (PatchProxy.proxy(new Object[]{guessAlbum,type}, this, changeQuickRedirect, false, 34362, new Class[]{HomeGuessAlbum.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            HashMap<String,Object> data = new HashMap<>();

            data.put("event_type", type);
            data.put("page", "首页");
            data.put("page_tab", "首页");
            data.put("album_id", guessAlbum.id);
            data.put("title", guessAlbum.album_title);
            data.put("page_module", "我正在学");
            data.put("comment_type", "专辑");

            ProviderManager.getInstance().mTrackProvider.track("app_video_click",data);
        } catch (Exception ignored){

        }
    }

    /**
     * Sends app_video_impression for one album with the same page labels as trackClick but an
     * album_title key; unlike trackClick it has no try block, so a failure in the track provider
     * propagates into the scroll listener.
     */
    private void trackExpose(HomeGuessAlbum guessAlbum) {
        if (PatchProxy.proxy(new Object[]{guessAlbum}, this, changeQuickRedirect, false, 34358, new Class[]{HomeGuessAlbum.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String,Object> data = new HashMap<>();
        data.put("page_module", "我正在学");
        data.put("page", "首页");
        data.put("page_tab", "首页");
        data.put("album_id", guessAlbum.id);
        data.put("album_title", guessAlbum.album_title);
        data.put("comment_type", "专辑");
        data.put("event_type", "曝光");
        ProviderManager.getInstance().mTrackProvider.track("app_video_impression", data);
    }

}
