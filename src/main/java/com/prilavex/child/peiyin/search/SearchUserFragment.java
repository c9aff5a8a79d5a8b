/*
 * Lets the logged-in user search other users. An empty query shows that user's saved search
 * history from the database, and a search shows results in a SearchUserListView. searchUser saves
 * the keyword to history, hides the history section and resets the list so it loads again. When a
 * keyword search reports no data, the empty view appears and a handler message switches the list
 * to recommended users. Clearing the text brings history back, and checkIfCanGoBack hides the
 * results before letting back proceed.
 */
package com.prilavex.child.peiyin.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.model.database.searchUserHistory.SearchUserHistory;
import com.prilavex.child.peiyin.model.SearchUserInfo;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;

import java.util.List;

public class SearchUserFragment extends BaseFragment implements View.OnClickListener,LoadMoreListView2.NoDataListener{
	private Context context;
	private LinearLayout contaner;
	private LinearLayout noData;
	private ViewGroup rootView;
	private EditText mSearchEditText;
	private ImageView mSearchButton;
	
	private View linearLayout;
	/**
	 * Set in initHistoryListData. Its uid, turned into a string, scopes every history query, save
	 * and clear.
	 */
	private User locaUser;
	private ListView historyList;
	private List<SearchUserHistory> historyDataList;
	private HistoryAdapter historyAdapter;
	private View cleanhistorylinearLayout;
	private SearchUserListView userListView;
	private SimpleAlertDialog cleanDialog;
	/**
	 * True while recommended users are shown, so an empty recommendation result neither shows the
	 * empty view nor asks for recommendations again.
	 */
	private boolean recommend = false;

	/**
	 * Confirming wipes this user's history rows in the database and in memory, then redraws the
	 * list. It does nothing when no user is loaded.
	 */
	private SimpleAlertDialog.onButtonClick cleanButtonClick = new SimpleAlertDialog.onButtonClick() {
		@Override
		public void onPosBtnClick() {
			if (locaUser != null) {
				DataBaseHelper.getInstance().cleanSearchUserHistoryTable("" + locaUser.uid);
				historyDataList.clear();
				historyAdapter.notifyDataSetChanged();
			}
		}
		@Override
		public void onNegBtnClick() {
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// The row position is used directly as the index into the list view's data.
			SearchUserInfo searchUserInfo = userListView.data.get(position);
			SpaceActivity.start(context, searchUserInfo.uid, searchUserInfo.nickname);
		}
	};

