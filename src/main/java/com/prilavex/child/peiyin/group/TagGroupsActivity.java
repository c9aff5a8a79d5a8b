/*
 * Lists the chat groups of one group type, optionally narrowed by a single selected tag, and
 * offers group creation when the list is empty. createIntent puts the type into the intent.
 * onCreate reads it back in initParams and finishes at once if it is missing, before any view is
 * built. The tag listener stores the chosen tag id in selectedId and resets the paging helper,
 * whose loads go through loadData with that id. Tapping a group opens its chat if the current user
 * already has it stored locally, or its simple detail screen if not.
 */
package com.prilavex.child.peiyin.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.group.groupCreating.AutoNextLineLayout;
import com.prilavex.child.peiyin.group.groupCreating.GroupTag;
import com.prilavex.child.peiyin.group.groupCreating.GroupTempBean;
import com.prilavex.child.peiyin.group.groupCreating.GroupType;
import com.prilavex.child.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.LoadMoreListViewHelper;
import com.prilavex.child.peiyin.view.adapter.BaseListAdapterWithGetViewInterface;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_tag_groups)
public class TagGroupsActivity extends BaseActivity implements
		View.OnClickListener, 
		BaseListAdapterWithGetViewInterface.GetCountAndView<ChatGroup>, 
		LoadMoreListViewHelper.ILoadMore<ChatGroup>,
		ActionBarViewHelper.OnActionBarButtonClick{
	private ActionBarViewHelper actionBarViewHelper;
	/**
	 * Read once in initParams. The item click listener uses its uid to look up locally stored
	 * groups.
	 */
	private User user;
	@InjectView(R.id.tags)
	private AutoNextLineLayout autoNextLineLayout;
	private LoadMoreListViewHelper<ChatGroup> loadMoreListViewHelper;
	// 建群
	@InjectView(R.id.ll_create_group)
	private LinearLayout llCreateGroup;

	// 群和标签列表
	@InjectView(R.id.list)
	private ListView lvGroupAndTag;

	private LayoutInflater inflater;

	/**
	 * Tag id sent with each page request. It is 0 while no tag is selected.
	 */
	private int selectedId=0;

	private Context context;
	/**
	 * Intent extra key shared by createIntent and initParams.
	 */
	public static final String GROUP_TYPE = "group_type";
	public static final String TAG = "TagGroupsActivity";
	/*
	 * 当前选中tag
	 */
	private List<GroupTag> selectGroupTags = new ArrayList<>();

	private GroupType groupType;

	public static Intent createIntent(Context context, GroupType groupType) {
		Intent intent = new Intent(context, TagGroupsActivity.class);
		intent.putExtra(GROUP_TYPE, groupType);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a group type there is nothing to list, so the activity closes before initViews
		// touches groupType.
		if (!initParams()) {
			finish();
			return;
		}
		initViews();
	}

	private boolean initParams() {
		context = this;
		user=IShowDubbingApplication.getInstance().getUser_2();
		Object o = getIntent().getSerializableExtra(GROUP_TYPE);
		if (o == null) {
			return false;
		}
		groupType = (GroupType) o;
		inflater = LayoutInflater.from(context);
		return true;
	}

	private void initViews() {
		actionBarViewHelper = new ActionBarViewHelper(context,
				getSupportActionBar(), TagGroupsActivity.this, groupType.name,
				R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		initTagsView();
		initListView();
	}

	private void initListView() {
		loadMoreListViewHelper = new LoadMoreListViewHelper<ChatGroup>(context,
				this, TagGroupsActivity.this, lvGroupAndTag);
		lvGroupAndTag.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Uses the same lookup as the search screen: a group stored locally for this
				// user's uid opens its chat, and any other group opens its simple detail screen.
				ChatGroup cg = loadMoreListViewHelper.getData().get(position);
				if (DataBaseHelper.getInstance()
						.findChatGroupByGotyGroupId(cg.getGotyeId(),
						user.uid+"") == null)
					startActivity(GroupSimpleDetailAcitity
							.createIntent(context, cg));
				else
					startActivity(GroupChatWrapperActivity.createIntent(
							context, cg.getGroupId()));

			}
		});

	}

	private void initTagsView() {
		// A null or empty tag list hides the tag row and leaves selectedId at 0, so loads never
		// filter by tag.
		if (null == groupType.tag || groupType.tag.size() == 0) {
			autoNextLineLayout.setVisibility(View.GONE);
		} else {
			// 设置标签之间的间距
			autoNextLineLayout.setViewMargin(AppUtils.getPx(8));
			autoNextLineLayout.addChildList(groupType.tag);
			// 设置为单选
			autoNextLineLayout.setSingleSelectable(true);
			autoNextLineLayout.setMyChoiceListener(onclickListener);
		}
	}

	private AutoNextLineLayout.ChoiceListener onclickListener = new AutoNextLineLayout.ChoiceListener() {

		@Override
		public void textChoice(GroupTag ngt) {
			// A choice of 1 marks the tag as newly selected, and anything else means it was
			// deselected. For example, picking tag 7 sets selectedId to 7 and keeps only that tag,
			// and tapping it again clears back to 0. In both cases the helper is reset so the list
			// reloads with the new selectedId.
			if (ngt.choice == 1) {
				selectedId = ngt.id;
				selectGroupTags.clear();
				selectGroupTags.add(ngt);
			} else {
				selectedId =0;
				selectGroupTags.clear();
			}
			loadMoreListViewHelper.resetState();

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.create_group:
			GroupTempBean temp = new GroupTempBean();
			temp.groupType = groupType;
			// The bean holds the same list object, not a copy, so later tag choices change what it
			// holds.
			temp.groupTag = selectGroupTags;
			// CheckCanCreateGroupTask is given the group type and the tag chosen so far.
			CheckCanCreateGroupTask createTask = new CheckCanCreateGroupTask(
					context, temp);
			createTask.execute();
			break;

		}
	}

	class ViewHolder {
		NetworkImageView nvAvatar;
		TextView tvName;
		TextView tvInfo;
		TextView tvNum;
		TextView tvGroupNumber;

	}

	@Override
	public int getCount(List<ChatGroup> data) {
		return data.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(List<ChatGroup> data, int position, View convertView,
			ViewGroup parent) {

		ViewHolder vh;
		if (convertView == null) {
			// Same holder pattern as the search screen, with one extra view for the group number.
			convertView = inflater.inflate(R.layout.adapter_group, null);
			vh = new ViewHolder();
			vh.nvAvatar = (NetworkImageView) convertView
					.findViewById(R.id.avatar);
			vh.tvName = (TextView) convertView.findViewById(R.id.name);
			vh.tvInfo = (TextView) convertView.findViewById(R.id.content);
			vh.tvNum = (TextView) convertView.findViewById(R.id.time);
			vh.tvGroupNumber = (TextView) convertView
					.findViewById(R.id.group_id);
			vh.nvAvatar.setDefaultImageResId(R.drawable.default_group_avatar);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		ChatGroup cg = data.get(position);
		vh.nvAvatar.setImageUrl(cg.getGroupAvatar(), IShowDubbingApplication
				.getInstance().getImageLoader());
		vh.tvName.setText(cg.getGroupName());
		vh.tvInfo.setText(cg.getGroupDesc());
		vh.tvNum.setText(cg.getCurNum() + "/" + cg.getMaxNum());
		// Builds the group number line from the resource label, a full-width colon and the group
		// id.
		vh.tvGroupNumber.setText(getResources().getString(R.string.group_num)
				+ "：" + cg.getGroupId());
		return convertView;
	}

	@Override
	public List<ChatGroup> loadData(int pageIndex, long id, int count)
			throws Exception {
		CLog.v("selectedId",""+selectedId);
		// The offset is pageIndex times count, so page 3 of 10 rows starts at row 30. selectedId 0
		// is sent when no tag is chosen.
		return NetInterface.getInstance().getGroupList(context, groupType.id,
				selectedId, pageIndex * count, count);
	}

	@Override
	public void onHasNoData(boolean noData) {
		if (noData) {
			// INVISIBLE rather than GONE keeps the list's space in the layout while the
			// create-group panel shows.
			lvGroupAndTag.setVisibility(View.INVISIBLE);
			llCreateGroup.setVisibility(View.VISIBLE);
		} else {
			lvGroupAndTag.setVisibility(View.VISIBLE);
			llCreateGroup.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public int getSourceId(ChatGroup t) {
		return 0;
	}



	@Override
	public void onLeftButtonClick() {
		// The back icon on the left of the action bar closes the screen.
		finish();
	}

	@Override
	public void onRightButtonClick() {
		
	}

}
