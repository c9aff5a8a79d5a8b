/*
 * Shows a group's task list in a pull-to-refresh list and shows an add-task button only when the
 * group's level is 1 or 2. onCreateView builds the adapter and a
 * PullToRefreshListViewLayoutHelper2 that pages data through groupWorkIHelper, and onViewCreated
 * starts the first load once that helper exists. The ChatGroup comes from newInstance or, after
 * recreation through the no-argument constructor, from the bundle that onSaveInstanceState writes
 * under "key_chat_group". onReceive puts a newly added task at the top when the add-task broadcast
 * arrives.
 */
package com.prilavex.child.peiyin.group.wrapper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.group.task.AddGroupTaskActivity;
import com.prilavex.child.peiyin.group.task.TaskDetailActivity;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.view.PullToRefreshListViewLayoutHelper2;

import java.util.List;

public class GroupWorkFragment extends RoboSherlockFragment implements View.OnClickListener, BroadCastReceiverUtil.OnReceiveBroadcast {
	private PullToRefreshListViewLayoutHelper2<GroupWork> groupWorkListHelper;
	private GroupWorkAdapter groupWorkAdapter;
	private ChatGroup chatGroup;

	/**
	 * The group is kept in a field, not in fragment arguments, so onSaveInstanceState is what
	 * carries it across recreation.
	 */
	public static GroupWorkFragment newInstance(ChatGroup chatGroup) {
		GroupWorkFragment workFragment = new GroupWorkFragment(chatGroup);
		return workFragment;
	}

	@SuppressLint("ValidFragment")
	private GroupWorkFragment(ChatGroup chatGroup) {
		this.chatGroup = chatGroup;
	}

	/**
	 * Used on recreation; chatGroup stays null until onCreateView reads it from the saved bundle.
	 */
	@SuppressLint("ValidFragment")
	public GroupWorkFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (chatGroup != null) {
			outState.putSerializable("key_chat_group", chatGroup);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Without a group from newInstance, this path expects a saved bundle holding
		// key_chat_group.
		if(chatGroup==null){
			chatGroup=(ChatGroup) savedInstanceState.getSerializable("key_chat_group");
		}
		
		View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_group_work, container, false);
		LinearLayout mainView = (LinearLayout) rootView.findViewById(R.id.contaner);
		Button addWork = (Button) rootView.findViewById(R.id.add_work);
		// Only levels 1 and 2 make the button visible and attach its listener; other levels keep
		// the visibility set in the layout.
		if(chatGroup.getLevel() == 1 || chatGroup.getLevel() ==2){
			addWork.setVisibility(View.VISIBLE);
			addWork.setOnClickListener(this);
		}
		groupWorkAdapter = new GroupWorkAdapter(getActivity(), chatGroup.getGroupId(),chatGroup.getGotyeId());
		groupWorkListHelper = new PullToRefreshListViewLayoutHelper2<GroupWork>(getActivity(), groupWorkAdapter,
				groupWorkIHelper, 10);
		groupWorkListHelper.setNoMessageAndIcoDrawableResid("暂时还没有任务哦",0);
		groupWorkListHelper.getListView().setDividerHeight(0);
		mainView.addView(groupWorkListHelper.getView(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return rootView;
	}

	private PullToRefreshListViewLayoutHelper2.IHepler<GroupWork> groupWorkIHelper = new PullToRefreshListViewLayoutHelper2.IHepler<GroupWork>() {
		@Override
		public List<GroupWork> loadData(int start, int fromId, int limit) throws Exception {
			// start is treated as a page index, so the offset sent is start * limit; with limit
			// 10, page 2 asks for items 20 to 29.
			return NetInterface.getInstance().getGroupWorkList(chatGroup.getGroupId(), start * limit, limit);
		}

		@Override
		public int getSourceId(GroupWork t) {
			// Every item reports id 0, and loadData ignores fromId, so paging depends on start
			// alone.
			return 0;
		}
	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView, so the helper already exists here.
		groupWorkListHelper.loadingFirstTime();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_work:
			// The group id reaches the add-task screen through the static
			// TaskDetailActivity.grouId field, because the intent is built with null.
			TaskDetailActivity.grouId = chatGroup.getGroupId();
			startActivity(AddGroupTaskActivity.createIntent(this.getActivity(), null));
			break;
		default:
			break;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS")) {
			GroupWork groupWork = (GroupWork) intent.getSerializableExtra("key_group_task");
			if (groupWork != null) {
				// The new task goes to index 0, the top of the list, and hideNothing removes the
				// empty-list message that shows while there are no tasks.
				groupWorkAdapter.add(groupWork, 0);
				groupWorkListHelper.hideNothing();
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
}
