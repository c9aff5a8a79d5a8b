/*
 * Shows a user's dubbing works in a pull-to-refresh list. For the signed-in user's own list it
 * also lets them search, pin, unpin and delete entries. On the own list, rows cached in the local
 * database are shown first; each first-page load then replaces the cached server rows and puts
 * local, not-yet-uploaded rows (id 0) on top. Deletes come from the multi-select delete button
 * with its confirm dialog, or from the long-press option dialog; local rows are removed from the
 * database directly and server rows through DelMyArt. deleteLists, delArtOnServer and the three
 * task fields are shared between the dialogs and the background tasks, and each guard refuses a
 * new request while the matching previous one is still running.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.SimpleResultTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.view.SimpleOptionDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 云端配音记录
 * 
 */
public class DubbingListFragment extends BaseFragment implements View.OnClickListener ,SpaceScrollCheck,ICheckedListChange{
	/**
	 * Owner of the list; compared with the current user to decide whether caching, the search
	 * header and long-press editing apply. It is set only by newInstance, not through fragment
	 * arguments.
	 */
	private int uid;

	private Activity context;
	private View rootView;
	private DubbingListAdapter dubListAdapter;
	private PullToRefreshListViewLayoutHelper2<DubbingArt> dubListHelper;

	private SimpleAlertDialog delectMyDubbingDialog;
	private SimpleOptionDialog optionDialog;
	private Button delete;
	private TextView topRightTv;
	/**
	 * When equal to "GroupChatFragment", item clicks and long presses do nothing and the adapter's
	 * check boxes are set through setCheckBoxInVisible.
	 */
	private String fromTag;
	/**
	 * Filled from the adapter's checked rows when the delete button is pressed, then read by the
	 * confirm dialog and again by DelMyArt on success.
	 */
	private ArrayList<DubbingArt> deleteLists = new ArrayList<DubbingArt>(); // 选中要删除的列表

	private EditText etSearch;
	private ImageView ivSearch;
	private boolean isMe = false;

	private AsyncTask<?, ?, ?> delectTask;
	private AsyncTask<?, ?, ?> topTask;
	private AsyncTask<?, ?, ?> cancelTopTask;
	/**
	 * Database snapshot shown before the first network load finishes.
	 */
	private List<DubbingArt> cacheList;
	 private List<DubbingArt> locArts ;// 显示本地未上传的配音
	 /**
	  * Number of server-side works in the current delete request; DelMyArt broadcasts it negated
	  * as the count change.
	  */
	 private int delArtOnServer;

    /**
     * This overload leaves fromTag null and isMe false.
     */
    public static DubbingListFragment newInstance(int uid) {
		DubbingListFragment dubbingListFragment = new DubbingListFragment();
		dubbingListFragment.uid = uid;
		return dubbingListFragment;
	}

