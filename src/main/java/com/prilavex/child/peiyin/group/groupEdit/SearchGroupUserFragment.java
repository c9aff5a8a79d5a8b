/*
 * Shows a search screen for finding users to invite into one group, identified by the group id
 * given to newInstance. The id is written to the saved state and read back when the fragment is
 * rebuilt through the no-argument constructor. onCreateView builds the layout in code and adds a
 * SearchGroupUserListView that receives the group id. A search starts when the search button is
 * tapped or an editor action fires in the text field. Either way, searchUser passes the typed text
 * to the list and closes the keyboard. The list calls back through onNoData to show or hide the
 * empty-result panel.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.search.LoadMoreListView2;
import com.prilavex.child.peiyin.util.AppUtils;

/**
 * 搜索群用户界面
 */
public class SearchGroupUserFragment extends BaseFragment implements View.OnClickListener,LoadMoreListView2.NoDataListener{
	private ViewGroup rootView;
	private EditText mSearchEditText;
	private ImageView mSearchButton;
	private LinearLayout contaner;//装载列表的容器
	private LinearLayout noData;//搜索结果为空时的显示
	private Context context;
	private SearchGroupUserListView userListView; //用户列表
	private String gid;

	/**
	 * Kept public with no arguments so the framework can re-create the fragment; in that case gid
	 * stays null until onCreateView reads it from the saved bundle.
	 */
	@SuppressLint("ValidFragment")
	public SearchGroupUserFragment(){}
	@SuppressLint("ValidFragment")
	private SearchGroupUserFragment(String gid){
		this.gid=gid;
	}

	/**
	 * Callers should use this factory so the group id is set before the view is built; the id then
	 * reaches the list view created in onCreateView.
	 */
	public static SearchGroupUserFragment newInstance(String gid){
		SearchGroupUserFragment userFragment =new SearchGroupUserFragment(gid);
		return userFragment;
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under the same key that onCreateView reads, so a re-created fragment still knows
		// which group it searches in.
		if(gid!=null){
			outState.putString("key_group_id",gid);
		}
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Closes the keyboard when the fragment is hidden and opens it again when it is shown, so
		// it follows the visible search field.
		if(hidden)
			AppUtils.hideInput(context, mSearchEditText);
		else
			AppUtils.showInput(context, mSearchEditText);
		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only restores from the saved bundle when no id came from newInstance, as after the
		// system re-creates the fragment.
		if(gid==null){
			gid=savedInstanceState.getString("key_group_id");;
		}

		context = getActivity();
		rootView=(ViewGroup) LayoutInflater.from(context).inflate(R.layout.fragment_search_user, container, false);
		mSearchEditText = (EditText) rootView.findViewById(R.id.search_edt);
		mSearchButton=(ImageView)rootView.findViewById(R.id.search_btn);
		contaner = (LinearLayout) rootView.findViewById(R.id.contaner);
		noData = (LinearLayout) rootView.findViewById(R.id.noData);
		noData.setVisibility(View.GONE);

		// A null AttributeSet is passed because the list is built in code rather than inflated
		// from XML.
		userListView=new SearchGroupUserListView(context,null,gid);
		userListView.setSelector(R.drawable.bg_white_to_gray_selector);
		userListView.setOnItemClickListener(itemClickListener);
		// Closing the keyboard on any touch lets the user scroll results without the keyboard
		// covering them. Returning false lets the list still handle the touch.
		userListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				AppUtils.hideInput(context, mSearchEditText);
				return false;
			}
		});
		FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		contaner.addView(userListView, params2);
		mSearchButton.setOnClickListener(this);
		return rootView;
	}

	private void searchUser(String searchContent){
		// The text is given to the list before resetState, so any loading that resetState starts
		// uses the new query. If it were set after, the list would still search with the old text.
		userListView.setVisibility(View.VISIBLE);
		userListView.setSearchContent(searchContent);
		userListView.resetState();
		AppUtils.hideInput(context, mSearchEditText);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mSearchEditText.setOnClickListener(this);
		mSearchEditText.setHint(context.getResources().getString(R.string.intl_user_nicell));
		mSearchEditText.requestFocus();
		AppUtils.showInput(context, mSearchEditText);
		// Runs the search for every editor action, whatever its id. Returning false lets the
		// field's own action handling continue.
		mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				searchUser(mSearchEditText.getText().toString());
				return false;
			}
		});


	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position,
				long id) {
		}
	};

	private void clearState() {
		userListView.setVisibility(View.INVISIBLE);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_btn:
			searchUser(mSearchEditText.getText().toString());
			break;
		default:
			break;
		}
	}

	private boolean recommend=false;
	@Override
	public void onNoData(boolean noData) {
		// The empty panel is toggled only while recommend is false. It is shown when the list
		// reports no data and hidden otherwise.
		if (!recommend) {
			if(noData)
				this.noData.setVisibility(View.VISIBLE);
			else
				this.noData.setVisibility(View.GONE);		
		}
	}

}
