/*
 * Shows recent dubbing works in two tabs, nearby and nationwide, and handles follow, praise and
 * navigation actions on them. onCreate takes any cached location from the application, starts a
 * LocationService, and builds the title bar and tabs. Each tab is an AutoLoadListView that pages
 * data through a DubbingArtLoader and draws rows with its own adapter. Each row passes its
 * DubbingArt through view tags into onClick. Follow changes are kept in followStates, flipped in
 * onLoadFinished, and applied back onto items whenever the adapters bind a row.
 */
package com.prilavex.child.peiyin.activity.dubbingart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils2;
import com.welvonor.publicutils.TimeFormatter;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.login.LoginHelper;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.prilavex.child.peiyin.activity.view.AutoLoadListView;
import com.prilavex.child.peiyin.activity.view.AutoLoadListView.ListDataSource;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.TabGroup;
import com.prilavex.child.peiyin.activity.view.TabGroup.TabItem;
import com.prilavex.child.peiyin.activity.view.TabGroup.TabListener;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.activity.view.TitleBar.TitleBarListener;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.AttentionTask;
import com.prilavex.child.peiyin.model.task.DelAttentionTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.service.location.LocationCallback;
import refactor.service.location.LocationInfo;
import refactor.service.location.LocationService;

import roboguice.inject.ContentView;

/**
 * 最新配音
 */
