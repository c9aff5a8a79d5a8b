/*
 * Shows a paged, pull-to-refresh list of the users that uid follows, fetched with
 * NetInterface.getAttention and filtered by the text in a search header.
 * PullToRefreshListViewLayoutHelper2 drives loading through attentionIHelper.loadData, and
 * AttentionListAdapter renders each row. A tap on a row opens SpaceActivity for that user. Only
 * when uid is the logged-in user does the list get the search header and a long-press dialog;
 * choosing its option sends a pin or unpin request in the background and reorders the adapter
 * locally at once.
 */
package com.prilavex.child.peiyin.space;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.model.AttentionUser;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.entity.AttentionUserEntity;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.task.SimpleResultTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.child.peiyin.view.SimpleOptionDialog;

import java.util.List;

public class AttentionFragment  extends BaseFragment  implements SpaceScrollCheck, View.OnClickListener {

	public static final String TAG =  "AttentionFragment";

	private PullToRefreshListViewLayoutHelper2<AttentionUser> attentionHelper;

	private Activity context;

	private int uid;

	private ImageView ivSearch;

	private EditText etSearch;

	private AttentionListAdapter attentionListAdapter;
	/**
	 * uid is kept in arguments, so a fragment recreated by the system gets it back in onCreate.
	 */
	public static AttentionFragment newInstance(int uid) {
		AttentionFragment attentionFragment = new AttentionFragment();
		// The field is set here as well as in arguments; onCreate reads arguments and keeps this
		// value as the fallback.
		attentionFragment.uid = uid;
		Bundle args = new Bundle();
		args.putInt("uid", uid);
		attentionFragment.setArguments(args);
		return attentionFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			uid = getArguments().getInt("uid", uid);
		}
		context = getActivity();
		// The dialog needs the activity, so it is built here; onOptionChoiceListener is a field
		// initializer and is already non-null at this point.
		optionDialog = new SimpleOptionDialog(context,
				onOptionChoiceListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.search_contain_layout, null);
		LinearLayout contain = (LinearLayout) rootView.findViewById(R.id.contaner);		

		// The true flag makes the adapter use the pinned-attention and normal-attention section
		// labels.
		attentionListAdapter = new AttentionListAdapter(context, uid, true);

		attentionHelper = new PullToRefreshListViewLayoutHelper2<AttentionUser>(
				context, attentionListAdapter, attentionIHelper);
		attentionHelper.getListView().setDivider(null);
		attentionHelper.setNoMessageAndIcoDrawableResid(getResources().getString(R.string.intl_attention_nobody), 0);
		attentionHelper.setItemClickListener(itemClickListener);
		
		View vSearch = LayoutInflater.from(context).inflate(R.layout.search_include, null);
		// The search header and long-press pinning appear only on the viewer's own list; for other
		// users etSearch still exists off-screen, and its empty text goes into every request.
		if(uid == IShowDubbingApplication.getInstance().getUser_2().uid) {
			attentionHelper.getListView().addHeaderView(vSearch);
			attentionHelper.setItemLongClickListener(onItemLongClickListener);
		}		
		
