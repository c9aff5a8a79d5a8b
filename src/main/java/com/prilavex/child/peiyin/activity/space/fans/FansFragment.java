/*
 * Shows a paged list of the fans of the user given to newInstance, with a search header and
 * long-press pinning only when that user is the signed-in one. onCreate must run before
 * onCreateView, since it captures the activity and builds the action dialog the listeners use. The
 * data source fetches each page over the network with the current search text, so searching is
 * just a list refresh. Long-pressing a fan offers pin or unpin, which starts a background request
 * and updates the adapter at once; tapping a fan opens their space.
 */
package com.prilavex.child.peiyin.activity.space.fans;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.space.attention.AttentionAdapter;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.prilavex.child.peiyin.activity.view.AutoLoadListView;
import com.prilavex.child.peiyin.activity.view.ActionDialog;
import com.prilavex.child.peiyin.model.entity.AttentionUser;
import com.prilavex.child.peiyin.model.entity.AttentionUserEntity;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.SimpleResultTask;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FansFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Last unpin request started from the action dialog.
	 */
	AsyncTask<?, ?, ?> cancelTask;
	/**
	 * Last pin request; while it is unfinished, the dialog refuses both a new pin and a new unpin.
	 */
	AsyncTask<?, ?, ?> topTask;
	/**
	 * Package-private, like activity and listView, so FansFragment$2 and FansFragment$3 can reach
	 * it; every page load reads the query from here.
	 */
	EditText searchEdit;
	private ImageView searchButton;
	Activity activity;
	AutoLoadListView<AttentionUser> listView;
	private AttentionAdapter adapter;
	
	private ActionDialog actionDialog;
   /**
    * Whose fans are listed; set only through newInstance, 0 otherwise.
    */
   private int userId = 0;
	public static FansFragment newInstance(int userId) {
		FansFragment fragment = new FansFragment();
		fragment.userId = userId;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		actionDialog = new ActionDialog(activity,actionListener);
	}
	
	/**
	 * Called by AutoLoadListView for each page: page 2 with pagecount 20 asks for offset 40 and 20
	 * rows, filtered by the search text. A null response or null list gives an empty list, so the
	 * loader never returns null.
	 */
	private AutoLoadListView.ListDataSource<AttentionUser> dataLoader = new AutoLoadListView.ListDataSource<AttentionUser>() {

		@Override
		public List<AttentionUser> loadData(int page, int totalCount, int pagecount) throws Exception {
			AttentionUserEntity attentionUserEntity = NetInterface.getInstance()
					.getFans(activity, userId,
							page * pagecount, pagecount,
							searchEdit.getText().toString());
			List<AttentionUser> listAttentionUser;
			if (attentionUserEntity == null) {
				Logger.log("FansFragment", "loadData attentionUserEntity == null");
				 listAttentionUser = new ArrayList<AttentionUser>();
			}else if(attentionUserEntity.lists ==null){
				Logger.log("FansFragment", "loadData attentionUserEntity.lists == null");
				 listAttentionUser = new ArrayList<AttentionUser>();
			}else{
				listAttentionUser = attentionUserEntity.lists;
			}
			return listAttentionUser;
		}

		@Override
		public int getItemId(AttentionUser t) {
			// Every fan reports the same id, 0.
			return 0;
		}
	};
	
	 
	private AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
				int position, long arg3) {
			// ListView positions count header rows such as the search header, so they are shifted
			// to adapter indexes; header presses and indexes past the adapter end are ignored.
			position = position - listView.getListView().getHeaderViewsCount();
			if(position <0){
				return true;
			}
			if(position >= adapter.getCount()) return true;
			
			AttentionUser attentionUser = adapter.getList().get(position);
			// A sort of 0 gets the pin label and later leads to setTop; any other value gets the
			// cancel label and leads to cancelTop.
			if(attentionUser.sort == 0){
				actionDialog.show(attentionUser.nickname,R.string.top_fans, 0,attentionUser);
			}else if(attentionUser.sort != 0){
				actionDialog.show(attentionUser.nickname,R.string.top_dub_cancel, 0,attentionUser);
			}
			// Consuming the long press keeps the item click listener from also firing.
			return true;
		}
	};
	
	private ActionDialog.ActionListener actionListener = new ActionDialog.ActionListener() {
		
		@Override
		public void onAction(int action, Object item) {
			// item is the AttentionUser handed to actionDialog.show by the long-press listener.
			AttentionUser attentionUser = (AttentionUser) item;
			if(attentionUser == null){
				return;
			}
			switch (action) {
			case 0:
				// An unfinished pin request shows a wait toast and drops this action.
				if(!TaskUtils.isFinished(topTask)){
					ToastUtils2.show(getActivity(), R.string.intl_wait_othertask);
					return;
				}
				if(attentionUser.sort == 0){
					topTask = new TopMemberTask(getActivity(),attentionUser.uid+"").execute();
					// The adapter is updated immediately, without waiting for the server's answer.
					adapter.setTop(attentionUser);
					
				}else{
					cancelTask = new CancelTopMemberTask(getActivity(),attentionUser.uid+"").execute();
					adapter.cancelTop(attentionUser);
					
				}
				break;

			default:
				break;
			}
		}
	};
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// Same header shift as the long-press listener before using the index.
			position = position - listView.getListView().getHeaderViewsCount();
			if(position <0){
				return;
			}
			if(position >= adapter.getCount()) return;
			
			AttentionUser attentionUser = adapter.getList().get(position);
			SpaceNavigator.openSpace(activity, attentionUser.uid,attentionUser.nickname);
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.search_contain_layout, null);
		LinearLayout contaner = (LinearLayout) view.findViewById(R.id.contaner);

		// Built in onCreateView because it needs the activity captured in onCreate.
		adapter = new AttentionAdapter(activity,userId, false);

		listView = new AutoLoadListView<AttentionUser>(activity, adapter,
				dataLoader);
		listView.getListView().setDivider(null);
		listView.setEmptyTip(getResources().getString(R.string.intl_no_fans), R.drawable.nofans);
		listView.setOnItemClickListener(itemClickListener);
		
		View searchInc = LayoutInflater.from(activity).inflate(
				R.layout.search_include, null);
        int myUserId = UserProxy.getInstance().getUser().uid;
		// Search header and pinning are only offered on the user's own fan list
		if(userId ==  myUserId){
			listView.getListView().addHeaderView(searchInc);
			listView.setOnItemLongClickListener(longClickListener);
		}

		// When the header is not added, this field is never shown, so its text stays empty and
		// every load fetches the unfiltered list.
		searchEdit = (EditText) searchInc.findViewById(R.id.search_edt);
		searchEdit.setHint(R.string.search_fans);
		searchEdit.setOnEditorActionListener(new FansFragment$2(this));
		searchButton = (ImageView) searchInc.findViewById(R.id.search_btn);
		searchButton.setOnClickListener(this);
		
		contaner.addView(listView.getView(), new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		// Attached after the list view is placed so any touch on the list dismisses the keyboard.
		listView.getListView().setOnTouchListener(new FansFragment$3(this));
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// First page load; listView was created in onCreateView just before this runs.
		listView.load();
	}

	/**
	 * Sends the pin request for one fan in the background; success needs no UI work because the
	 * adapter changed when the task started.
	 */
	private class TopMemberTask extends SimpleResultTask {

		private String userId;

		protected TopMemberTask(Context context, String userId) {
			super(context);
			this.userId = userId;
		}

		@Override
		protected Object getData() throws Exception {
			return requestTopMember();
		}

		@Override
		protected void onResultSuccess() {
		}

		protected Result requestTopMember() throws Exception {
			NetInterface netInterface = NetInterface.getInstance();
			return netInterface.topMyMember(context, userId ,"fans");
		}

	}

	/**
	 * Unpin counterpart of TopMemberTask, sending cancelTopMyMember instead.
	 */
	private class CancelTopMemberTask extends SimpleResultTask {

		private String userId;

		protected CancelTopMemberTask(Context context, String userId) {
			super(context);
			this.userId = userId;
		}

		@Override
		protected Object getData() throws Exception {
			return requestCancelTopMember();
		}

		@Override
		protected void onResultSuccess() {
		}

		protected Result requestCancelTopMember() throws Exception {
			NetInterface netInterface = NetInterface.getInstance();
			return netInterface.cancelTopMyMember(context, userId,"fans");
		}

	}
	
	/**
	 * Same search flow as the editor action in FansFragment$2, but without recording the analytics
	 * event.
	 */
	@Override
	public void onClick(View v) {
		//搜索
		if(v.getId() == R.id.search_btn){
			ViewUtils.hideKeyboard(activity, searchEdit);
			listView.setEmptyTip(getResources().getString(
					searchEdit.getText().length() == 0 ? R.string.intl_no_fans
							: R.string.intl_no_fans_search), R.drawable.nofans);
			listView.refresh();
		}
	}
}
