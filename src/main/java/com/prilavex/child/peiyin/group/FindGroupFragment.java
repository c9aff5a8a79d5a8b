/*
 * Shows a pull-to-refresh list of hot groups under a header that holds a search entry and a grid
 * of group types. onCreate captures the context and the current user. onCreateView builds the
 * header and the list helper. onViewCreated attaches the type adapter and then starts both loads.
 * Group types arrive through OnLoadFinished from GetGroupTypeTask and replace the grid's contents.
 * Hot groups are paged by the helper through chatGroupIHelper. Tapping a group opens its chat if
 * the local database already holds it for this user, and otherwise opens its detail page.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welvonor.publicutils.TaskUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.group.groupCreating.GetGroupTypeTask;
import com.prilavex.child.peiyin.group.groupCreating.GroupType;
import com.prilavex.child.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.PullToRefreshListViewLayoutHelper2;

import java.util.List;

public class FindGroupFragment extends BaseFragment implements View.OnClickListener, OnLoadFinishListener {

	private Context context;
	private User user;

	private View headView;
	private View rootView;
	private int page;

	private PullToRefreshListViewLayoutHelper2<ChatGroup> chatGroupHelper;
	private GroupAdapter chatGroupAdapter;
	private ListView lvGroups;

	private GridView gvGroupType;
	private GroupTypeAdapterSimple groupTypeAdapterSimple;

	private AsyncTask task;
	private AsyncTask getGroupTypeTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParam();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both layouts are inflated without a parent, and the header is added to the list later
		// through the helper.
		rootView = inflater.inflate(R.layout.activity_search_group, null);
		headView = inflater.inflate(R.layout.view_search_group_head, null);
		gvGroupType = (GridView) headView.findViewById(R.id.grid);
		headView.findViewById(R.id.rl_search_group).setOnClickListener(this);
		headView.findViewById(R.id.btn_another).setOnClickListener(this);
		initGroupListHelper();
		LinearLayout contentView = (LinearLayout) rootView.findViewById(R.id.contaner);
		// -1 by -1 is MATCH_PARENT in both directions, so the list fills the container.
		contentView.addView(chatGroupHelper.getView(), new ViewGroup.LayoutParams(-1, -1));
		return rootView;
	}

	/**
	 * Supplies pages to the list helper. lastId is ignored and paging is by offset.
	 */
	private PullToRefreshListViewLayoutHelper2.IHepler<ChatGroup> chatGroupIHelper = new PullToRefreshListViewLayoutHelper2.IHepler<ChatGroup>() {
		@Override
		public List<ChatGroup> loadData(int page, int lastId, int count) throws Exception {
			// The offset is page times count. For page 2 with count 20 the request asks for 20
			// groups starting at offset 40, which assumes page is zero-based.
			return NetInterface.getInstance().getHotGroup(context, page * count, count);
		}

		/**
		 * 获取data的id
		 */
		@Override
		public int getSourceId(ChatGroup t) {
			// Every group reports id 0, so any id-based paging in the helper gets no usable value.
			return 0;
		}
	};

	private void initGroupListHelper() {
		chatGroupAdapter = new GroupAdapter(context);
		chatGroupHelper = new PullToRefreshListViewLayoutHelper2<ChatGroup>(context, chatGroupAdapter, chatGroupIHelper);
		// AppUtils.getPx converts 60 into the pixel height given for the header.
		chatGroupHelper.addHeaderView(headView, AppUtils.getPx(60));
		chatGroupHelper.setItemClickListener(groupsOnItemclick);
		chatGroupHelper.addRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				// A pull reloads the group types with a progress indicator. Whatever the helper
				// itself reloads on refresh is left to it.
				getGroupTypes(true);
			}
		});
		lvGroups = chatGroupHelper.getListView();
		chatGroupHelper.setNoMessageAndIcoDrawableResid(getResources().getString(R.string.intl_no_group), 0);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initViews must run before getData, so the grid adapter exists when GetGroupTypeTask
		// reports back.
		initViews(view);
		getData();
	}

	private void getData() {
		getGroupTypes(false);
		chatGroupHelper.loadingFirstTime();
	}

	private void getGroupTypes(boolean isShowProgress) {
		// If a type load is still running, the new request is silently dropped, with no toast.
		if (TaskUtils.checkIfFinished(getGroupTypeTask)) {
			getGroupTypeTask = new GetGroupTypeTask(context, this, isShowProgress).execute();
		}
	}

	private void initParam() {
		// Fixed at onCreate. Both the list loader and the database lookup use this context and
		// user.
		context = getActivity();
		// user must be non-null; the item click reads user.uid.
		user = IShowDubbingApplication.getInstance().getUser_2();
	}

	private void initViews(View view) {
		groupTypeAdapterSimple = new GroupTypeAdapterSimple(context);
		gvGroupType.setAdapter(groupTypeAdapterSimple);
		gvGroupType.setOnItemClickListener(tagsOnItemclick);

	}

	private AdapterView.OnItemClickListener tagsOnItemclick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// A null item from the adapter is ignored rather than opening an empty tag page.
			GroupType groupType = (GroupType) groupTypeAdapterSimple.getItem(position);
			if (groupType != null) {
                startActivity(TagGroupsActivity.createIntent(context,groupType));
			}
		}
	};

	private AdapterView.OnItemClickListener groupsOnItemclick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// 减去列表的两个头部
			position -= 2;
			if (position >= 0) {
				ChatGroup chatGroup = (ChatGroup) chatGroupAdapter.getItem(position);
				// The local lookup uses the group's Gotye id and the user's uid as a string. A row
				// there means the user is already a member, so the chat opens directly.
				ChatGroup chatGroupTmp = DataBaseHelper.getInstance().findChatGroupByGotyGroupId(chatGroup.getGotyeId(), "" + user.uid);
				if (chatGroupTmp == null) {
					startActivity(GroupSimpleDetailAcitity.createIntent(context, chatGroup));
				} else {
					startActivity(GroupChatWrapperActivity.createIntent(context,chatGroup.getGroupId()));
				}
			}
		}
	};

	@Override
	public void onClick(View view) {
		int i = view.getId();
		switch (i) {
		case R.id.rl_search_group:
			// Only the search row is handled. Clicks on btn_another reach this method and fall to
			// the default case.
			startActivity(new Intent(context, SearchGroupActivity.class));
			break;

		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void OnLoadFinished(String taskName, Object result) {
		if (result != null) {
			// Group types replace the grid's contents on every load, including pull-to-refresh.
			// Any other task name or a null result leaves the grid unchanged.
			if ("GetGroupTypeTask".equals(taskName)) { // 获取所有的标签类型
				groupTypeAdapterSimple.clear();
				// The unchecked cast relies on GetGroupTypeTask delivering a List of GroupType.
				groupTypeAdapterSimple.addList((List<GroupType>) result);
			}
		}

	}

}