	public static SearchUserFragment newInstance() {
		SearchUserFragment userFragment = new SearchUserFragment();
		return userFragment;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// The soft keyboard follows the fragment's visibility: hidden when the fragment is hidden,
		// shown when it reappears.
		if (hidden) {
			AppUtils.hideInput(context, mSearchEditText);
		} else {
			AppUtils.showInput(context, mSearchEditText);
		}
		super.onHiddenChanged(hidden);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Every later call that needs a context uses this activity reference.
		context = getActivity();
		rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.fragment_search_user, container, false);
		mSearchEditText = (EditText) rootView.findViewById(R.id.search_edt);
		mSearchButton = (ImageView) rootView.findViewById(R.id.search_btn);
		contaner = (LinearLayout) rootView.findViewById(R.id.contaner);
		noData = (LinearLayout) rootView.findViewById(R.id.noData);
		noData.setVisibility(View.GONE);
		// The results list is built in code and added to fill the container, with this fragment as
		// its no-data listener.
		userListView = new SearchUserListView(context, null);
		userListView.setNoDataListener(this);
		userListView.setSelector(R.drawable.bg_white_to_gray_selector);
		userListView.setOnItemClickListener(itemClickListener);
		// Touching the list hides the keyboard. Returning false lets scrolling and item clicks go
		// on as usual.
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
		// initHistoryList must run first, because initHistoryListData uses the history list and
		// section it finds.
		initHistoryList(rootView);
		initHistoryListData();
		return rootView;
	}

	private void initHistoryListData() {
		locaUser = IShowDubbingApplication.getInstance().getUser_2();
		// With no logged-in user the host activity is closed, because the history calls need
		// locaUser.uid.
		if (locaUser == null) {
			getActivity().finish();
			return;
		}
		historyDataList = DataBaseHelper.getInstance().findAllSearchUserHistoryListByIdDescTime(""+locaUser.uid);
		// With no saved history no adapter is created and the section is hidden.
		if(historyDataList != null && historyDataList.size() > 0){
			historyAdapter = new HistoryAdapter(context, historyDataList);
			historyList.setAdapter(historyAdapter);
		}else{
			linearLayout.setVisibility(View.GONE);
		}
	}

	private void initHistoryList(View rootView) {
		cleanDialog = new SimpleAlertDialog(context,cleanButtonClick, getResources().getString(R.string.sure_to_clean_history));
		linearLayout = rootView.findViewById(R.id.searchlistlayout);
		linearLayout.setVisibility(View.VISIBLE);
		cleanhistorylinearLayout = rootView.findViewById(R.id.cleanhistorylayout);
		cleanhistorylinearLayout.setOnClickListener(this);
		historyList = (ListView) rootView.findViewById(R.id.historyList);
		historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						// Filling the box triggers afterTextChanged, but the text is non-empty
						// there, so only searchUser changes which view is shown.
						mSearchEditText.setText(historyDataList.get(position).get_name());
						searchUser(mSearchEditText.getText().toString());
					}
				});
		historyList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				AppUtils.hideInput(context, mSearchEditText);
				return false;
			}
		});
		
		mSearchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				noData.setVisibility(View.GONE);
				// Only an emptied box restores history. It re-reads the database so keywords saved
				// by searches appear, and reuses the adapter or creates one if none existed yet.
				if (s.length() == 0) {
					linearLayout.setVisibility(View.VISIBLE);
					userListView.setVisibility(View.GONE);
					historyDataList = DataBaseHelper.getInstance().findAllSearchUserHistoryListByIdDescTime(""+locaUser.uid);
					if(historyDataList != null && historyDataList.size() > 0){
						if(historyAdapter == null){
							historyAdapter = new HistoryAdapter(getActivity(), historyDataList);
							historyList.setAdapter(historyAdapter);
						}else{
							historyAdapter.setList(historyDataList);
							historyAdapter.notifyDataSetChanged();
						}
					}else{
						linearLayout.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	private void searchUser(String key) {
		// A null, empty or whitespace-only keyword only shows a toast.
		if (key == null || key.trim().length() < 1)
			ToastUtils.show(context, R.string.search_content_cannot_be_null);
		else {
			//加入历史，显示
			if(locaUser != null){
				// The history record stores the user id, the keyword and the current time in
				// milliseconds as a string.
				SearchUserHistory history = new SearchUserHistory();
				history.set_uid(locaUser.uid);
				history.set_name(key);
				history.set_time(System.currentTimeMillis()+"");
				DataBaseHelper.getInstance().saveOrUpdateSearchUserHistory(history);
			}
			linearLayout.setVisibility(View.GONE);
			userListView.setVisibility(View.VISIBLE);
			userListView.setSearchContent(key);
			// recommend is reset before resetState so onNoData reacts to an empty result for this
			// keyword.
			recommend = false;
			userListView.resetState();
			AppUtils.hideInput(context, mSearchEditText);
        }
	}
	/**
	 * Same view switch as searchUser, but it asks the list for recommended users and sets
	 * recommend so onNoData ignores empty results.
	 */
	private void searchRecommendUser(){
		linearLayout.setVisibility(View.GONE);
		userListView.setVisibility(View.VISIBLE);
		userListView.setSearchRecommend(true);
		recommend = true;
		userListView.resetState();
		AppUtils.hideInput(context, mSearchEditText);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mSearchEditText.setOnClickListener(this);
		mSearchEditText.setHint(getResources().getString(R.string.intl_user_nicell));
		mSearchEditText.requestFocus();
		AppUtils.showInput(context, mSearchEditText);
        // Any editor action runs the search. Returning false leaves the default handling of the
        // action in place.
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				searchUser(mSearchEditText.getText().toString());
				return false;
			}
		});
        
	}
	
	/**
	 * Hides the results but leaves the history section as it is.
	 */
	private void clearState(){
		userListView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.search_btn:
        	searchUser(mSearchEditText.getText().toString());
            break;
        case R.id.cleanhistorylayout:
        	cleanDialog.show();
        	break;
		}
	}

	/**
	 * The first back press while results are visible only hides them and returns false; otherwise
	 * it returns true.
	 */
	public boolean checkIfCanGoBack() {
		if(userListView.getVisibility() == View.VISIBLE){
			clearState();
			return false;
		}else{
			return true;
		}
	}


	@Override
	public void onNoData(boolean flag) {
		// Acts only for keyword searches. An empty result shows the no-data view and posts message
		// 1; a non-empty one hides that view.
		if(!recommend){
			if(flag){
				noData.setVisibility(View.VISIBLE);
				handler.sendEmptyMessage(1);
			}else{
				noData.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Created with the default constructor, so it runs on the looper of the thread that builds the
	 * fragment. Message 1 switches to recommended users after the current no-data callback has
	 * returned.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				searchRecommendUser();
				break;
			}
		}
	};
	
	/**
	 * Holds a reference to the list it is given; setList swaps in a new list, and a redraw must
	 * follow for it to show.
	 */
	class HistoryAdapter extends BaseAdapter{
		private Context context;
		private List<SearchUserHistory> list;
		public HistoryAdapter(Context context,List<SearchUserHistory> list) {
			this.context = context;
			this.list = list;
		}
		public void setList(List<SearchUserHistory> list) {
			this.list = list;
		}
		@Override
		public int getCount() {
			// Reporting zero items also hides the whole history section. After a clear, the
			// notifyDataSetChanged call ends up hiding the section here.
			if(list == null || list.size() == 0){
				linearLayout.setVisibility(View.GONE);
				return 0;
			}
			return list.size();
		}
		@Override
		public Object getItem(int position) {
			return list.get(position);
		}
		@Override
		public long getItemId(int position) {
			// The item id comes from the history record's own id.
			return list.get(position).get_id();
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SearchUserHistory history = (SearchUserHistory) getItem(position);
			// A null record produces a null view.
			if (null == history) {
				return null;
			}

			ViewHolder holder;
			if (null == convertView) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.adapter_item_searchcoursehistory, null);
				holder = new ViewHolder();
				holder.tvName = (TextView) convertView.findViewById(R.id.search_tv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.tvName.setText(history.get_name());

			return convertView;
		}

		private class ViewHolder {
			public TextView tvName;
		}
	}

}