@ContentView(R.layout.activity_latest_dub)
@SuppressLint("InflateParams")
public class LatestDubArtActivity extends BaseActivity implements OnClickListener,
        TitleBarListener, OnLoadFinishListener, LocationCallback {

    private TitleBar titleBar;
    private List<View> tabViews = new ArrayList<View>();
    private List<TabItem> tabs = new ArrayList<TabItem>();
    private TabGroup tabLayout;
    private FrameLayout container;
    private LayoutInflater inflater;
    private Drawable locationIcon;
    /**
     * Both coordinates start at 0.0 until a location is known. The tab listener treats a longitude
     * at or below 0.0 as "no fix" and then skips refreshing the nearby tab.
     */
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private LocationService locationHelper;// 定位信息辅助类

    /**
     * The "Title" extra is read back in onCreate and shown in the TitleBar.
     */
    public static Intent newIntent(Context context,String title) {
        Intent intent = new Intent(context, LatestDubArtActivity.class);
        intent.putExtra("Title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application may already hold a location. If it returns null, the coordinates stay
        // 0.0 until onLocationInfoCallback supplies new ones.
        LocationInfo locationInfo = IShowDubbingApplication.getInstance().getLocationInfo();
        if (locationInfo != null) {
            latitude = locationInfo.getLatitude();
            longitude = locationInfo.getLongitude();
        }
        // One Drawable instance is shared by every nearby row. NearDubArtAdapter sets its bounds
        // again on each bind.
        locationIcon = getResources().getDrawable(R.drawable.location);
        locationHelper = new LocationService(this);
        // New coordinates reported later are applied in onLocationInfoCallback, which also reloads
        // the nearby list.
        locationHelper.start(false);
        inflater = LayoutInflater.from(this);
        // The activity is passed as the TitleBarListener, so the back icon ends up in onLeftClick,
        // which finishes the activity.
        titleBar = new TitleBar(this, getActionBar(), this, getIntent().getStringExtra("Title"), R.drawable.back, 0, null, null);
        titleBar.init();
        container = (FrameLayout)findViewById(R.id.container);
        // initTabs uses inflater and container, so both must be assigned before this call.
        initTabs();
    }

    @SuppressLint("InflateParams")
    protected void initTabs() {
        // loader type 1: nearby, 2: whole country
        loaders.add(new AutoLoadListView<DubbingArt>(this, new NearDubArtAdapter(), new DubbingArtLoader(1)));
        // Insertion order fixes the index mapping used throughout: index 0 is nearby (loader type
        // 1) and index 1 is nationwide (loader type 2). currentTab, onLoadFinished and
        // onLocationInfoCallback all index loaders by this position.
        loaders.add(new AutoLoadListView<DubbingArt>(this, new AllDubArtAdapter(), new DubbingArtLoader(2)));

        tabViews.add(loaders.get(0).getView());
        tabViews.add(loaders.get(1).getView());

        // Each TabItem pairs a header view built by createTabView with the list view at the same
        // index. This keeps tab index, tabViews index and loaders index aligned.
        tabs.add(new TabItem(createTabView(getResources().getString(R.string.intl_near)), tabViews.get(0)));
        tabs.add(new TabItem(createTabView(getResources().getString(R.string.intl_country)), tabViews.get(1)));

        // Both lists share one item-click listener, which opens the tapped work.
        for (AutoLoadListView<DubbingArt> loaderList : loaders) {
            loaderList.setItemClickListener(itemClickListener);
        }

        tabLayout = new TabGroup(this, tabs, tabListener);
        tabLayout.setPrefix("latest_message");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The TabGroup view fills the container in both directions.
        container.addView(tabLayout.getView(),params);
    }

    private View createTabView(String title) {
        // Inflating with a null parent means the layout's root layout params are not applied. The
        // TabGroup decides how the header is sized.
        View view = inflater.inflate(R.layout.tab_view_latest_dub, null);
        TextView titleTxt = (TextView)view.findViewById(R.id.title);
        titleTxt.setText(title);
        return view;
    }

    /**
     * The stat "type" is the tab index, not the loader type. On the nearby tab it sends "0", and
     * on the nationwide tab it sends "1".
     */
    private Map<String, String> buildStatParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(currentTab));
        return params;
    }

    @Override
    public void onClick(View v) {
        // The adapters tag each clickable child with its row's DubbingArt, so each case recovers
        // the item with getTag.
        switch (v.getId()) {
            case R.id.course_cover:
                trackEvent("latest_message_video", buildStatParams());
                DubbingArt dubbingArt = (DubbingArt)v.getTag();
                Navigator.getInstance().openDubbing(LatestDubArtActivity.this, dubbingArt.art_id);
                break;
            case R.id.praise:
                // When LoginChecker.check returns true, the click stops here and no stat or
                // request is sent.
                if (LoginChecker.check(true)) {
                    return;
                }
                trackEvent("latest_message_praise", buildStatParams());
                DubbingArt praiseArt = (DubbingArt)v.getTag();
                // The count and flag are changed locally before the request is sent. For example,
                // supports 5 with is_support 0 becomes 6 and 1, and PraiseTask then sends the new
                // value 1.
                if (praiseArt.is_support == 0) {
                    praiseArt.supports = praiseArt.supports + 1;
                    praiseArt.is_support = 1;
                    loaders.get(0).notifyChanged();
                } else {
                    praiseArt.supports = praiseArt.supports - 1;
                    praiseArt.is_support = 0;
                    loaders.get(0).notifyChanged();
                }
                new PraiseTask(this, praiseArt, praiseArt.is_support).execute();
                break;
            case R.id.avatar:
                trackEvent("latest_message_avatar", buildStatParams());
                DubbingArt attentionArt = (DubbingArt)v.getTag();
                SpaceNavigator.open(this, attentionArt.uid, attentionArt.nickname);
                break;
            case R.id.attention:
                if (LoginChecker.check(true)) {
                    return;
                }
                trackEvent("latest_message_attention", buildStatParams());
                DubbingArt dubbingArt2 = (DubbingArt)v.getTag();
                // The current follow flag is stored under the uid before the request.
                // onLoadFinished later flips it when called with that uid, for example 0 becomes
                // 1, and the adapters then show the followed label.
                followStates.put(dubbingArt2.uid, dubbingArt2.is_following);
                if (dubbingArt2.is_following == 0) {
                    // The activity is the task's finish listener, which is how onLoadFinished
                    // receives the uid.
                    AttentionTask attentionTask = new AttentionTask(this, dubbingArt2.uid, this);
                    attentionTask.execute();
                } else {
                    // Unfollowing asks for confirmation first. The dialog carries the uid back to
                    // attentionListener.onConfirm.
                    new ConfirmDialog(this, attentionListener,getResources().getString(R.string.intl_cancel_attention), dubbingArt2.uid).show();
                }
                break;
        }
    }

    /**
     * On confirm, DelAttentionTask runs with the activity as listener, so its completion reaches
     * onLoadFinished the same way a follow does. On cancel, nothing changes.
     */
    private ConfirmDialog.AttentionDialogListener attentionListener = new ConfirmDialog.AttentionDialogListener() {
        @Override
        public void onConfirm(int other_id) {
            DelAttentionTask delAttentionTask = new DelAttentionTask(LatestDubArtActivity.this, other_id, LatestDubArtActivity.this);
            delAttentionTask.execute();
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Sends one praise toggle without a progress dialog. getData performs the call through
     * requestPraise, and onTaskFinishedBase casts the returned object back to Result.
     */
    private class PraiseTask extends ProgressTask {

        private DubbingArt art;
        private int isSupport = 0;

        protected PraiseTask(Context context, DubbingArt art, int is_support) {
            super(context);
            this.art = art;
            this.isSupport = is_support;
            setShowProgressDialog(false);
        }

        protected Result requestPraise() throws Exception {
            // Both ids are converted to strings by concatenation, and isSupport is the value
            // already applied locally in onClick.
            return NetInterface.getInstance().addPraise(context, art.art_id + "", art.uid + "", isSupport);
        }

        protected void handlePraiseResult(Result result) {
            // Only CheckResult is invoked here. Its outcome does not roll back the local count
            // change made in onClick.
            if (Result.CheckResult(result, context)) {
            }
        }

        @Override
        protected Object getData() throws Exception {
            return requestPraise();
        }

        @Override
        protected void onTaskFinishedBase(Object result) {
            handlePraiseResult((Result)result);
        }
    }

    /**
     * Highlights the selected tab header and refreshes that tab's list.
     */
    private TabListener tabListener = new TabListener() {

        // Selected headers get an opaque gray background, and the previous one is reset to fully
        // transparent.
        private int selectedColor = 0xFFC8C8C8;
        private int normalColor = 0x00000000;

        @Override
        public void onTabChanged(int prev, int current) {
            // currentTab is updated first, so buildStatParams and onLoadFinished see the new tab.
            currentTab = current;
            tabs.get(prev).view.setBackgroundColor(normalColor);
            tabs.get(current).view.setBackgroundColor(selectedColor);
            ((TextView)tabs.get(prev).view.findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.dark_text_primary));
            ((TextView)tabs.get(current).view.findViewById(R.id.title)).setTextColor(0xFFFFFFFF);

            // The nearby tab is refreshed only when longitude is above 0.0. Without a fix it waits
            // for onLocationInfoCallback, whose reload fills it once coordinates arrive. Tab 1
            // always refreshes.
            if (!(currentTab == 0 && longitude <= 0.0)) {
                loaders.get(currentTab).refresh();
            }

        }
    };

    /**
     * Field initializers run before onCreate, so this list exists by the time initTabs fills it,
     * even though it is declared here.
     */
    private List<AutoLoadListView<DubbingArt>> loaders = new ArrayList<AutoLoadListView<DubbingArt>>();

    /**
     * Pages dubbing works from the endpoint selected by type.
     */
    private class DubbingArtLoader implements ListDataSource<DubbingArt> {
        // 0: followed users, 1: nearby, 2: whole country
        private int type = 0;

        public DubbingArtLoader(int type) {
            this.type = type;
        }

        @Override
        public List<DubbingArt> loadPage(int curPage, int pageFirstInAll, int pageSize) throws Exception {
            List<DubbingArt> list = null;
            switch (type) {
                case 0:
                    list = NetInterface.getInstance().getLatestDubbingListAttention(LatestDubArtActivity.this, curPage * pageSize, pageSize);
                    break;
                case 1:
                    // The coordinates are sent as strings built from the Double fields, so they
                    // are 0.0 until a location is known.
                    list = NetInterface.getInstance().getLatestDubbingListNear(LatestDubArtActivity.this, curPage * pageSize, pageSize, "" + latitude, "" + longitude);
                    break;
                case 2:
                    list = NetInterface.getInstance().getLatestDubbingListAll(LatestDubArtActivity.this, curPage * pageSize, pageSize);
                    break;
            }
            return list;
        }

        @Override
        public int getItemId(DubbingArt item) {
            return 0;
        }
    }

    private int currentTab = 0;

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Integer> followStates = new HashMap<Integer, Integer>();

    @Override
    public void onLoadFinished(String key, Object value) {
        // value is expected to be the uid of a followed or unfollowed user. key is ignored. 1 -
        // state flips 0 to 1 and 1 to 0, then the current tab's list is redrawn.
        if (followStates.containsKey(value)) {
            int follow_state = 1 - followStates.get(value);
            followStates.put((Integer)value, follow_state);
            loaders.get(currentTab).notifyChanged();
        }
    }

    /**
     * Row adapter for the nationwide tab. It reuses convertView with an AllViewHolder stored in
     * the view's tag.
     */
    public class AllDubArtAdapter extends BaseListAdapter<DubbingArt> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view=null;
            AllViewHolder holder = null;
            if (convertView == null) {
                view = inflater.inflate(R.layout.list_item_dub_art, null);
                holder = new AllViewHolder();
                bindViews(view, holder);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (AllViewHolder) view.getTag();
            }
            DubbingArt dubbingArt = items.get(position);
            holder.nameView.setText(dubbingArt.nickname);
            String area = LocationUtil.getAreaName(dubbingArt.area);
            String school_str = dubbingArt.school_str;
            // The "·" separator is added only when both the area name and school_str are
            // non-empty. For example, area "A" and school "B" give "A·B", and an empty school
            // gives just "A".
            String base = area + ((area != null && area.length() > 0 && school_str != null && school_str.length() > 0) ? "·" : "");
            base += school_str;
            holder.schoolView.setText(base);
            holder.viewCountView.setText(dubbingArt.views + "");
            try {
                // Keeps the first five characters of the formatted time. If the string is shorter,
                // substring throws, and the catch shows the whole formatted string instead.
                holder.issueTimeView.setText(TimeFormatter.format(dubbingArt.create_time).substring(0, 5));
            } catch (Exception e) {
                holder.issueTimeView.setText(TimeFormatter.format(dubbingArt.create_time));
            }
            holder.courseTitleView.setText(getResources().getString(R.string.intl_publish_left) + dubbingArt.course_title + getResources().getString(R.string.intl_publish_right));
            ImageLoader2.getInstance().display(holder.courseCoverView, dubbingArt.pic, R.drawable.default_pic, R.drawable.default_pic);
            holder.courseCoverView.setTag(dubbingArt);
            holder.courseCoverView.setOnClickListener(LatestDubArtActivity.this);
            ImageLoader2.getInstance().display(holder.avatarView, dubbingArt.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
            holder.avatarView.setTag(dubbingArt);
            holder.avatarView.setOnClickListener(LatestDubArtActivity.this);
            // 关注相关
            holder.attentionButton.setTag(dubbingArt);
            holder.attentionButton.setOnClickListener(LatestDubArtActivity.this);
            // The followStates value is written back into the item, so later binds and clicks see
            // the updated flag.
            if(followStates.containsKey(dubbingArt.uid)) {
                dubbingArt.is_following = followStates.get(dubbingArt.uid);
            }
            // A followed user who also has is_follow == 1 gets the mutual label; any other
            // followed user gets the plain followed label.
            if (dubbingArt.is_following == 1) {
                if(dubbingArt.is_follow == 1) {
                    holder.attentionButton.setText(getResources().getString(R.string.intl_attention_eachother));
                }else {
                    holder.attentionButton.setText(getResources().getString(R.string.intl_attentioned));
                }
                holder.attentionButton.setBackgroundResource(R.drawable.attentioned_bg);
            } else {
                holder.attentionButton.setText(getResources().getString(R.string.intl_attention));
                holder.attentionButton.setBackgroundResource(R.drawable.attentions_bg);
            }
            // The follow button is hidden for the signed-in user's own works. INVISIBLE keeps its
            // space, so row layouts stay aligned.
            if (dubbingArt.uid == NetInterface.getInstance().getUid()) {
                holder.attentionButton.setVisibility(View.INVISIBLE);
            } else {
                holder.attentionButton.setVisibility(View.VISIBLE);
            }
            return view;
        }

        /**
         * Looks up each child view once per inflated row, so reused rows skip findViewById.
         */
        private void bindViews(View view, AllViewHolder holder) {
            holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.schoolView = (TextView) view.findViewById(R.id.school);
            holder.attentionButton = (Button) view.findViewById(R.id.attention);
            holder.issueTimeView = (TextView) view.findViewById(R.id.issue_time);
            holder.courseTitleView = (TextView) view.findViewById(R.id.course_title);
            holder.courseCoverView = (ImageView) view.findViewById(R.id.course_cover);
            holder.viewCountView = (TextView) view.findViewById(R.id.view_count);
        }

        private class AllViewHolder {
            public ImageView avatarView;
            public TextView nameView;
            public TextView schoolView;
            public Button attentionButton;
            public TextView issueTimeView;
            public TextView courseTitleView;
            public ImageView courseCoverView;
            public TextView viewCountView;
        }
    }

    /**
     * Row adapter for the nearby tab. It uses the same layout as the nationwide adapter but shows
     * distance with a location icon in the school field. Any Throwable during binding is printed,
     * and the possibly partly bound view is still returned.
     */
    class NearDubArtAdapter extends BaseListAdapter<DubbingArt> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            NearViewHolder holder = null;
            if (convertView == null) {
                view = inflater.inflate(R.layout.list_item_dub_art, null);
                holder = new NearViewHolder();
                bindViews(view, holder);
                view.setTag(holder);
            } else {
                holder = (NearViewHolder) view.getTag();
            }
            try {
                DubbingArt dubbingArt = items.get(position);
                holder.nameView.setText(dubbingArt.nickname);
                // Distance is computed from the activity's current coordinates and the item's lon
                // and lat, passed in that order.
                holder.schoolView.setText(ViewUtils.formatDistance(LatestDubArtActivity.this, latitude, longitude, dubbingArt.lon, dubbingArt.lat));
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds (10 by
                // 14 dp) must be set before it is called.
                locationIcon.setBounds(0, 0, ViewUtils.dp(10), ViewUtils.dp(14));
                holder.schoolView.setCompoundDrawables(locationIcon, null, null, null);
                holder.schoolView.setCompoundDrawablePadding(ViewUtils.dp(5));
                holder.viewCountView.setText(dubbingArt.views + "");
                try {
                    holder.issueTimeView.setText(TimeFormatter.format(dubbingArt.create_time).substring(0, 5));
                } catch (Exception e) {
                    holder.issueTimeView.setText(TimeFormatter.format(dubbingArt.create_time));
                }
                holder.courseTitleView.setText(getResources().getString(R.string.intl_publish_left) + dubbingArt.course_title + getResources().getString(R.string.intl_publish_right));
                Logger.d("", "MyNearAdapter pic = " + dubbingArt.pic);
                ImageLoader2.getInstance().display(holder.courseCoverView, dubbingArt.pic, R.drawable.default_pic, R.drawable.default_pic);
                holder.courseCoverView.setTag(dubbingArt);
                holder.courseCoverView.setOnClickListener(LatestDubArtActivity.this);
                ImageLoader2.getInstance().display(holder.avatarView, dubbingArt.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
                holder.avatarView.setTag(dubbingArt);
                holder.avatarView.setOnClickListener(LatestDubArtActivity.this);
                // 关注 相关
                holder.attentionButton.setTag(dubbingArt);
                holder.attentionButton.setOnClickListener(LatestDubArtActivity.this);
                if(followStates.containsKey(dubbingArt.uid)) {
                    dubbingArt.is_following = followStates.get(dubbingArt.uid);
                }
                if (dubbingArt.is_following == 1) {
                    if(dubbingArt.is_follow == 1) {
                        holder.attentionButton.setText(getResources().getString(R.string.intl_attention_eachother));
                    }else {
                        holder.attentionButton.setText(getResources().getString(R.string.intl_attentioned));
                    }
                    holder.attentionButton.setBackgroundResource(R.drawable.attentioned_bg);
                } else {
                    holder.attentionButton.setText(getResources().getString(R.string.intl_attention));
                    holder.attentionButton.setBackgroundResource(R.drawable.attentions_bg);
                }
                if (dubbingArt.uid == NetInterface.getInstance().getUid()) {
                    holder.attentionButton.setVisibility(View.INVISIBLE);
                } else {
                    holder.attentionButton.setVisibility(View.VISIBLE);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return view;
        }

        private class NearViewHolder {
            public ImageView avatarView;
            public TextView nameView;
            public TextView schoolView;
            public Button attentionButton;
            public TextView issueTimeView;
            public TextView courseTitleView;
            public ImageView courseCoverView;
            public TextView viewCountView;
        }

        private void bindViews(View view, NearViewHolder holder) {
            holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.schoolView = (TextView) view.findViewById(R.id.school);
            holder.issueTimeView = (TextView) view.findViewById(R.id.issue_time);
            holder.courseTitleView = (TextView) view.findViewById(R.id.course_title);
            holder.courseCoverView = (ImageView) view.findViewById(R.id.course_cover);
            holder.viewCountView = (TextView) view.findViewById(R.id.view_count);
            holder.attentionButton = (Button) view.findViewById(R.id.attention);
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * For the jump_to_me view, a tourist account gets a toast and the binding tip, and any other
     * account is sent to the login screen.
     */
    public void jump_to(View v) {
        switch (v.getId()) {
            case R.id.jump_to_me:
                if (loginHelper.isTourist()) {
                    ToastUtils2.show(this, R.string.intl_tourist_binding);
                    Navigator.getInstance().openBindingTip(LatestDubArtActivity.this);
                }else {
                    Navigator.getInstance().openLogin(LatestDubArtActivity.this);
                }

                break;
        }
    }

    /**
     * Opens the tapped work. If the adapter item cannot be cast to DubbingArt, the click is
     * ignored, and a null item is also ignored.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            DubbingArt dubbingArt = null;
            try {
                dubbingArt = (DubbingArt)parent.getAdapter().getItem(position);
            } catch (Exception ex) {
                return;
            }
            if (dubbingArt != null) {
                trackEvent("latest_message_video", buildStatParams());
                Navigator.getInstance().openDubbing(LatestDubArtActivity.this, dubbingArt.art_id);
            }

        }
    };

    private LoginHelper loginHelper = new LoginHelper();

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onLocationInfoCallback(String locatorType, LocationInfo locationInfo) {
        latitude = locationInfo.getLatitude();
        longitude = locationInfo.getLongitude();
        loaders.get(0).reload();
    }
}
