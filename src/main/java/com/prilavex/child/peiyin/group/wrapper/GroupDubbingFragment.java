/*
 * Shows the dubbing works of one group in a pull-to-refresh list, with GroupDubAdapter rendering
 * the rows and PullToRefreshListViewLayoutHelper2 asking the nested IHepler for pages. The group
 * id arrives through newInstance, is saved in the instance state, and read back in onCreateView
 * when the fragment is recreated through the no-argument constructor.
 */
package com.prilavex.child.peiyin.group.wrapper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.view.PullToRefreshListViewLayoutHelper2;

import java.util.List;

public class GroupDubbingFragment extends RoboSherlockFragment implements View.OnClickListener{

	private PullToRefreshListViewLayoutHelper2<DubbingArt> groupDubListHelper;
	private PullToRefreshListViewLayoutHelper2.IHepler<DubbingArt> groupDubIHelper = new PullToRefreshListViewLayoutHelper2.IHepler<DubbingArt>() {
		
		
		@Override
		public List<DubbingArt> loadData(int page, int lastId, int count) throws Exception {
			// Requests count items starting at page * count; with the page size of 10 set in
			// onCreateView, page 2 starts at item 20.
			List<DubbingArt> groupDubList = NetInterface.getInstance().getDubbingListGroup(getActivity(), page * count, count, groupId);
			return groupDubList;
		}
		
		@Override
		public int getSourceId(DubbingArt t) {
			// Every item reports the same source id 0.
			return 0;
		}
	};
	
	private GroupDubAdapter groupDubAdapter;
	private String groupId;

	
	public static GroupDubbingFragment newInstance(String gid) {
		GroupDubbingFragment dubFragment = new GroupDubbingFragment(gid);
		return dubFragment;
	}

	@SuppressLint("ValidFragment")
	private GroupDubbingFragment(String gid) {
		this.groupId = gid;
	}
	
	@SuppressLint("ValidFragment")
	public GroupDubbingFragment() {
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(groupId != null){
			outState.putString("key_group_id", groupId);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(groupId == null){
			// Reached when the framework rebuilt the fragment with the empty constructor; the id
			// then comes from the "key_group_id" entry written by onSaveInstanceState.
			groupId = savedInstanceState.getString("key_group_id");
		}
		View rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_group_dub, container, false);
		
		LinearLayout mainView = (LinearLayout) rootView.findViewById(R.id.contaner);
		groupDubAdapter = new GroupDubAdapter(getActivity());
		groupDubListHelper = new PullToRefreshListViewLayoutHelper2<DubbingArt>(getActivity(), groupDubAdapter, groupDubIHelper, 10);
		groupDubListHelper.getListView().setDivider(getResources().getDrawable(R.drawable.buttom_line));
		mainView.addView(groupDubListHelper.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first load starts here, after onCreateView has built the list helper.
		groupDubListHelper.loadingFirstTime();
	}
	
	@Override
	public void onClick(View v) {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