		etSearch = (EditText) vSearch.findViewById(R.id.search_edt);
		etSearch.setHint(R.string.search_attentions);
		// The keyboard action hides the keyboard and restarts loading with the current search
		// text; returning false leaves the default editor handling in place.
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {			
			@Override
			public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
				AppUtils.hideInput(context, etSearch);
				attentionHelper.reSearch();
				return false;
			}
		});
		ivSearch = (ImageView) vSearch.findViewById(R.id.search_btn);
		ivSearch.setOnClickListener(this);
		contain.addView(attentionHelper.getView(), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Touching the list only dismisses the keyboard; returning false lets scrolling and item
		// clicks proceed as usual.
		attentionHelper.getListView().setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				AppUtils.hideInput(context, etSearch);
				return false;
			}
		});
		
		return rootView;
	}
	
	private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {		
		@Override
		public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// List positions count the header view, so it is subtracted: with the search header
			// present, position 1 maps to adapter item 0, and a press on the header gives -1 and
			// is ignored.
			int pos = position - attentionHelper.getListView().getHeaderViewsCount();
			if (pos >= 0 && pos < attentionListAdapter.getCount()) {
				AttentionUser attentionuser = attentionListAdapter.getDatas().get(pos);
				// sort 0 marks an unpinned user, so the dialog offers pinning; any other value
				// offers cancelling the pin. Both use option position 0.
				if(attentionuser.sort == 0) {
					optionDialog.show(attentionuser.nickname, R.string.top_attention, 0, attentionuser);
				} else if(attentionuser.sort != 0) {
					optionDialog.show(attentionuser.nickname, R.string.top_dub_cancel, 0, attentionuser);
				}
				
			}
			
			return true;
		}
	};
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first load starts only once the view exists, because loadData reads etSearch.
		attentionHelper.loadingFirstTime();
	}

	private PullToRefreshListViewLayoutHelper2.IHepler<AttentionUser> attentionIHelper = new PullToRefreshListViewLayoutHelper2.IHepler<AttentionUser>() {

		@Override
		public List<AttentionUser> loadData(int page, int lastId, int count)
				throws Exception {
			AttentionUserEntity attentionUserEntity = NetInterface.getInstance()
					.getAttention(context, uid, page * count, count, etSearch.getText().toString());
			if (attentionUserEntity == null) {
				CLog.d(TAG, "loadData attentionUserEntity == null");
				// A missing response or missing list both come back as null to the helper rather
				// than as an exception.
				return null;
			} else if (attentionUserEntity.lists == null) {
				CLog.d(TAG, "loadData attentionUserEntity.lists == null");
				return null;
			} else {
				return attentionUserEntity.lists;
			}
		}

		@Override
		public int getSourceId(AttentionUser t) {
			// Every item reports source id 0, which matches loadData's offset paging over lastId.
			return 0;
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			int pos = arg2 - attentionHelper.getListView().getHeaderViewsCount();
			if (pos >= 0 && pos < attentionListAdapter.getCount()) {
				AttentionUser attentionUser = attentionListAdapter.getDatas().get(pos);
				SpaceActivity.start(context, attentionUser.uid, attentionUser.nickname);
			}
		}
	};

	@Override
	public boolean checkIfToTheTop() {
		// The list counts as scrolled to the top when its first visible position is 0 or lower.
		return attentionHelper.getListView().getFirstVisiblePosition() <= 0;
	}
	
	private SimpleOptionDialog optionDialog;
	AsyncTask<?, ?, ?> topTask;
	AsyncTask<?, ?, ?> cancelTopTask;
	private SimpleOptionDialog.OnOptionChoiceListener onOptionChoiceListener = new SimpleOptionDialog.OnOptionChoiceListener() {
		
		@Override
		public void onOptionChoice(int position, Object object) {
			AttentionUser attentionuser = (AttentionUser) object;
						
			if(attentionuser != null) {
				switch (position) {
				case 0:
					// A new request starts only when TaskUtils reports topTask finished; otherwise
					// a wait toast is shown and nothing changes.
					if(TaskUtils.checkIfFinished(topTask)) {
						if(attentionuser.sort == 0) {
							topTask  = new TopMyAttention(getActivity(), "" + attentionuser.uid).execute();	
							// The adapter moves the row to the top right away, without waiting for
							// the server reply, whose success handler is empty.
							attentionListAdapter.top(attentionuser);
						} else if (attentionuser.sort != 0){
							cancelTopTask  = new CancelTopMyAttention(getActivity(), "" + attentionuser.uid).execute();
							// Unpinning resets the row's sort to 0 and re-sorts the adapter
							// immediately, again independent of the request's outcome.
							attentionListAdapter.cancelTop(attentionuser);
						}
					} else {
						ToastUtils.show(getActivity(), R.string.intl_wait_othertask);
					}
					break;
				}
			}
		}
	};


	/**
	 * Sends the pin request for one followed user, whose uid is given as a string, with the list
	 * kind "attention"; local state is already updated by the caller.
	 */
	private class TopMyAttention extends SimpleResultTask {

		private String id;
		
		protected TopMyAttention(Context context, String id) {
			super(context);
			this.id = id;
			
		}

		@Override
		protected Result getData() throws Exception {
			return NetInterface.getInstance().topMyMember(context, id, "attention");
		}

		@Override
		protected void onResultSuccess() {
			
		}
		
	}
	
	/**
	 * The unpin counterpart of TopMyAttention; it takes the same uid string and list kind.
	 */
	private class CancelTopMyAttention extends SimpleResultTask {
		private String id;
		
		protected CancelTopMyAttention(Context context, String id) {
			super(context);
			this.id = id;
			
		}

		@Override
		protected Result getData() throws Exception {
			return NetInterface.getInstance().cancelTopMyMember(context, id, "attention");
		}

		@Override
		protected void onResultSuccess() {
			
		}
		
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The search button does the same as the keyboard action: hide input, then reload from the
		// first page with the new filter.
		case R.id.search_btn:
			AppUtils.hideInput(context, etSearch);
			attentionHelper.reSearch();
			break;
		}		
	}

}
