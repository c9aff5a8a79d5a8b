/*
 * Shows three tabbed, paged lists of dubbing works. The followed tab is fed by
 * getLatestDubbingListAttention, the near tab by getLatestDubbingListNear using the device's
 * longitude and latitude, and the all tab by getLatestDubbingListAll. From any list the user can
 * open a work, open an author's space, follow or unfollow authors, and praise works. Each tab
 * pairs a pull-to-refresh list with a LoadMoreListViewHelper at the same index in helpers, and
 * MyLoadData turns the helper's paging request into the matching network call. Row views come from
 * MyAttentionAdapter, MyNearAdapter and the activity's own getView, and all of them route clicks
 * back to onClick. Follow changes are kept per uid in maps, flipped in OnResultSuccess and
 * reapplied on each row bind, while curTab decides which helper is refreshed, clicked or redrawn.
 */
package com.prilavex.child.peiyin.hotRank;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.login.LoginActivity;
import com.prilavex.child.peiyin.login.LoginCtrl;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.services.location.BDLocation;
import com.prilavex.child.peiyin.services.location.LocationInfo;
import com.prilavex.child.peiyin.services.location.OnLocationListener;
import com.prilavex.child.peiyin.setting.PersonInfoActivity;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.task.AttentionTask;
import com.prilavex.child.peiyin.task.DelAttentionTask;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.IResuleSuccess;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.ActionBarViewHelper.OnActionBarButtonClick;
import com.prilavex.child.peiyin.view.CustomTabViewHelper;
import com.prilavex.child.peiyin.view.CustomTabViewHelper.OnCustomTabChangerListener;
import com.prilavex.child.peiyin.view.CustomTabViewHelper.TabAndContentView;
import com.prilavex.child.peiyin.view.LoadMoreListViewHelper;
import com.prilavex.child.peiyin.view.LoadMoreListViewHelper.ILoadMore;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.view.adapter.BaseListAdapterWithGetViewInterface.GetCountAndView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.ContentView;

/**
 * The activity serves as the third tab's row adapter and as the click listener for every row
 * control. It is also the refresh listener for all three lists, the success callback for follow
 * tasks, the location listener for the near tab and the action bar button handler.
 */
@SuppressLint("InflateParams")
@ContentView(R.layout.activity_latest_dub)
public class LatestDubArtActivity extends BaseActivity implements OnClickListener, GetCountAndView<DubbingArt>, OnRefreshListener<ListView>, IResuleSuccess, OnLocationListener, OnActionBarButtonClick {

