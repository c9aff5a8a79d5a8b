/*
 * Shows a paged, pull-to-refresh list of recommended dubbing works, each row with the author's
 * avatar, area and school, view count, relative publish time, course cover and a follow button.
 * initView builds a single list whose LoadMoreListViewHelper pages through
 * NetInterface.getRecomDubbingList via MyLoadData, while this activity supplies the row count and
 * row views. Follow taps run AttentionTask directly, and unfollow taps run DelAttentionTask after
 * a confirm dialog. The maps field records each tapped user's follow state, and OnResultSuccess
 * flips it and redraws so rows show the new state. Only one helper is ever added and curTab is
 * never assigned, so every helper lookup uses index 0.
 */
package com.prilavex.child.peiyin.hotRank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.task.AttentionTask;
import com.prilavex.child.peiyin.task.DelAttentionTask;
import com.prilavex.child.peiyin.util.IResuleSuccess;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.LoadMoreListViewHelper;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.view.adapter.BaseListAdapterWithGetViewInterface;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.ContentView;

/**
 * 推荐配音作品列表
 */
@ContentView(R.layout.activity_latest_dub)
public class RecomDubArtActivity extends BaseActivity implements View.OnClickListener,
		BaseListAdapterWithGetViewInterface.GetCountAndView<DubbingArt>, PullToRefreshBase.OnRefreshListener<ListView>, IResuleSuccess, ActionBarViewHelper.OnActionBarButtonClick {

	/**
	 * onCreate also assigns this field explicitly with findViewById before initView adds the list
	 * to it.
	 */
	@ViewInject(R.id.container)
	private FrameLayout flContainer;
	private LayoutInflater layoutInflater;

	private ActionBarViewHelper actionBarViewHelper;

	/**
	 * Holds one helper per tab, but initView adds only one, at index 0.
	 */
	private List<LoadMoreListViewHelper<DubbingArt>> helpers = new ArrayList<LoadMoreListViewHelper<DubbingArt>>();
	private View view;
	/**
	 * The dialog's confirm button passes back the uid it was built with; DelAttentionTask reports
	 * success to OnResultSuccess on this activity.
	 */
	private SimpleAlertDialog.onButtonClickDelAttention buttonClick = new SimpleAlertDialog.onButtonClickDelAttention() {

		@Override
		public void onPosBtnClick(int uid) {
			new DelAttentionTask(RecomDubArtActivity.this, uid, RecomDubArtActivity.this).execute();
		}

		@Override
		public void onNegBtnClick() {
		}
	};
	/**
	 * Never assigned, so it stays 0 and always selects the single helper.
	 */
	private int curTab;

	/**
	 * onCreate takes the action bar title from a string resource, not from this "Title" extra.
	 */
	public static Intent createIntent(Context context, String title) {
		Intent intent = new Intent(context, RecomDubArtActivity.class);
		intent.putExtra("Title", title);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layoutInflater = LayoutInflater.from(this);
		// Left button uses the back drawable and the right one shows the "explain" text; taps come
		// back through onLeftButtonClick and onRightButtonClick.
		actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, getString(R.string.intl_master_show), R.drawable.back, 0, null, getString(R.string.explain));
		actionBarViewHelper.show();
		flContainer = (FrameLayout) findViewById(R.id.container);
		initView();
	}

	/**
	 * 初始化视图
	 */
	@SuppressLint("InflateParams")
	protected void initView() {

		view = layoutInflater.inflate(R.layout.listview_pulltorefresh, null);
		view.findViewById(R.id.progressbar).setVisibility(View.INVISIBLE);
		PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.list);
		ListView listView = pullToRefreshListView.getRefreshableView();
		listView.setOnItemClickListener(clickListener );
		listView.setDivider(getResources().getDrawable(R.drawable.buttom_line));
		// tabIndex starts at 0, so MyLoadData receives "all"; its constructor ignores the filter
		// anyway.
		int tabIndex = 0;
		helpers.add(new LoadMoreListViewHelper<DubbingArt>(this,
				this, new MyLoadData(getDubbingListType[tabIndex++]), listView));
		pullToRefreshListView.setOnRefreshListener(this);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		flContainer.addView(view, layoutParams);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.avatar:
			DubbingArt userDub = (DubbingArt) v
					.getTag();
			SpaceActivity.start(this, userDub.uid, userDub.nickname);
			break;

		case R.id.attention:
			if (!NetInterface.getInstance().checkIsVisitor()) {
				//统计
				IShowDubbingApplication.getInstance().youmengEvent("event_id_bestdub_attention_click");
				DubbingArt user = (DubbingArt) v
						.getTag();
				// Stores the state from before the request; OnResultSuccess flips only uids stored
				// here. Example: is_following 0 is stored, AttentionTask succeeds, and 1 - 0 = 1
				// marks the row as followed.
				maps.put(user.uid, user.is_following);
				// 0 means not yet following, so follow at once; any other value asks for
				// confirmation before unfollowing.
				if (user.is_following == 0) {
					new AttentionTask(RecomDubArtActivity.this, user.uid, this)
							.execute();
				} else {
					SimpleAlertDialog dialog = new SimpleAlertDialog(
							RecomDubArtActivity.this,
							buttonClick,
							getResources().getString(
									R.string.intl_cancel_attention), user.uid);
					dialog.show();
				}
			}
			break;
			
		case R.id.course_cover:
			DubbingArt course = (DubbingArt) v
					.getTag();
			startActivity(HotRankInfoActivity.createIntent(this, course.getId()));
			break;
		default:
			break;
		}
	}

	/**
	 * Three filters are listed, but only the first is ever read.
	 */
	private String[] getDubbingListType = { "all", "school",
			"follows" };

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Ends the pull gesture at once, then asks the helper to reset its state so the list loads
		// again from the start.
		refreshView.onRefreshComplete();
		helpers.get(curTab).resetState();
	}

	/**
	 * Cached on each row view's tag so that recycled rows skip the findViewById lookups.
	 */
	private class ViewHolder {
		public Button button;
		public NetworkImageView ivAvatar;
		public TextView tvName, tvSchool, tvTime, tvTitle, tvWord;
		public NetworkImageView ivCover;
	}

	private class MyLoadData implements
			LoadMoreListViewHelper.ILoadMore<DubbingArt> {

		public MyLoadData(String filter) {
		}

		@Override
		public List<DubbingArt> loadData(int pageNum,
				long lastId, int limit) throws Exception {

			// Converts the page number to an offset: page 2 with limit 20 requests items from
			// offset 40.
			List<DubbingArt> list = NetInterface.getInstance().getRecomDubbingList(RecomDubArtActivity.this, pageNum * limit, limit);
			return list;
		}

		@Override
		public int getSourceId(DubbingArt t) {
			return 0;
		}

		@Override
		public void onHasNoData(boolean isHasNoData) {
			// 无数据显示无作品图片
			view.findViewById(R.id.ll_no_art).setVisibility(
					isHasNoData ? View.VISIBLE : View.INVISIBLE);
		}

	}

	@Override
	public int getCount(List<DubbingArt> allData) {
		return allData.size();
	}

	@Override
	public View getView(List<DubbingArt> data, int position,
			View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.list_item_dub_art,
					null);
			viewHolder = new ViewHolder();
			findViews(convertView, viewHolder);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		DubbingArt user = data.get(position);
		viewHolder.tvName.setText(user.nickname);
		String area = LocationUtil.getProvince(user.area);
		String schoolString = LocationUtil.getSchoolStr(user.school);
		// The "·" separator appears only when both parts are non-empty; an area with an empty
		// school string shows the area alone.
		String mValue = (area != null && area.length() > 0 && schoolString != null && schoolString
				.length() > 0) ? "·" : "";
		viewHolder.tvSchool.setText(area + mValue + schoolString);
		viewHolder.tvWord.setText(user.views + "");
		try {
		// Keeps the first five characters of the relative date; a shorter result makes substring
		// throw, and the catch shows the full string instead.
		viewHolder.tvTime.setText(DateFormatUtil.getRelativeDate(user.create_time).substring(0,5));
		}catch (Exception e){
			viewHolder.tvTime.setText(DateFormatUtil.getRelativeDate(user.create_time));
		}
		viewHolder.tvTitle.setText(getResources().getString(R.string.intl_publish_left) + user.course_title + getResources().getString(R.string.intl_publish_right));
		viewHolder.ivCover.setDefaultImageResId(R.drawable.default_pic);
		viewHolder.ivCover.setImageUrl(user.pic, IShowDubbingApplication.getInstance().getImageLoader());
		// Each clickable view carries the row's DubbingArt, which onClick reads back to know which
		// item was tapped.
		viewHolder.ivCover.setTag(user);
		viewHolder.ivCover.setOnClickListener(this);
		
		// An id of 0 means the avatar has no placeholder while it loads.
		viewHolder.ivAvatar.setDefaultImageResId(0);
		viewHolder.ivAvatar.setImageUrl(user.avatar, IShowDubbingApplication
				.getInstance().getImageLoader());
		viewHolder.ivAvatar.setTag(user);
		viewHolder.ivAvatar.setOnClickListener(this);
		viewHolder.button.setTag(user);
		viewHolder.button.setOnClickListener(this);

		// A locally recorded state overrides the server value, so a toggle survives the redraw
		// after OnResultSuccess.
		if (maps.containsKey(user.uid))
			user.is_following = maps.get(user.uid);
		// is_following 1 shows a followed button; if is_follow is also 1, the label shows mutual
		// following.
		if (user.is_following == 1) {
			if (user.is_follow == 1) {
				viewHolder.button.setText(getResources().getString( //相互关注
						R.string.intl_attention_eachother));
			} else {
				viewHolder.button.setText(getResources().getString(
						R.string.intl_attentioned));// 已关注
			}
			viewHolder.button.setBackgroundResource(R.drawable.attentioned_bg);
		} else {
			viewHolder.button.setText(getResources().getString(
					R.string.intl_attention));
			viewHolder.button
					.setBackgroundResource(R.drawable.attentions_bg);
		}

		// Hides the button on the user's own works; INVISIBLE keeps its space so the row layout
		// does not shift.
		if (user.uid == NetInterface.getInstance().getUid()) {
			viewHolder.button.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.button.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private void findViews(final View convertView,
			final ViewHolder viewHolder) {
		viewHolder.ivAvatar = (NetworkImageView) convertView.findViewById(R.id.avatar);
		viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
		viewHolder.tvSchool = (TextView) convertView.findViewById(R.id.school);
		viewHolder.button = (Button) convertView.findViewById(R.id.attention);
		viewHolder.tvTime = (TextView) convertView.findViewById(R.id.issue_time);
		viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.course_title);
		viewHolder.ivCover = (NetworkImageView) convertView.findViewById(R.id.course_cover);
		viewHolder.tvWord = (TextView) convertView.findViewById(R.id.view_count);
	}

	/**
	 * Maps each tapped user's uid to their follow state (0 or 1); it is kept for the life of the
	 * activity.
	 */
	private HashMap<Integer, Integer> maps = new HashMap<Integer, Integer>();

	@Override
	public void OnResultSuccess(Object data) {
		// Assumes the task result is the uid as an Integer; a result for a uid that was never
		// tapped is ignored.
		if (maps.containsKey((Integer) data)) {
			// 1 - x swaps between 0 and 1, the values that getView tests.
			maps.put((Integer) data, 1 - maps.get((Integer) data));
			helpers.get(curTab).reflash();
		}
	}

	private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

		@Override
		@SuppressWarnings("deprecation")
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long arg3) {
			// Position 0 is skipped and the rest are shifted down by one, so position 3 opens data
			// item 2.
			if (position == 0) {
				return;
			}
			// Positions past the loaded data size have no item behind them.
			if (position > helpers.get(curTab).data
					.size()) {
				return;
			}
			startActivity(HotRankInfoActivity.createIntent(RecomDubArtActivity.this,
					helpers.get(curTab).data
					.get(position - 1).getId()));		}
	};
	@Override
	public void onLeftButtonClick() {
		finish();
	}

	/**
	 * The right action bar button opens the screen explaining how to become a best show.
	 */
	@Override
	public void onRightButtonClick() {
		startActivity(HowToBeBestShowActivity.createIntent(this));
	}
}