	public static DubbingListFragment newInstance(int uid, String formTag,
			boolean isMe) {
		DubbingListFragment dubbingListFragment = new DubbingListFragment();
		dubbingListFragment.uid = uid;
		dubbingListFragment.fromTag = formTag;
		dubbingListFragment.isMe = isMe;
		return dubbingListFragment;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		delectMyDubbingDialog = new SimpleAlertDialog(getActivity(),
				delectMyDubbingButtonClick, getResources().getString(
						R.string.intl_clear_peiyin));
		optionDialog = new SimpleOptionDialog(context, onOptionChoiceListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.delete_layout, null);
		LinearLayout mainView = (LinearLayout) rootView.findViewById(R.id.contaner);

		delete = (Button) rootView.findViewById(R.id.delete);
		delete.setOnClickListener(this);

		// The fragment is passed as the ICheckedListChange listener, so changed(count) keeps the
		// delete button label in step with the checked rows.
		dubListAdapter = new DubbingListAdapter(context, this,uid);
		if (fromTag != null && fromTag.equals("GroupChatFragment")) {
			dubListAdapter.setCheckBoxInVisible(true);
		}

		// Only the current user's own list is seeded from the cache; other users' lists start
		// empty until the first load.
		if (uid == IShowDubbingApplication.getInstance().getUser_2().uid) {

			// 将获取缓存的列表作为第一次显示的数据
			cacheList = DataBaseHelper.getInstance()
					.findAllDubbingArtList();
			 dubListAdapter.addList(cacheList);
		}
		// The helper pulls each page through dubIHelper.loadData and fills dubListAdapter with the
		// result.
		dubListHelper = new PullToRefreshListViewLayoutHelper2<DubbingArt>(
				context, dubListAdapter, dubIHelper);
		dubListHelper.getListView().setDivider(null);
		dubListHelper.setItemClickListener(dubItemClickListener);

		View vSearch = LayoutInflater.from(context).inflate(
				R.layout.search_include, null);
		// The search header is always inflated and wired below, but it is only attached, together
		// with long-press editing, on the own list.
		if (uid == IShowDubbingApplication.getInstance().getUser_2().uid) {
			dubListHelper.getListView().addHeaderView(vSearch);
			dubListHelper.setItemLongClickListener(onItemLongClickListener);
		}
		etSearch = (EditText) vSearch.findViewById(R.id.search_edt);
		etSearch.setHint(R.string.search_dubbingarts);
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				AppUtils.hideInput(context, etSearch);
				dubListHelper.reSearch();
				// Returning false leaves the editor's default action handling in place after the
				// search starts.
				return false;
			}
		});
		ivSearch = (ImageView) vSearch.findViewById(R.id.search_btn);
		ivSearch.setOnClickListener(this);

		dubListHelper.setNoMessageAndIcoDrawableResid(getResources()
				.getString(R.string.intl_no_otherproduct), 0);
		mainView.addView(dubListHelper.getView(), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Hides the keyboard on any touch; returning false keeps normal scrolling and item clicks
		// working.
		dubListHelper.getListView().setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				AppUtils.hideInput(context, etSearch);
				return false;
			}
		});
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Starts the first load once the view hierarchy exists.
		dubListHelper.loadingFirstTime();
	}

	private PullToRefreshListViewLayoutHelper2.IHepler<DubbingArt> dubIHelper = new PullToRefreshListViewLayoutHelper2.IHepler<DubbingArt>() {
		@Override
		public int getSourceId(DubbingArt tag) {
			// Every item reports 0 here, and loadData pages by the offset page * count rather than
			// by lastId.
			return 0;
		}

		@Override
		public List<DubbingArt> loadData(int page, int lastId, int count)
				throws Exception {
			// The search text is read on every call, so reSearch uses the current query; for
			// example page 2 with count 20 asks for offset 40.
			List<DubbingArt> list = NetInterface.getInstance()
					.getOtherDubList(context, uid, page * count, count, etSearch.getText().toString());

			if (page == 0) {// 刷新cache并且将缓存的配音加载

				// Other users' lists are returned as fetched, without touching the database.
				if (uid != IShowDubbingApplication.getInstance().getUser_2().uid)
					return list;

				if (dubListAdapter != null) {
					// On the own first page, cached server rows are replaced by the fresh list,
					// while rows stored only locally are kept.
					DataBaseHelper.getInstance().deleteDubbingArtNotLocal();
					DataBaseHelper.getInstance().saveOrUpdateDubbingArtList(
							list);
				}

				 // Local rows are reversed from the order the database returns them and placed
				 // before the server rows.
				 locArts =  DataBaseHelper.getInstance()
						.findAllDubbingArtLocalList();
				if(locArts!=null){
				Collections.reverse(locArts);
				list.addAll(0, locArts);
				}
				return list;
			}
			return list;
		}
	};

	private AdapterView.OnItemClickListener dubItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int posiionOff,
								long id) {
			if (fromTag != null && fromTag.equals("GroupChatFragment")) {
				return;
			}

			// On the own list the search header takes position 0, so the header count is
			// subtracted; a click at 3 with one header opens adapter item 2.
			int position = posiionOff - dubListHelper.getListView().getHeaderViewsCount();

			if (position < 0 || position >= dubListAdapter.getCount())
				return;

				DubbingArt dubbingArt = (DubbingArt) dubListAdapter
						.getItem(position);
				if (dubbingArt != null) {
					// Local works have no server id, so the whole object is passed instead of an
					// id.
					if (dubbingArt.id == 0) {	// 本地配音
						startActivity(HotRankInfoActivity.createIntent(context, dubbingArt));
						return;
					}

					startActivity(HotRankInfoActivity.createIntent(
							context, dubbingArt.getId()));
				}

		}

	};

	// 长按显示置顶，删除
	private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
									   int posiionOff, long id) {

			if (fromTag != null && fromTag.equals("GroupChatFragment"))
				return true;
			//  减去headview的index
			int position = posiionOff - dubListHelper.getListView().getHeaderViewsCount();

			if (position < 0 || position >= dubListAdapter.getCount())
				return true;
				DubbingArt dubbingArt = dubListAdapter.getDatas().get(position);
				// In the option dialog the first button is choice 0 (pin or unpin) and the second
				// is choice 1 (delete); a 0 label hides the pin choice for local works.
				if (dubbingArt.id == 0) {// 本地配音，只能删除
					optionDialog.show(dubbingArt.getCourse_title(),
							0, R.string.delete_dub, dubbingArt);
				}else if(dubbingArt.sort==0){
					optionDialog.show(dubbingArt.getCourse_title(),
							R.string.top_dub, R.string.delete_dub, dubbingArt);
				}else if (dubbingArt.sort != 0) {// 已置顶
					optionDialog.show(dubbingArt.getCourse_title(),
							R.string.top_dub_cancel, R.string.delete_dub,
							dubbingArt);
				}

			return true;
		}
	};

	/**
	 * 切换复选框的显示与隐藏
	 */
	public void changeCheckBoxVisible(TextView rightTv) {
		// The title view is kept so that changeCheckBoxToInvisible and the delete confirmation can
		// reset its label later.
		topRightTv = rightTv;
		// Toggles edit mode: the check boxes, the right label and the delete button change
		// together.
		if (dubListAdapter.getVisibleCB()) {
			dubListAdapter.setCheckBoxVisible(false);
			if (rightTv != null) {
				rightTv.setText(getResources().getString(R.string.intl_edit));
				delete.setVisibility(View.GONE);
			}
		} else {
			dubListAdapter.setCheckBoxVisible(true);
			if (rightTv != null) {
				rightTv.setText(getResources().getString(
						R.string.app_cancel));
				delete.setText(getString(R.string.delete_text));
				delete.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Leaves edit mode; labels and the delete button change only if changeCheckBoxVisible stored a
	 * title view earlier.
	 */
	public void changeCheckBoxToInvisible() {
			dubListAdapter.setCheckBoxVisible(false);
			if (topRightTv != null) {
				topRightTv.setText(getResources().getString(R.string.intl_edit));
				delete.setVisibility(View.GONE);
			}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.delete) {
			// Checked rows are copied before the dialog opens because the dialog callback and
			// DelMyArt read this list later.
			deleteLists.clear();
			deleteLists.addAll(dubListAdapter.getCheckedList());
			if (deleteLists != null && deleteLists.size() > 0) {
				delectMyDubbingDialog.show();
			} else {
				ToastUtils.show(context, R.string.intl_choice_nothing);
			}

		} else if (v.getId() == R.id.search_btn) {// 搜索
			AppUtils.hideInput(context, etSearch);
			dubListHelper.reSearch();
		}
	}

	private SimpleAlertDialog.onButtonClick delectMyDubbingButtonClick = new SimpleAlertDialog.onButtonClick() {

		@Override
		public void onPosBtnClick() {
			// Local rows are removed at once, and server ids are joined; works 12 and 15 give
			// "12,15," trimmed to "12,15", with delArtOnServer 2.
			String ids = "";
			delArtOnServer = 0;
			for (DubbingArt dubbingArt : deleteLists) {
				if (dubbingArt.id == 0) {// 本地数据，直接删除
					DataBaseHelper.getInstance().deleteDubbingArtById(
							dubbingArt._id);
					dubListAdapter.remove(dubbingArt);
				} else {
					ids += dubbingArt.id + ",";
					delArtOnServer++;
				}
			}

			if (topRightTv != null)
				changeCheckBoxToInvisible();
			dubListAdapter.notifyDataSetChanged();
			// Local deletions above have already happened even when this guard refuses a new
			// request.
			if (TaskUtils.checkIfFinished(delectTask)) {
				// When only local rows were selected, no request is sent and a count change of 0
				// is broadcast.
				if (ids.length() > 0) {
					ids = ids.substring(0, ids.length() - 1);
					delectTask = new DelMyArt(getActivity(), ids)
							.execute();
				} else {
					// 刷新播音列表数目
					OtherUtils.sendBroadcastNumChange(context,
							"key_my_dub_add", 0);
				}
			} else {
				ToastUtils.show(getActivity(),
						R.string.intl_wait_othertask);
			}

		}

		@Override
		public void onNegBtnClick() {

		}
	};

	private SimpleOptionDialog.OnOptionChoiceListener onOptionChoiceListener = new SimpleOptionDialog.OnOptionChoiceListener() {

		@Override
		public void onOptionChoice(int which, Object tag) {
			// The tag is the DubbingArt passed to optionDialog.show on long press.
			DubbingArt dubbingArt = (DubbingArt) tag;
			if (dubbingArt == null)
				return;

			switch (which) {
				case 0:// 置顶或者取消置顶
					// Pin and unpin are refused while either pin task runs; the adapter is updated
					// right away, without waiting for the server result.
					if (TaskUtils.checkIfFinished(topTask)&&TaskUtils.checkIfFinished(cancelTopTask)) {
						if (dubbingArt.sort == 0) {// 置顶
							topTask = new TopMyArt(getActivity(),""+dubbingArt.id)
									.execute();

							dubListAdapter.top(dubbingArt);

						} else {// 取消置顶
							cancelTopTask = new CancelTopMyArt(getActivity(),""+dubbingArt.id).execute();
							dubListAdapter.cancelTop(dubbingArt);
						}
					} else {
						ToastUtils.show(getActivity(),
								R.string.intl_wait_othertask);
					}
					break;

				case 1:// 删除

					if (dubbingArt.id == 0) {// 本地数据，删除
						DataBaseHelper.getInstance().deleteDubbingArtById(
								dubbingArt._id);
						dubListAdapter.remove(dubbingArt);
					} else {
						// A single server delete sets delArtOnServer to 1, so the broadcast on
						// success reports -1; the row leaves the adapter immediately.
						if (TaskUtils.checkIfFinished(delectTask)) {
							// 刷新播音列表数目
							delArtOnServer = 1;
							delectTask = new DelMyArt(getActivity(),""+dubbingArt.id)
									.execute();

							dubListAdapter.remove(dubbingArt);
						} else {
							ToastUtils.show(getActivity(),
									R.string.intl_wait_othertask);
						}
					}
					break;
			}
		}
	};

	/**
	 * Sends the comma-separated ids; on success it removes deleteLists from the adapter and
	 * broadcasts the negated server count.
	 */
	private class DelMyArt extends SimpleResultTask {
		private String ids;
		protected DelMyArt(Context context,String dubIds) {
			super(context);
			ids = dubIds;
		}

		@Override
		protected Result getData() throws Exception {
			return NetInterface.getInstance().delectMyDubbing(
					context, ids);
		}

		@Override
		protected void onResultSuccess() {

			dubListAdapter.remove(deleteLists);
			OtherUtils.sendBroadcastNumChange(context, "key_my_dub_add",
					-delArtOnServer); // 刷新播音列表数目
			// 更新数据
			dubListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Only sends the pin request; the list was already reordered by the option handler.
	 */
	private class TopMyArt extends SimpleResultTask {
		private String id;

		protected TopMyArt(Context context,String artId) {
			super(context);
			id = artId;
		}

		@Override
		protected Result getData() throws Exception {
			return NetInterface.getInstance().topMyDubbingArt(
					context, id);
		}

		@Override
		protected void onResultSuccess() {

		}
	}

	/**
	 * Only sends the unpin request; the adapter change is made by the option handler.
	 */
	private class CancelTopMyArt extends SimpleResultTask {
		private String id;

		protected CancelTopMyArt(Context context,String artId) {
			super(context);
			id = artId;
		}

		@Override
		protected Result getData() throws Exception {
			return NetInterface.getInstance().cancelTopMyDubbingArt(
					context,id);
		}

		@Override
		protected void onResultSuccess() {

		}
	}

	@Override
	public boolean checkIfToTheTop() {
		// Reports true while row 0, the search header on the own list, is the first visible row.
		return dubListHelper.getListView().getFirstVisiblePosition()<=0;
	}

	@Override
	public void changed(int count) {
		if (delete!=null) {
			String deleteText = getString(R.string.delete_text);
			if (count > 0) {
				delete.setText(deleteText + "(" + count + ")");
			}else{
				delete.setText(deleteText);
			}
		}
	}

	/**
	 * Returns the first checked work, or null when none is checked.
	 */
	public DubbingArt getSelectDubArt(){
		DubbingArt dubbingArt = null;
		List<DubbingArt> dubartList = dubListAdapter.getCheckedList();
		if (dubartList!=null&&dubartList.size()>0) {
			dubbingArt = dubartList.get(0);
		}
		return dubbingArt;
	}



}