    /**
     * Injected by annotation but also assigned explicitly in onCreate, before initView adds the
     * tab host to it.
     */
    @ViewInject(R.id.container)
    private FrameLayout flContainer;
    private ActionBarViewHelper actionBarViewHelper;
    /**
     * Filled in initView in the order followed, near, all; that order fixes the tab indices 0, 1
     * and 2 used by the tab listener, MyLoadData and helpers.
     */
    private List<TabAndContentView> tabAndContentViews = new ArrayList<TabAndContentView>();
    private CustomTabViewHelper customTabViewHelper;
    /**
     * Runs on each tab switch. It first records the new index in curTab so later refreshes, item
     * clicks and redraws target the right helper, then moves the highlight from the previous tab
     * to the new one and reports a tab-specific event.
     */
    private OnCustomTabChangerListener changerListener = new OnCustomTabChangerListener() {
        // ARGB values: the selected tab gets an opaque grey background and the others a fully
        // transparent one.
        private int selectColor = 0xffc8c8c8;
        private int unSelectColor = 0x00000000;

        @Override
        public void OnTabChangerListener(int pre, int cur) {
            LatestDubArtActivity.this.curTab = cur;
            // pre and cur index tabAndContentViews directly, so they must lie between 0 and 2.
            tabAndContentViews.get(pre).tabView.setBackgroundColor(unSelectColor);
            tabAndContentViews.get(cur).tabView.setBackgroundColor(selectColor);
            ((TextView)tabAndContentViews.get(pre).tabView.findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.text_black));
            ((TextView)tabAndContentViews.get(cur).tabView.findViewById(R.id.title)).setTextColor(0xffffffff);
            // Only the three known indices log an event; any other value logs nothing.
            if (LatestDubArtActivity.this.curTab == 0){
            	IShowDubbingApplication.getInstance().youmengEvent("event_id_newdub_attens_click");
            }else if(LatestDubArtActivity.this.curTab == 1){
            	IShowDubbingApplication.getInstance().youmengEvent("event_id_newdub_school_click");
            }else if(LatestDubArtActivity.this.curTab == 2){
            	IShowDubbingApplication.getInstance().youmengEvent("event_id_newdub_all_click");
            }
        }
    };

    /**
     * One helper per tab, added in the same loop that builds the lists, so after initView
     * helpers.get(curTab) is the visible tab's helper.
     */
    private List<LoadMoreListViewHelper<DubbingArt>> helpers = new ArrayList<LoadMoreListViewHelper<DubbingArt>>();
    /**
     * Used by the unfollow confirmation dialog opened from onClick. A positive answer starts
     * DelAttentionTask for that uid with the activity as its callback, so a success flips the map
     * entry in OnResultSuccess; a negative answer does nothing.
     */
    private SimpleAlertDialog.onButtonClickDelAttention buttonClick = new SimpleAlertDialog.onButtonClickDelAttention() {
        @Override
        public void onPosBtnClick(int uid) {
            new DelAttentionTask(LatestDubArtActivity.this, uid, LatestDubArtActivity.this).execute();
        }

        @Override
        public void onNegBtnClick() {

        }
    };
    /**
     * Consulted only in jump_to, to tell guest users from logged-in ones.
     */
    private LoginCtrl loginCtrl = new LoginCtrl();

    /**
     * Index of the visible tab, starting at the followed tab; written only by changerListener.
     */
    private int curTab = 0;

    /**
     * Maps an author uid to that author's follow flag as it stood when the follow button was last
     * tapped. OnResultSuccess flips the value after a task succeeds, and each bind copies the
     * entry over the item's is_following. The new state therefore survives redraws and shows on
     * every row by that author in the near and all tabs.
     */
    @SuppressLint("UseSparseArrays")
	private HashMap<Integer, Integer> maps = new HashMap<Integer, Integer>();
    /**
     * Started in onCreate; its result comes back through onLocationInfoCallback.
     */
    private BDLocation bdLocation;
	private LayoutInflater layoutInflater;
	/**
	 * Location icon drawn to the left of the distance text in the near tab; loaded once and shared
	 * by all of its rows.
	 */
	private Drawable locationDrawable;

    /**
     * Builds the launch intent; the "Title" extra is read back in onCreate as the action bar
     * title.
     */
    public static Intent createIntent(Context context, String title){
        Intent it = new Intent(context, LatestDubArtActivity.class);
        it.putExtra("Title", title);
        return it;
    }

    /**
     * Boxed, so they stay null until a stored or fresh location is known; the near tab's request
     * and its distance text both read them.
     */
    private Double lon;
    private Double lat;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A stored location, if present, seeds lon and lat so the near tab can load before a fresh
		// fix arrives.
		LocationInfo info = IShowDubbingApplication.getInstance()
				.getLocationInfo();
		if(info != null){
			lon = info.getLontitude();
			lat = info.getLatitude();
		}
		locationDrawable = this.getResources().getDrawable(R.drawable.location);
		// Asks for a fresh location; when it arrives, onLocationInfoCallback replaces lon and lat
		// and resets the near tab.
		bdLocation = new BDLocation(this);
		bdLocation.getLocationInfo(false);
		// Must be set before initView, since createTab and every adapter inflate through it.
		layoutInflater = LayoutInflater.from(this);
        // Back icon on the left; its click reaches onLeftButtonClick, which closes the screen.
        actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, getIntent().getStringExtra("Title"), R.drawable.back, 0, null, null);
        actionBarViewHelper.show();
        flContainer = (FrameLayout) findViewById(R.id.container);
        // Runs last, because it needs the inflater, the container and the action bar set up above.
        initView();
	}

	@SuppressLint("InflateParams")
	protected void initView() {

        // Each entry pairs a tab header from createTab with that tab's own list layout. The
        // layouts differ, but each must hold the list, progressbar and ll_no_art ids looked up
        // later.
        tabAndContentViews.add(new TabAndContentView(createTab(getResources().getString(R.string.intl_attention))
                , layoutInflater.inflate(R.layout.listview_pulltorefresh_attention, null)));
        tabAndContentViews.add(new TabAndContentView(createTab(getResources().getString(R.string.intl_near))
                , layoutInflater.inflate(R.layout.listview_pulltorefresh_school, null)));
        tabAndContentViews.add(new TabAndContentView(createTab(getResources().getString(R.string.intl_country))
        				, layoutInflater.inflate(R.layout.listview_pulltorefresh, null)));

        // i counts the tabs; each branch passes i to MyLoadData and then increments it, so the
        // first list gets tab 0, the second tab 1 and the third tab 2.
        int i = 0;
        for (TabAndContentView t : tabAndContentViews) {
            t.contentView.findViewById(R.id.progressbar).setVisibility(View.GONE);
            PullToRefreshListView listView = (PullToRefreshListView)t.contentView.findViewById(R.id.list);
            // Clicks and dividers go on the inner ListView, not on the pull-to-refresh wrapper.
            ListView lv = listView.getRefreshableView();
            lv.setOnItemClickListener(clickListener);
            lv.setDivider(getResources().getDrawable(R.drawable.buttom_line));
            // Tab 0 uses the praise-enabled MyAttentionAdapter, tab 1 the distance-showing
            // MyNearAdapter, and tab 2 the activity's own getView.
            if (i == 0) {
                helpers.add(new LoadMoreListViewHelper<DubbingArt>(this, new MyAttentionAdapter(), new MyLoadData(i++), lv));
            }
            else if(i == 1) {
            	helpers.add(new LoadMoreListViewHelper<DubbingArt>(this, new MyNearAdapter(), new MyLoadData(i++), lv));
            } else{
            	helpers.add(new LoadMoreListViewHelper<DubbingArt>(this, this, new MyLoadData(i++), lv));
            }
            // All three lists share one refresh listener; onRefresh picks the tab through curTab.
            listView.setOnRefreshListener(this);
        }

        // Receives the filled tab list, so every tab must be added before this is constructed.
        customTabViewHelper = new CustomTabViewHelper(this, tabAndContentViews, changerListener);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        flContainer.addView(customTabViewHelper.getView(), params);
	}

	/**
	 * Inflates a fresh tab header and sets its title; the tab listener later finds this same title
	 * view to recolour it.
	 */
	private View createTab(String name) {
		View tabView = layoutInflater.inflate(R.layout.tab_view_latest_dub, null);
        TextView title = (TextView) tabView.findViewById(R.id.title);
        title.setText(name);
        return tabView;
	}

	@Override
	public void onResume() {
	    super.onResume();
	}

	/**
	 * Each row control stores its DubbingArt in its tag, so every case reads the item back from
	 * the clicked view.
	 */
	@Override
	public void onClick(View v) {
	    switch (v.getId()){
	    case R.id.course_cover:
	    	DubbingArt art = (DubbingArt)v.getTag();
	    	startActivity(HotRankInfoActivity.createIntent(this, art.getId()));
	    	break;
	    // Opens the author's space with the item's uid and nickname.
	    case R.id.avatar:
	    	art = (DubbingArt)v.getTag();
	    	SpaceActivity.start(this, art.uid, art.nickname);
	    	break;
	    // Visitors get no action. The current follow flag is stored in maps before any task runs,
	    // so OnResultSuccess has a value to flip. For example, tapping an unfollowed uid 42 stores
	    // 42→0 and starts AttentionTask; if the task reports 42 as its result, the entry becomes 1
	    // and the button redraws as followed.
	    case R.id.attention:
	    	if (!NetInterface.getInstance().checkIsVisitor()) {
	    		IShowDubbingApplication.getInstance().youmengEvent("event_id_newdub_attention_click");
			art = (DubbingArt)v.getTag();
			maps.put(art.uid, art.is_following);
			// A flag of 0 follows at once; any other value asks for confirmation before
			// unfollowing.
			if(art.is_following == 0){
				new AttentionTask(this, art.uid, this).execute();
			}else{
				new SimpleAlertDialog(this, buttonClick, getResources().getString(R.string.intl_cancel_attention), art.uid).show();
			}
	    	}
	    	break;
	    // The local count and flag change only when the item is not yet praised: supports 7
	    // becomes 8 and is_support becomes 1. The PraiseTask request is sent in both cases.
	    case R.id.praise:
			if (!NetInterface.getInstance().checkIsVisitor()) {
	    		DubbingArt dubbingArt = (DubbingArt)v.getTag();
	    		if(dubbingArt.is_support == 0){
	    		dubbingArt.supports++;
	    		dubbingArt.is_support = 1;
	    		// Redraws helper 0, the followed tab, which is the only tab whose rows show the
	    		// praise control.
	    		helpers.get(0).reflash();
	    		}
	    		new PraiseTask(this, dubbingArt).execute();
			}
			break;
		default:
			break;

	    }
	}

	/**
	 * Paging source for one tab; the tab index given at construction picks which network list is
	 * requested.
	 */
	private class MyLoadData implements ILoadMore<DubbingArt> {
        private int tab = 0;

        public MyLoadData(int filter) {
            tab = filter;
        }

        @Override
        public List<DubbingArt> loadData(int from, long timestamp, int count) throws Exception {
            List<DubbingArt> dubbingList = null;
            // An index outside 0 to 2 leaves the list null.
            switch (tab) {
                case 0:
                	dubbingList = NetInterface.getInstance().getLatestDubbingListAttention(LatestDubArtActivity.this  , from * count, count);
                    break;
                case 1:
                    // The near request sends lon and lat as text built with String.valueOf.
                    dubbingList = NetInterface.getInstance().getLatestDubbingListNear(LatestDubArtActivity.this  , from * count, count, ""+String.valueOf(lon), ""+String.valueOf(lat));
                    break;
                case 2:
                    dubbingList = NetInterface.getInstance().getLatestDubbingListAll(LatestDubArtActivity.this , from * count, count);
                    break;
            }
            return dubbingList;
        }

        @Override
        public int getSourceId(DubbingArt t) {
            // Returns 0 for every item.
            return 0;
        }

		/**
		 * hasNoData shows or hides the ll_no_art view of this loader's own tab; hiding uses
		 * INVISIBLE, so the view keeps its space.
		 */
		@Override
		public void onHasNoData(boolean hasNoData) {
			// The empty-view visibility is set in the content view of the tab that reports it.
			tabAndContentViews.get(tab).contentView.findViewById(R.id.ll_no_art)
					.setVisibility(hasNoData ? View.VISIBLE : View.INVISIBLE);
            
		}
    }

    /**
     * Only the jump_to_me id is handled. Guest users see a toast and go to the login screen;
     * everyone else opens the personal info screen.
     */
    public void jump_to(View view){
        int id = view.getId();
        switch(id){
        case R.id.jump_to_me:
            if(loginCtrl.isGuestUser()){
                ToastUtils.show(this, R.string.intl_tourist_binding);
                Intent login = new Intent(this, LoginActivity.class);
                startActivity(login);
            }else {
                startActivity(new Intent(this, PersonInfoActivity.class));
            }
            break;
        }
    }

    /**
     * Shared by all three lists; it reads the visible tab's data through curTab.
     */
    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	// Position 0 is ignored and position n opens data entry n-1, so position 3 opens
        	// data.get(2). Positions past the data size do nothing.
        	if (position == 0) {
				return;
			}
        	if(position <= helpers.get(curTab).data.size()){
        		startActivity(HotRankInfoActivity.createIntent(LatestDubArtActivity.this, helpers.get(curTab).data.get(position-1).getId()));
        	}
        }
    };
    /**
     * Ends the pull animation at once, then calls resetState on the visible tab's helper.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        refreshView.onRefreshComplete();
        helpers.get(curTab).resetState();
    }

    /**
     * Row view cache for the all tab, stored in the row's tag so recycled rows skip findViews.
     */
    private class ViewHolder {
        public NetworkImageView ivCover;
        public NetworkImageView ivAvatar;
        public TextView tvName;
        public TextView tvSchool;
        public Button button;
        public TextView tvWord;
        public TextView tvTime;
        public TextView tvTitle;
    }

    @Override
    public int getCount(List<DubbingArt> datas) {
        return datas.size();
    }

    @Override
    public View getView(List<DubbingArt> datas, int position, View v, ViewGroup vg) {
        ViewHolder holder;
        if (v == null) {
            v = layoutInflater.inflate(R.layout.list_item_dub_art, null);
            holder = new ViewHolder();
            findViews(v, holder);
            holder.ivCover.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
            holder.ivAvatar.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        DubbingArt dubbingArt = datas.get(position);
        holder.tvName.setText(dubbingArt.nickname);
        StringBuilder sb = new StringBuilder();
		String province = LocationUtil.getProvince(dubbingArt.area);
		String school = dubbingArt.school_str;
		// The dot separator appears only when both province and school are non-empty: province A
		// and school B give "A·B", while an empty school gives just "A".
		String text = (province != null && province.length() > 0
	    		&& school != null &&  school.length() > 0)?"·": "";
		sb.append(province);
		sb.append(text);
		sb.append(school);
		holder.tvSchool.setText(sb.toString());
		holder.tvWord.setText("" + dubbingArt.views);
		// Shows the first five characters of the relative date; a shorter string makes substring
		// throw, and the catch then shows the whole string.
		try{
		holder.tvTime.setText(DateFormatUtil.getRelativeDate(dubbingArt.create_time).substring(0, 5));
		}catch (Exception e) {
			holder.tvTime.setText(DateFormatUtil.getRelativeDate(dubbingArt.create_time));
		}
        // The course title is wrapped between the left and right publish strings.
        holder.tvTitle.setText(getResources().getString(R.string.intl_publish_left) + dubbingArt.course_title +getResources().getString(R.string.intl_publish_right));

        // 设置图片
        holder.ivCover.setDefaultImageResId(R.drawable.default_pic);
        // A tap on the cover reaches onClick, which opens the work's info screen.
        holder.ivCover.setImageUrl(dubbingArt.pic, IShowDubbingApplication.getInstance().getImageLoader());
        holder.ivCover.setTag(dubbingArt);
        holder.ivCover.setOnClickListener(this);

        holder.ivAvatar.setDefaultImageResId(0);
        holder.ivAvatar.setImageUrl(dubbingArt.avatar, IShowDubbingApplication.getInstance().getImageLoader());
        holder.ivAvatar.setTag(dubbingArt);
        holder.ivAvatar.setOnClickListener(this);

        // The button keeps the item so onClick can read its uid and follow flag.
        holder.button.setTag(dubbingArt);
        holder.button.setOnClickListener(this);

        //判断是否关注
        if (maps.containsKey(dubbingArt.uid)) {
        	// The locally flipped state takes priority over the server value and is written into
        	// the item itself, so onClick sees it on the next tap.
        	dubbingArt.is_following = maps.get(dubbingArt.uid);
        }

        // Followed with is_follow also 1 shows the mutual label, followed alone shows the followed
        // label, and anything else shows the follow label.
        if(dubbingArt.is_following == 1){
        	if(dubbingArt.is_follow == 1){
        		holder.button.setText(getResources().getString(R.string.intl_attention_eachother));
        	}else{
                holder.button.setText(getResources().getString(R.string.intl_attentioned));
        	}
        	holder.button.setBackgroundResource(R.drawable.attentioned_bg);
        }else{
        	holder.button.setText(getResources().getString(R.string.intl_attention));
    		holder.button.setBackgroundResource(R.drawable.attentions_bg);

        }
        //是自己时不显示按钮
        if (dubbingArt.uid == NetInterface.getInstance().getUid()) {
			// INVISIBLE keeps the row layout fixed; the else branch is needed because a recycled
			// row may have been hidden before.
			holder.button.setVisibility(View.INVISIBLE);
		}else {
			holder.button.setVisibility(View.VISIBLE);
		}
        return v;
    }

    /**
     * Fills the holder for the all tab's rows; praise views are not looked up here.
     */
    private void findViews(View v, ViewHolder holder) {
        holder.ivAvatar = (NetworkImageView)v.findViewById(R.id.avatar);
        holder.tvName = (TextView)v.findViewById(R.id.name);
        holder.tvSchool = (TextView)v.findViewById(R.id.school);
        holder.button = (Button) v.findViewById(R.id.attention);
        holder.tvTime = (TextView)v.findViewById(R.id.issue_time);
        holder.tvTitle = (TextView)v.findViewById(R.id.course_title);
        holder.ivCover = (NetworkImageView)v.findViewById(R.id.course_cover);
        holder.tvWord = (TextView)v.findViewById(R.id.view_count);
    }

	/**
	 * The result is cast to Integer and used as a uid key, so only uids recorded by onClick are
	 * flipped. For example, 42→1 becomes 42→0 after an unfollow succeeds, and the visible tab is
	 * redrawn; a result not in the map is ignored.
	 */
	@Override
	public void OnResultSuccess(Object result) {
		if (maps.containsKey((Integer)result)) {
			maps.put((Integer)result, 1 - maps.get((Integer)result));
			helpers.get(curTab).reflash();
		}
	}

	/**
	 * Sends a praise for one work in the background, without a progress dialog.
	 */
	private class PraiseTask extends ProgressTask<Result>{
		private DubbingArt dubbingArt;
		protected PraiseTask(Context context, DubbingArt dubbingArt) {
			super(context);
			this.dubbingArt = dubbingArt;
			setShowProgressDialog(false);
		}

		@Override
		protected Result getData() throws Exception {
			// The work id and author uid are sent as decimal strings.
			Result result = NetInterface.getInstance().addPraise(context, dubbingArt.id+"", dubbingArt.uid+"");
			return result;
		}

		@Override
		protected void onLoadFinished(Result result) {
			// Passes the response and context to Result.CheckResult; the local count was already
			// changed in onClick before the request.
			if(!Result.CheckResult(result, context)){
			}

		}

	}

	/**
	 * Stores the fresh coordinates and resets only the near tab's helper, whichever tab is
	 * visible, so its request and its distances use the new position.
	 */
	@Override
	public void onLocationInfoCallback(String time, LocationInfo locationInfo) {
		lon = locationInfo.getLontitude();
		lat = locationInfo.getLatitude();
		LoadMoreListViewHelper<DubbingArt> h = helpers.get(1);
		h.resetState();
	}

	/**
	 * Row adapter for the followed tab; unlike the others, it shows a praise icon and no follow
	 * button.
	 */
	class MyAttentionAdapter implements GetCountAndView<DubbingArt> {


		@Override
		public int getCount(List<DubbingArt> datas) {
			return datas.size();
		}

		@Override
		public View getView(List<DubbingArt> datas, int position, View v,
				ViewGroup vg) {
			// Fully qualified so that this adapter's own ViewHolder is used, not the activity's.
			com.prilavex.child.peiyin.hotRank.LatestDubArtActivity.MyAttentionAdapter.ViewHolder holder;
	        if (v == null) {
	            v = layoutInflater.inflate(R.layout.list_item_dub_art, null);
	            holder = new ViewHolder();
	            findViews(v, holder);
	            holder.ivCover.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
	            holder.ivAvatar.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
	            v.setTag(holder);
	        } else {
	            holder = (ViewHolder) v.getTag();
	        }

	        DubbingArt dubbingArt = datas.get(position);
	        holder.tvName.setText(dubbingArt.nickname);
			StringBuilder sb = new StringBuilder();
			String province = LocationUtil.getProvince(dubbingArt.area);
			String school = dubbingArt.school_str;
			String text = (province != null && province.length() > 0
		    		&& school != null &&  school.length() > 0)?"·": "";
			sb.append(province);
			sb.append(text);
			sb.append(school);
			holder.tvSchool.setText(sb.toString());
	        holder.tvWord.setText(""+dubbingArt.views);
	        // The praise count is filled and coloured, but set GONE on each bind, which overrides
	        // the VISIBLE set in findViews.
	        holder.tvPraiseCount.setText(""+dubbingArt.supports);
	        holder.tvPraiseCount.setVisibility(View.GONE);
			try{
	        holder.tvTime.setText(DateFormatUtil.getRelativeDate(dubbingArt.create_time).substring(0, 5));
			}catch (Exception e) {
				holder.tvTime.setText(DateFormatUtil.getRelativeDate(dubbingArt.create_time));
			}
	        holder.tvTitle.setText(getResources().getString(R.string.intl_publish_left) + dubbingArt.course_title +getResources().getString(R.string.intl_publish_right));

	        // 设置图片
	        holder.ivCover.setDefaultImageResId(R.drawable.default_pic);
	        holder.ivCover.setImageUrl(dubbingArt.pic, IShowDubbingApplication.getInstance().getImageLoader());
	        holder.ivCover.setTag(dubbingArt);
	        holder.ivCover.setOnClickListener(LatestDubArtActivity.this);

	        holder.ivAvatar.setDefaultImageResId(0);
	        holder.ivAvatar.setImageUrl(dubbingArt.avatar, IShowDubbingApplication.getInstance().getImageLoader());
	        holder.ivAvatar.setTag(dubbingArt);
	        holder.ivAvatar.setOnClickListener(LatestDubArtActivity.this);

	        // The praise icon carries the item, so onClick's praise case can update it and send
	        // PraiseTask.
	        holder.praise.setTag(dubbingArt);
	        holder.praise.setOnClickListener(LatestDubArtActivity.this);

	        // is_support 1 shows the praised icon with green count text; any other value shows the
	        // plain icon with grey text.
	        if(dubbingArt.is_support == 1){
	        	holder.praise.setImageResource(R.drawable.group_dub_praised);
	        	holder.tvPraiseCount.setTextColor(getResources().getColor(R.color.green_main));
	        }else{
	        	holder.praise.setImageResource(R.drawable.group_dub_praise);
	        	holder.tvPraiseCount.setTextColor(getResources().getColor(R.color.text_gray));
	        }

	        return v;
		}

		private class ViewHolder {
	        public NetworkImageView ivCover;
	        public NetworkImageView ivAvatar;
	        public TextView tvName;
	        public TextView tvSchool;
	        public TextView tvWord;
			public TextView tvTime;
			public TextView tvTitle;
			public TextView tvPraiseCount;
			public ImageView praise;
	    }

	    /**
	     * Sets the praise icon and count VISIBLE here, once for each newly inflated row.
	     */
	    private void findViews(View v, ViewHolder holder) {
	        holder.ivAvatar = (NetworkImageView)v.findViewById(R.id.avatar);
	        holder.tvName = (TextView)v.findViewById(R.id.name);
	        holder.tvSchool = (TextView)v.findViewById(R.id.school);
	        holder.praise = (ImageView) v.findViewById(R.id.praise);
	        holder.praise.setVisibility(View.VISIBLE);
	        holder.tvTime = (TextView)v.findViewById(R.id.issue_time);
	        holder.tvTitle = (TextView)v.findViewById(R.id.course_title);
	        holder.ivCover = (NetworkImageView)v.findViewById(R.id.course_cover);
	        holder.tvWord = (TextView)v.findViewById(R.id.view_count);
	        holder.tvPraiseCount = (TextView)v.findViewById(R.id.praise_count);
	        holder.tvPraiseCount.setVisibility(View.VISIBLE);
	    }
	}

	/**
	 * Row adapter for the near tab; its school line shows the distance to the author instead of
	 * province and school.
	 */
	class MyNearAdapter implements GetCountAndView<DubbingArt> {


		@Override
		public int getCount(List<DubbingArt> datas) {
			return datas.size();
		}

		@Override
		public View getView(List<DubbingArt> datas, int position, View v,
				ViewGroup vg) {
			com.prilavex.child.peiyin.hotRank.LatestDubArtActivity.MyNearAdapter.ViewHolder holder;
	        if (v == null) {
	            v = layoutInflater.inflate(R.layout.list_item_dub_art, null);
	            holder = new ViewHolder();
	            findViews(v, holder);
	            holder.ivCover.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
	            holder.ivAvatar.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
	            v.setTag(holder);
	        } else {
	            holder = (ViewHolder) v.getTag();
	        }

	        DubbingArt dubbingArt = datas.get(position);
	        holder.tvName.setText(dubbingArt.nickname);
			// Distance between the device's lon and lat and the item's coordinates, as formatted
			// by AppUtils.getDistance.
			String distance = AppUtils.getDistance(LatestDubArtActivity.this, lon, lat, dubbingArt.lon, dubbingArt.lat);
			holder.tvSchool.setText(distance);
			// Bounds of 10 by 14, converted by getPx, must be set because setCompoundDrawables
			// draws the drawable at its own bounds.
			locationDrawable.setBounds(0, 0, AppUtils.getPx(10),AppUtils.getPx(14));
			holder.tvSchool.setCompoundDrawables(locationDrawable, null, null, null);
			holder.tvSchool.setCompoundDrawablePadding(AppUtils.getPx(5));
	        holder.tvWord.setText(""+dubbingArt.views);
	        try{
	        holder.tvTime.setText(DateFormatUtil.getRelativeDate(dubbingArt.create_time).substring(0, 5));
	        }catch (Exception e) {
				holder.tvTime.setText(DateFormatUtil.getRelativeDate(dubbingArt.create_time));
			}
	        holder.tvTitle.setText(getResources().getString(R.string.intl_publish_left) + dubbingArt.course_title +getResources().getString(R.string.intl_publish_right));

	        // 设置图片
	        holder.ivCover.setDefaultImageResId(R.drawable.default_pic);
	        holder.ivCover.setImageUrl(dubbingArt.pic, IShowDubbingApplication.getInstance().getImageLoader());
	        holder.ivCover.setTag(dubbingArt);
	        holder.ivCover.setOnClickListener(LatestDubArtActivity.this);

	        holder.ivAvatar.setDefaultImageResId(0);
	        holder.ivAvatar.setImageUrl(dubbingArt.avatar, IShowDubbingApplication.getInstance().getImageLoader());
	        holder.ivAvatar.setTag(dubbingArt);
	        holder.ivAvatar.setOnClickListener(LatestDubArtActivity.this);

	        holder.button.setTag(dubbingArt);
	        holder.button.setOnClickListener(LatestDubArtActivity.this);

	      //判断是否关注
	        if (maps.containsKey(dubbingArt.uid)) {
	        	// Same follow override as the all tab and the same shared map, so a follow made in
	        	// either tab shows in both.
	        	dubbingArt.is_following = maps.get(dubbingArt.uid);
	        }

	        if(dubbingArt.is_following == 1){
	        	if(dubbingArt.is_follow == 1){
	        		holder.button.setText(getResources().getString(R.string.intl_attention_eachother));
	        	}else{
	                holder.button.setText(getResources().getString(R.string.intl_attentioned));
	        	}
	        	holder.button.setBackgroundResource(R.drawable.attentioned_bg);
	        }else{
	        	holder.button.setText(getResources().getString(R.string.intl_attention));
	    		holder.button.setBackgroundResource(R.drawable.attentions_bg);

	        }
	        //是自己时不显示按钮
	        if (dubbingArt.uid == NetInterface.getInstance().getUid()) {
				holder.button.setVisibility(View.INVISIBLE);
			}else {
				holder.button.setVisibility(View.VISIBLE);
			}
	        return v;
		}

		private class ViewHolder {
	        public NetworkImageView ivCover;
	        public NetworkImageView ivAvatar;
	        public TextView tvName;
	        public TextView tvSchool;
	        public TextView tvWord;
			public TextView tvTime;
			public TextView tvTitle;
			public TextView tvPraiseCount;
			public Button button;
	    }

	    /**
	     * Looks up the follow button but no praise views.
	     */
	    private void findViews(View v, ViewHolder holder) {
	        holder.ivAvatar = (NetworkImageView)v.findViewById(R.id.avatar);
	        holder.tvName = (TextView)v.findViewById(R.id.name);
	        holder.tvSchool = (TextView)v.findViewById(R.id.school);
	        holder.tvTime = (TextView)v.findViewById(R.id.issue_time);
	        holder.tvTitle = (TextView)v.findViewById(R.id.course_title);
	        holder.ivCover = (NetworkImageView)v.findViewById(R.id.course_cover);
	        holder.tvWord = (TextView)v.findViewById(R.id.view_count);
	        holder.button = (Button)v.findViewById(R.id.attention);
	    }
	}

	/**
	 * The back icon in the action bar closes the activity.
	 */
	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {

	}



}
