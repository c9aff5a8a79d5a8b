/*
 * Shows the user's collected courses in a paged list with a search header, and lets them delete
 * collections or, in picking mode, check courses into a shared selection. Pages come from loader,
 * which queries the network with the current search text. Deletion gathers rows into
 * selectedItems, asks through confirmDialog, then runs DeleteCollectTask, whose success removes
 * those same rows and lowers a cached count. Picking mode stores checked courses in the
 * CourseSelector singleton, capped at ten, and the sure button shows that count. Arguments must
 * carry "isSelected" before onCreate runs.
 */
package com.prilavex.child.peiyin.activity.space.coursecollect;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.space.CountListener;
import com.prilavex.child.peiyin.activity.view.ActionDialog;
import com.prilavex.child.peiyin.activity.view.AutoLoadListView;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.SimpleResultTask;
import com.prilavex.child.peiyin.util.JsonCacheUtils;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.CourseSelector;
import refactor.business.main.model.bean.FZHomeWrapper;

public class CourseCollectFragment extends BaseFragment implements View.OnClickListener, CountListener,
		CourseCollectAdapter.SelectionListener {

	private View rootView;
	private ConfirmDialog confirmDialog;
	private Button deleteButton;
	private Button chooseSureButton;
	/**
	 * Left package-private, along with searchEdit and activity, because the search and touch
	 * listener classes read them directly.
	 */
	AutoLoadListView<CourseCollectBean> pagedList;
	/**
	 * Each task slot holds at most one running request; TaskUtils.isFinished gates a new one, and
	 * a toast is shown otherwise.
	 */
	private AsyncTask<?, ?, ?> deleteTask;
	private AsyncTask<?, ?, ?> topTask;
	private CourseCollectAdapter collectAdapter;
	/**
	 * The title bar label handed in by toggleEditMode; it stays null until the first toggle, so
	 * exitEditMode leaves labels alone before then.
	 */
	private TextView editButton;
	EditText searchEdit;
	private ImageView searchButton;
	private ActionDialog actionDialog;
	Activity activity;

	public static CourseCollectFragment newInstance() {
		CourseCollectFragment fragment = new CourseCollectFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		confirmDialog = new ConfirmDialog(activity, dialogListener, getResources().getString(R.string.intl_cancel_collect));
		// getArguments() must be non-null here; CourseCollectActivity supplies the bundle before
		// adding the fragment.
		selectMode = getArguments().getBoolean("isSelected", false);
		actionDialog = new ActionDialog(activity, menuListener);
	}

	@SuppressWarnings("ResourceType")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.delete_layout, null);
		LinearLayout mainLayout = (LinearLayout) rootView.findViewById(R.id.contaner);

		deleteButton = (Button) rootView.findViewById(R.id.delete);
		chooseSureButton = (Button) rootView.findViewById(R.id.choose_sure);
		deleteButton.setOnClickListener(this);
		chooseSureButton.setOnClickListener(this);
		chooseSureButton.setVisibility(View.GONE);

		// Only inside CourseCollectActivity does the adapter learn whether picking mode is on; any
		// other host gets the two-argument adapter.
		if (activity instanceof CourseCollectActivity) {
			collectAdapter = new CourseCollectAdapter(activity, this, ((CourseCollectActivity) activity).isSelected());
		} else {
			collectAdapter = new CourseCollectAdapter(activity, this);
		}
		
		
		collectAdapter.setCountListener(this);
		pagedList = new AutoLoadListView<CourseCollectBean>(activity, collectAdapter, loader);
		pagedList.setOnItemClickListener(itemClickListener);
		pagedList.setOnItemLongClickListener(itemLongClickListener);

		pagedList.getListView().setDivider(null);
		pagedList.setEmptyView(getResources().getString(R.string.intl_no_collection), R.drawable.nofavor);

		View headView = LayoutInflater.from(activity).inflate(R.layout.search_include, null);
		pagedList.getListView().addHeaderView(headView);
		searchEdit = (EditText) headView.findViewById(R.id.search_edt);
		searchEdit.setHint(R.string.search_coursecollections);
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchButton = (ImageView) headView.findViewById(R.id.search_btn);
		searchButton.setOnClickListener(this);
		mainLayout.addView(pagedList.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		pagedList.getListView().setOnTouchListener(new TouchHideKeyboardListener(this));
		// Sets the sure button's state before the first draw, hiding it outside picking mode.
		refreshSureButton();
		return rootView;
	}
	
	public void refreshSureButton(){
		if(selectMode){
			if(CourseSelector.getInstance().getSelectedCourses().size()>0){
				updateSureButton(CourseSelector.getInstance().getSelectedCourses().size());
			}else{
				updateSureButton(0);
			}
		}else{
			chooseSureButton.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
		if(selectMode){
			if(CourseSelector.getInstance().getSelectedCourses().size()>0){
				updateSureButton(CourseSelector.getInstance().getSelectedCourses().size());
			}else{
				updateSureButton(0);
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loading starts only once the view exists, since pagedList is built in onCreateView.
		pagedList.start();
	}

	private AutoLoadListView.ListDataSource<CourseCollectBean> loader = new AutoLoadListView.ListDataSource<CourseCollectBean>() {
		@Override
		public List<CourseCollectBean> loadData(int start, int end, int count) throws Exception {

			// The page index is scaled by page size into an offset, so start 2 with count 20
			// requests rows 40 to 59. The search text is read on every load, which is why a
			// refresh picks up a new filter.
			return NetInterface.getInstance().getFavCourse(start * count, count, searchEdit.getText().toString());
		}

		@Override
		public int getItemId(CourseCollectBean item) {
			return 0;
		}
	};
	private boolean selectMode = false;

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			// The search header occupies list position 0, so with one header a tap on position 1
			// maps to adapter item 0.
			arg2 = arg2 - pagedList.getListView().getHeaderViewsCount();
			if (arg2 >= 0 && arg2 < collectAdapter.getCount()) {
				if (activity instanceof BaseActivity) {
					((BaseActivity) activity).trackEvent("video_collect_small_video", null);
				}
				CourseCollectBean item = (CourseCollectBean) collectAdapter.getItem(arg2);
				CourseCollectBean.startActivity(activity, item, "", selectMode,arg2);
			}
		}
	};
	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

			// Same header offset as in the click handler.
			position = position - pagedList.getListView().getHeaderViewsCount();
			if (position >= 0 && position < collectAdapter.getCount()) {

				CourseCollectBean item = (CourseCollectBean) collectAdapter.getData().get(position);

				// The selection is replaced with this single row, so confirming deletes only it;
				// returning true consumes the long press so no click follows.
				selectedItems.clear();
				selectedItems.add(item);
				confirmDialog.show();

				return true;
			}
			return false;
		}
	};

	public void removeItem(int index) {
		if (index >= 0 & index < collectAdapter.getCount()) {
			collectAdapter.removeItem(index);
		}
	}

	private ConfirmDialog.ConfirmDialogListener dialogListener = new ConfirmDialog.ConfirmDialogListener() {

		@Override
		public void onConfirm() {
			if (TaskUtils.isFinished(deleteTask)) {
				String selectedids = "";
				// Collect ids 5 and 9 build "5,9,", which becomes "5,9" after trimming.
				for (CourseCollectBean item : selectedItems) {
					selectedids += item.collect_id + ",";
				}
				// drop the trailing comma
				if (selectedids.length() > 0) {

					selectedids = selectedids.substring(0, selectedids.length() - 1);
				}
				// Rows are not removed here; DeleteCollectTask removes them from the adapter only
				// after the server reports success.
				deleteTask = new DeleteCollectTask(getActivity(), selectedids).execute();
				if (editButton != null) {
					exitEditMode();
				}
				collectAdapter.notifyDataSetChanged();
			} else {
				ToastUtils2.show(getActivity(), R.string.intl_wait_othertask);
			}
		}

		@Override
		public void onCancel() {

		}
	};
	private ActionDialog.ActionListener menuListener = new ActionDialog.ActionListener() {
		@Override
		public void onAction(int menuId, Object data) {
			CourseCollectBean item = (CourseCollectBean) data;
			if (item != null) {
				switch (menuId) {
				// Menu id 0 pins the item; moveToTop reorders the list at once without waiting for
				// the request.
				case 0:
					if (TaskUtils.isFinished(topTask)) {
						topTask = new TopCollectTask(getActivity(), String.valueOf(item.collect_id)).execute();
						collectAdapter.moveToTop(item);
					} else {
						ToastUtils2.show(getActivity(), R.string.intl_wait_othertask);
					}
					break;
				// Menu id 1 deletes this item's collection.
				case 1:
					if (TaskUtils.isFinished(deleteTask)) {
						deleteTask = new DeleteCollectTask(getActivity(), String.valueOf(item.collect_id)).execute();
						collectAdapter.notifyDataSetChanged();
					} else {
						ToastUtils2.show(getActivity(), R.string.intl_wait_othertask);
					}
					break;

				default:
					break;
				}
			}
		}
	};

	/**
	 * Shared by the long-press handler, the delete button and DeleteCollectTask's success step,
	 * which removes exactly these rows.
	 */
	private ArrayList<CourseCollectBean> selectedItems = new ArrayList<CourseCollectBean>();

	/**
	 * Flips the adapter's edit mode; the delete button and the label change only when a label view
	 * is given.
	 */
	public void toggleEditMode(TextView editButton) {
		this.editButton = editButton;
		if (collectAdapter.isEditMode()) {
			collectAdapter.setEditMode(false);
			if (editButton != null) {
				editButton.setText(getResources().getString(R.string.intl_edit));
				deleteButton.setVisibility(View.GONE);
			}
		} else {
			collectAdapter.setEditMode(true);
			if (editButton != null) {
				editButton.setText(getResources().getString(R.string.app_cancel));
				deleteButton.setText(getString(R.string.delete_text));
				deleteButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public void exitEditMode() {
		collectAdapter.setEditMode(false);
		if (editButton != null) {
			editButton.setText(getResources().getString(R.string.intl_edit));
			deleteButton.setVisibility(View.GONE);
		}
	}

	private class TopCollectTask extends SimpleResultTask {

		private String collectIds;

		protected TopCollectTask(Context context, String collectIds) {
			super(context);
			this.collectIds = collectIds;
		}

		protected Result requestTopCollect() throws Exception {
			return NetInterface.getInstance().topCollect(context, collectIds);
		}

		@Override
		protected void onResultSuccess() {
		}

		@Override
		protected Object getData() throws Exception {
			return requestTopCollect();
		}

	}

	private class DeleteCollectTask extends SimpleResultTask {

		private String collectIds;

		protected DeleteCollectTask(Context context, String collectIds) {
			super(context);
			this.collectIds = collectIds;
		}

		protected Result requestDeleteCollect() throws Exception {
			return NetInterface.getInstance().delectCollect(context, collectIds);
		}

		@Override
		protected void onResultSuccess() {
			// If nothing remains, paging stops and the empty view shows, so the list does not try
			// to load past the end.
			collectAdapter.removeItems(selectedItems);
			if (collectAdapter.getCount() == 0) {
				pagedList.setHasMore(false);
				pagedList.showEmpty();
			}
			// The cached counter drops by the number removed: deleting 3 rows adds -3.
			JsonCacheUtils.addCount(context, "key_collect_course_add", -selectedItems.size());
		}

		@Override
		protected Object getData() throws Exception {
			return requestDeleteCollect();
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.delete) {
			// Copies the adapter's checked rows so the confirm step and the success step act on
			// the same set.
			selectedItems.clear();
			selectedItems.addAll(collectAdapter.getSelectedItems());
			if (selectedItems.size() > 0) {
				confirmDialog.show();
			} else {
				ToastUtils2.show(activity, R.string.intl_choice_nothing);
			}
		} else if (v.getId() == R.id.search_btn) {
			ViewUtils.hideSoftInput(activity, searchEdit);
			// An empty query shows the no-collection message; a non-empty query shows the
			// no-search-results message.
			pagedList.setEmptyView(getResources().getString(
					searchEdit.getText().length() == 0 ? R.string.intl_no_collection
							: R.string.intl_no_collection_search), R.drawable.nofavor);
			pagedList.refresh();
		}
		// A separate check from the ones above; the broadcast also reaches the host activity,
		// which listens for "add_course_success".
		if(v.getId() == R.id.choose_sure){
			BroadcastUtils.sendBroadcast(getActivity(), "add_course_success");
			getActivity().finish();
		}
	}

	@Override
	public void onSelectionCountChanged(int count) {
		if (deleteButton != null) {
			String deleteStr = getString(R.string.delete_text);
			if (count > 0) {
				// Two checked rows show the delete text followed by "(2)".
				deleteButton.setText(deleteStr + "(" + count + ")");
			} else {
				deleteButton.setText(deleteStr);
			}
		}
	}

	@Override
	public void onCourseChecked(Course item, CheckBox checkBox) {
		if(item != null){
			if(checkBox.isChecked()){
				// Ten is the cap: checking an eleventh course unchecks the box again and shows a
				// toast, leaving the selection unchanged.
				if(CourseSelector.getInstance().getSelectedCourses().size() == 10){
					ToastUtils2.show(activity, R.string.max_course_num_must_less_than_ten);
					checkBox.setChecked(false);
					return;
				}
				CourseSelector.getInstance().addCourse(toHomeCourse(item));
			}else{
				CourseSelector.getInstance().removeCourse(toHomeCourse(item));
			}
			
			// The sure button always reflects the singleton's current size after any change.
			updateSureButton(CourseSelector.getInstance().getSelectedCourses().size());
		}
		
	}
	
	private FZHomeWrapper.Course toHomeCourse(Course item){
		FZHomeWrapper.Course course = new FZHomeWrapper.Course();
		// Concatenating with "" turns the numeric id into the String field the home course type
		// uses.
		course.id = item.id+"";
		course.pic = item.pic;
		course.title = item.title;
		return course;
	}
	
	/**
	 * Called by the host activity when an album is added, since that changes the shared selection.
	 */
	public void refreshSelection(){
		if(selectMode){
			collectAdapter.notifyDataSetChanged();
			if(CourseSelector.getInstance().getSelectedCourses().size()>0){
				updateSureButton(CourseSelector.getInstance().getSelectedCourses().size());
			}else{
				updateSureButton(0);
			}
		}else{
			chooseSureButton.setVisibility(View.GONE);
		}
		
	}
	
	
	private void updateSureButton(int count){
		String sureStr = getResources().getString(R.string.sure);
		// Three selected gives the sure text with "（3/10）", enabled and white; zero gives
		// "（0/10）", disabled and in the divider color. Each call also makes the button visible.
		String sure = sureStr+"（"+count+"/10）";
		chooseSureButton.setText(sure);
		chooseSureButton.setEnabled(count == 0?false:true);
		chooseSureButton.setTextColor(getActivity().getResources().getColor(count == 0?R.color.common_divider_color:R.color.white));
		chooseSureButton.setVisibility(View.VISIBLE);
	}
}
