/*
 * Renders the home page's channel strip as a four-column grid of icon cells and routes each tap by
 * the channel's module string. Each bind reads the channel list from a HomeChannelWrapper,
 * rebuilds the grid adapter and layout manager through initAdapter, and then attaches the click
 * listener. Taps send a tracking event through the shared track provider and then open a web page,
 * an activity or a provider-supplied screen. The pageType passed at construction picks the
 * tracking tab label and is also forwarded when the album category screen opens.
 */
package com.fz.module.main.homepages.vh;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.clockIn.FZClockInActivity;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeChannelWrapper;
import com.fz.module.main.rank.FZRankActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public class HomeChannelVH extends BaseViewHolder<Object> {
    /**
     * Rebuilt on every updateView, so it is only valid after a bind and always wraps the most
     * recently bound channel list.
     */
    public CommonRecyclerAdapter<FZHomeWrapper.Channel> adapter;
    public RecyclerView recyclerView;
    public List<FZHomeWrapper.Channel> channels;
    /**
     * The value "1" selects the first tracking label in the click handlers; any other value, null
     * included, selects the second.
     */
    public String pageType;

    public HomeChannelVH(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public void findView(View view) {
        recyclerView = view.findViewById(R.id.rv_channel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_item_channel;
    }

    @Override
    public void updateView(Object pageData, int position) {
        // The item must be a HomeChannelWrapper, or the cast throws ClassCastException.
        channels = ((HomeChannelWrapper) pageData).channel;

        // initAdapter must run first, because it replaces the adapter that the listener below is
        // attached to.
        initAdapter();
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener reads the channels field when the tap happens, so it always sees
                // the list from the latest bind.
                switch (channels.get(position).module) {
                    case "scheme":
                        // A "scheme" channel is tracked with its own title, then its url opens in
                        // a web view.
                        if ("1".equals(pageType)) {
                            trackIconClick("首页", channels.get(position).title);
                        } else {
                            trackIconClick("语文", channels.get(position).title);
                        }
                        GlobalRouter.getInstance().startWebViewActivity(channels.get(position).url);
                        break;
                    case "show_top":
                        // 排行榜
                        trackHomeClick("排行榜");
                        openRank();
                        break;
                    case "cate":
                        // 专辑分类
                        openAlbumCategory();
                        if ("1".equals(pageType)) {
                            trackHomeClick("全部分类");
                        } else {
                            trackIconClick("语文", "全部分类");
                        }
                        break;
                    case "class":
                        // 班级
                        trackHomeClick("班级");
                        mContext.startActivity(ProviderManager.getInstance().mIClassServiceProvider.gotoLandClassMainWapperActivity(mContext));
                        break;
                    case "learn_park":
                        // 学习乐园
                        trackHomeClick("学习乐园");
                        mContext.startActivity(ProviderManager.getInstance().mIStudyParkProvider.getHomeIntent(mContext, false));
                        break;
                    case "sign":
                        // 今日打卡
                        trackHomeClick("今日打卡");
                        // The clock-in screen opens only when the login provider reports a
                        // non-guest user; for a guest, only the tracking event is sent.
                        if (!ProviderManager.getInstance().mLoginProvider.isGeusterUser(mContext, true)) {
                            mContext.startActivity(FZClockInActivity.createIntent(mContext));
                        }
                        break;
                    // "recite", "culture" and "ancient_poetry" all reach the web-view call below
                    // and then drop into the empty default. Any module not listed does nothing.
                    case "recite":
                        // 背诗
                    case "culture":
                    case "ancient_poetry":
                        // 古诗文
                        GlobalRouter.getInstance().startWebViewActivity(channels.get(position).url);
                    default:
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the "new_home_page_nterbehavior" event, with the given label as click_location and a
     * fixed click behaviour.
     */
    private void trackHomeClick(String clickLocation) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("click_location", clickLocation);
        map.put("nterbehavior", "点击");
        ProviderManager.getInstance().mTrackProvider.track("new_home_page_nterbehavior", map);
    }

    /**
     * Sends "app_page_click" with the page fixed, a variable tab and the tapped element's content,
     * typed as an icon.
     */
    private void trackIconClick(String pageTab, String elementsContent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", "首页");
        map.put("page_tab", pageTab);
        map.put("elements_type", "icon");
        map.put("elements_content", elementsContent);
        ProviderManager.getInstance()
                .mTrackProvider
                .track("app_page_click", map);
    }

    public void openAlbumCategory() {
        ProviderManager.getInstance().mISquareServiceProvider.startAlbumCategoryActivity(mContext, "", pageType);
    }

    public void openRank() {
        mContext.startActivity(new Intent(mContext, FZRankActivity.class));
    }

    public void initAdapter() {
        // Each call creates a fresh adapter over the current channels field, with one
        // ChannelSingleVH per cell.
        adapter = new CommonRecyclerAdapter<FZHomeWrapper.Channel>(channels) {
            @Override
            public BaseViewHolder<FZHomeWrapper.Channel> createViewHolder(int viewType) {
                return new ChannelSingleVH();
            }
        };
        // Four columns per row, so eight channels fill two rows.
        LinearLayoutManager classLayoutManager = new GridLayoutManager(mContext, 4);
        classLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(classLayoutManager);
    }


    /**
     * Inner class, so it shares the outer holder's mContext. It binds one channel cell: the title
     * text and the icon loaded from the channel's pic.
     */
    public class ChannelSingleVH extends BaseViewHolder<FZHomeWrapper.Channel> {
        public TextView nameText;
        public ImageView picView;

        @Override
        public void findView(View view) {
            nameText = view.findViewById(R.id.tv_pic_name);
            picView = view.findViewById(R.id.top_pic);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.module_home_item_channel_single;
        }

        @Override
        public void updateView(FZHomeWrapper.Channel data, int position) {
            nameText.setText(data.title);
            ChildImageLoader.getInstance().loadImage(mContext, picView, data.pic);
        }
    }
}
