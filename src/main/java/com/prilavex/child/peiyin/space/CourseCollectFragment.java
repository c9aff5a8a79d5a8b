/*
 * Shows the user's collected courses in a pull-to-refresh list with a search box as the list
 * header. Items can be opened, or removed through a confirmation dialog. The lifecycle order
 * matters: onCreate builds the dialogs, onCreateView builds the adapter, list helper and search
 * header, and onViewCreated starts the first load, whose loadData reads etSearch. Deletion
 * collects collect_ids into deleteLists from either a long-pressed row or the adapter's checked
 * list. It then runs DelMyFavCourse, whose success callback removes those same beans from the
 * adapter and broadcasts the count change.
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
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.SimpleResultTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.view.SimpleOptionDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseCollectFragment extends BaseFragment implements View.OnClickListener, ICheckedListChange {
	
	private SimpleAlertDialog cancelCollectDialog;
	private Activity context;
	private View rootView;
	private ImageView ivSearch;
	private Button delete;
	private TextView topRightTv;
	
	private EditText etSearch;
	/**
	 * Beans queued for the pending delete. This is a separate copy, so clearing the adapter's
	 * checked list when edit mode ends does not empty it before the task succeeds.
	 */
	private ArrayList<CourseCollectBean> deleteLists = new ArrayList<CourseCollectBean>();
	private CourseCollectAdapter favCourseAdapter;
	private SimpleOptionDialog optionDialog;

	private PullToRefreshListViewLayoutHelper2<CourseCollectBean> favListHelper;
	private PullToRefreshListViewLayoutHelper2.IHepler<CourseCollectBean> favIHelper = new PullToRefreshListViewLayoutHelper2.IHepler<CourseCollectBean>() {

		@Override
		public List<CourseCollectBean> loadData(int page, int lastId, int count)
				throws Exception {

			// Paging is offset-based: page 2 with count 10 asks for items starting at 20. The
			// current search text filters the results.
			return NetInterface.getInstance().getFavCourse(page * count,
					count, etSearch.getText().toString());
		}

		@Override
		public int getSourceId(CourseCollectBean t) {
			return 0;
		}
	};

	private AdapterView.OnItemClickListener favOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// List positions include the search header added in onCreateView. With one header,
			// list position 1 maps to adapter index 0, and a tap on the header gives -1 and is
			// ignored.
			int pos = position
					- favListHelper.getListView().getHeaderViewsCount();
			if (pos >= 0 && pos < favCourseAdapter.getCount()) {
				CourseCollectBean courseOrAlbum = (CourseCollectBean) favCourseAdapter.getItem(pos);
				CourseCollectBean.startActivity(context, courseOrAlbum);
			}
		}
	};
	
	private AdapterView.OnItemLongClickListener cancelCollectItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> adapterView, View view,
				int position, long id) {
			boolean handled = false;
			int pos = position
					- favListHelper.getListView().getHeaderViewsCount();
			// A long press queues just that one item for deletion and asks for confirmation. The
			// press counts as handled only when it hit a real item.
			if (pos >= 0 && pos < favCourseAdapter.getCount()) {
				CourseCollectBean courseCollectBean = favCourseAdapter
						.getDatas().get(pos);
				deleteLists.clear();
				deleteLists.add(courseCollectBean);
				cancelCollectDialog.show();
				handled = true;
			}
			return handled;
		}
	};

	private SimpleAlertDialog.onButtonClick cancelCollectButtonClick = new SimpleAlertDialog.onButtonClick() {
		@Override
		public void onPosBtnClick() {
			// A new delete starts only when the previous cancel task has finished. Otherwise the
			// user is told to wait.
			if (TaskUtils.checkIfFinished(cancelTask)) {
				String ids = "";
				// Joins the ids with commas; collect_ids 5 and 9 give "5,9," before the trailing
				// comma is cut to "5,9".
				for (CourseCollectBean a : deleteLists) {
					ids += a.collect_id + ",";
				}
				// strip the trailing comma
				if (ids.length() > 0) {
					ids = ids.substring(0, ids.length() - 1);
				}
				cancelTask = new DelMyFavCourse(getActivity(), ids)
						.execute();
				// topRightTv is set only once changeCheckBoxVisible has run, so edit mode is only
				// left when it was entered through the action-bar button.
				if (topRightTv != null) {
					changeCheckBoxToInvisible();
				}
				
				favCourseAdapter.notifyDataSetChanged();
			} else {
				ToastUtils.show(getActivity(), R.string.intl_wait_othertask);
			}

		}

		@Override
		public void onNegBtnClick() {

		}
	};
	private AsyncTask<?, ?, ?> cancelTask;
	private AsyncTask<?, ?, ?> topTask;
	
	private SimpleOptionDialog.OnOptionChoiceListener onOptionChoiceListener = new SimpleOptionDialog.OnOptionChoiceListener() {
		@Override
		public void onOptionChoice(int position, final Object o) {
			CourseCollectBean courseCollectBean = (CourseCollectBean) o;
			if (courseCollectBean != null) {
				// Option 0 pins the item: it starts the server call and moves the item in the
				// adapter at once, without waiting for the result. Option 1 starts a delete of
				// that single collect_id.
				switch (position) {
				case 0:

					if (TaskUtils.checkIfFinished(topTask)) {
						topTask = new TopMyFavCourse(getActivity(), ""
								+ courseCollectBean.collect_id)
								.execute();
						favCourseAdapter.top(courseCollectBean);
					} else {
						ToastUtils.show(getActivity(),
								R.string.intl_wait_othertask);
					}

					break;
				case 1:
					if (TaskUtils.checkIfFinished(cancelTask)) {
						cancelTask = new DelMyFavCourse(getActivity(), ""
								+ courseCollectBean.collect_id).execute();
						favCourseAdapter.notifyDataSetChanged();
					} else {
						ToastUtils.show(getActivity(),
								R.string.intl_wait_othertask);
					}
					break;
				default:
					break;
				}
			}

		}
	};
	
	public static CourseCollectFragment newInstance() {
		CourseCollectFragment visitorFragment = new CourseCollectFragment();
		return visitorFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = getActivity();
		// The dialogs are built here because they need the host activity, which getActivity
		// provides once the fragment is attached.
		cancelCollectDialog = new SimpleAlertDialog(context,
				cancelCollectButtonClick,
				getResources().getString(R.string.intl_cancel_collect));

		optionDialog = new SimpleOptionDialog(context,
				onOptionChoiceListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.delete_layout, null);
		LinearLayout mainView = (LinearLayout) rootView
				.findViewById(R.id.contaner);
		delete = (Button) rootView.findViewById(R.id.delete);
		delete.setOnClickListener(this);
		favCourseAdapter = new CourseCollectAdapter(context, this);
		favListHelper = new PullToRefreshListViewLayoutHelper2<CourseCollectBean>(
				context, favCourseAdapter, favIHelper);
		favListHelper.setItemClickListener(favOnItemClickListener);
		favListHelper
				.setItemLongClickListener(cancelCollectItemLongClickListener);
		favListHelper.getListView().setDivider(null);

		favListHelper.setNoMessageAndIcoDrawableResid(getResources().getString(R.string.intl_no_otherproduct), 0);

		View vSearch = LayoutInflater
				.from(context).inflate(R.layout.search_include, null);
		favListHelper.getListView().addHeaderView(vSearch);

		etSearch = (EditText) vSearch.findViewById(R.id.search_edt);
		etSearch.setHint(R.string.search_coursecollections);
		// Submitting from the keyboard hides the input and reloads the list with the new search
		// text.
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				AppUtils.hideInput(context, etSearch);
				favListHelper.reSearch();
				return false;
			}
		});
		ivSearch = (ImageView) vSearch.findViewById(R.id.search_btn);
		ivSearch.setOnClickListener(this);

		mainView.addView(favListHelper.getView(), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// Touching the list hides the keyboard. Returning false leaves scrolling and item clicks
		// to the list.
		favListHelper.getListView().setOnTouchListener(new View.OnTouchListener(){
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
		// The first load runs only after onCreateView, because loadData reads etSearch, which
		// exists only once the view is built.
		favListHelper.loadingFirstTime();
	}

	/**
	 * Toggles edit mode and remembers the action-bar label so a later changeCheckBoxToInvisible
	 * can reset it. The label and delete button change only when a label is passed in.
	 */
	public void changeCheckBoxVisible(TextView tvRight) {
		this.topRightTv = tvRight;
		
		if (favCourseAdapter.getVisibleCB()) {
			favCourseAdapter.setCheckBoxVisible(false);
			if (tvRight != null) {
				tvRight.setText(getResources().getString(R.string.intl_edit));
				delete.setVisibility(View.GONE);
			}
		} else {
			favCourseAdapter.setCheckBoxVisible(true);
			if (tvRight != null) {
				tvRight.setText(getResources().getString(R.string.app_cancel));
				delete.setText(getString(R.string.delete_text));
				delete.setVisibility(View.VISIBLE);
			}
		}
	}

	public void changeCheckBoxToInvisible() {
		favCourseAdapter.setCheckBoxVisible(false);
		if (topRightTv != null) {
			topRightTv.setText(getResources().getString(R.string.intl_edit));
			delete.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		// The checked items are copied into deleteLists. An empty selection shows a toast instead
		// of the dialog.
		if (v.getId() == R.id.delete) {
			deleteLists.clear();
			deleteLists.addAll(favCourseAdapter.getCheckedList());
			if (deleteLists.size() > 0) {
				cancelCollectDialog.show();
			} else {
				ToastUtils.show(context, R.string.intl_choice_nothing);
			}
		}else if(v.getId() == R.id.search_btn){
			AppUtils.hideInput(context, etSearch);
			favListHelper.reSearch();
		}

	}
	
	private class DelMyFavCourse extends SimpleResultTask {

		private String ids;

		protected DelMyFavCourse(Context context, String ids) {
			super(context);
			this.ids = ids;
		}

		@Override
		protected Result getData() throws Exception {

			return NetInterface.getInstance().delectCollect(context, ids);
		}

		@Override
		protected void onResultSuccess() {
			// Removes the queued beans from the adapter and broadcasts the negative count. For
			// example, deleting two items sends -2.
			favCourseAdapter.remove(deleteLists);
			OtherUtils.sendBroadcastNumChange(context, "key_collect_course_add", -deleteLists.size());
		}	
	}
	
	private class TopMyFavCourse extends SimpleResultTask {

		private String tyid;

		protected TopMyFavCourse(Context context, String tyid) {
			super(context);
			this.tyid = tyid;
		}

		@Override
		protected Result getData() throws Exception {

			return NetInterface.getInstance().topCollect(context, tyid);
		}

		@Override
		protected void onResultSuccess() {
		}

	}


	@Override
	public void changed(int checkedNum) {
		if(delete != null){
			String deleteString = getString(R.string.delete_text);
			if(checkedNum> 0){
				delete.setText(deleteString+"("+checkedNum+")");
			}else{
				delete.setText(deleteString);
			}
		}
	}
}
