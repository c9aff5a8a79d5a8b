/*
 * A course list screen that can add category filters and open a separate search page. When a type
 * is given, onCreateView starts GetCatagoryTask. Its result reaches OnLoadFinished, which builds a
 * collapsed summary row in label_down and an expanded filter panel in both the list header and
 * label_pop. The two panels share one adapter per category. Picking an option writes into args,
 * which the list reads through getArgs, and then posts message 1 so the list is reset. In
 * selectable mode, the search bar opens an activity for result, and the returned course map
 * replaces the list's selection.
 */
package com.prilavex.child.peiyin.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.group.task.AddGroupTaskActivity;
import com.prilavex.child.peiyin.group.task.SearchAndAddGroupTaskActivity;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.AlbumOrCourseListView;
import com.prilavex.child.peiyin.activity.view.NoScrollGridView;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Serves as the click listener for its own views, the first-visible listener for the list header,
 * and the OnLoadFinishListener passed to the category task.
 */
public class SearchCourseFragment extends BaseFragment implements View.OnClickListener, LoadMoreListView2.FristVisibleListener,OnLoadFinishListener{
	// 根元素
	private ViewGroup  rootView;
	// 分类项内容
	private LinearLayout  label_down;
	//头部分类布局
	private LinearLayout label_head;
	//分类项展开
	private LinearLayout  label_pop;
	// 视频搜索列表
	private AlbumOrCourseListView  listView;
	//上传固定参数
	private LinkedHashMap<String, String> args = new LinkedHashMap<String, String>();
	// 上传tv类型集合
	private ArrayList<TextView>  tvList = new ArrayList<TextView>();
	//实体类别
	private int categoryId = 0;
	//标签类型
	private String type;
	private EditText mSearchEditText;

	/**
	 * Stays false unless the fragment was built by newSelectableInstance.
	 */
	private boolean isSelectable; 
	protected static final int REQUEST_CODE_SEARCH = 17;
	/**
	 * Stays null for non-selectable instances. It is replaced wholesale by the map returned in
	 * onActivityResult.
	 */
	private HashMap<Long, Course> selectCourses; 
	private AlbumOrCourseListView.onSelectNumChangeListener changeListener;
	
	public static SearchCourseFragment newInstance(){
		SearchCourseFragment courseFragment = new SearchCourseFragment();
		return courseFragment;
	}
	/**
	 * The caller's entries are copied into a new HashMap, so adding or removing keys here leaves
	 * the caller's map alone. A null courses map gives an empty selection.
	 */
	public static SearchCourseFragment newSelectableInstance(HashMap<Long, Course> courses,
			AlbumOrCourseListView.onSelectNumChangeListener changeListener){
		SearchCourseFragment courseFragment = new SearchCourseFragment();
		courseFragment.isSelectable = true;
		courseFragment.selectCourses = new HashMap<Long, Course>();
		if(courses != null)
			courseFragment.selectCourses.putAll(courses);
		courseFragment.changeListener = changeListener;
		return courseFragment;
	}
	/**
	 * A non-null type triggers the category load, and a non-zero categoryId adds the filter header
	 * and hides the search bar.
	 */
	public static SearchCourseFragment newInstance(String type, int categoryId){
		SearchCourseFragment courseFragment = new SearchCourseFragment();
		courseFragment.type = type;
		courseFragment.categoryId = categoryId;
		return courseFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search_course, container, false);
		//type不为空，去获得刷选项
		if(type!=null){
			// Passing this fragment as the listener routes the loaded categories to
			// OnLoadFinished.
			new GetCatagoryTask(getActivity(),this,type,categoryId).execute();
		}
		// initListView must run first because initFindView adds listView to the container.
		// hideSomething needs searchView, which initFindView looks up.
		initListView();
		initFindView();
		//按分类决定是否显示搜索栏
		hideSomething();
		return rootView;
	}
	
	//初始化列表
	private void initListView() {
		// The overrides return the fragment's live fields instead of copies, so later changes to
		// args or categoryId are seen on the list's next load.
		listView = new AlbumOrCourseListView(getActivity(),null,isSelectable,selectCourses) {
			
			@Override
			protected LinkedHashMap<String, String> getArgs() {
				return args;
			}
			
			@Override
			protected int getCategoryId() {
				return categoryId;
			}
			
			@Override
			protected String getType() {
				return type;
			}
			@Override
			protected int getIShow() {
				// iShowId is never changed in this class, so it stays 0 and only categoryId
				// decides header and search bar.
				return iShowId;
			}	
		};
		label_head = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.label_include, null);
		listView.setVisibility(View.VISIBLE);
		//如categoryId为0，说明是总的搜索，否则是小分类
		if (this.categoryId != 0 || this.iShowId != 0) {
			listView.addHeaderView(label_head);
			listView.setFristVisibleListener(this);
		}
		listView.setChangeListener(changeListener);
	}
	

	private View vSearch;
	private View searchView;
	/**
	 * 初始化控件
	 */
	private void initFindView() {
		LinearLayout mContainer = (LinearLayout) rootView.findViewById(R.id.container);
		searchView = rootView.findViewById(R.id.search_layout);
		//搜索右边按钮
		vSearch = rootView.findViewById(R.id.search_btn);
		vSearch.setOnClickListener(this);
		//分类收缩项
		label_down = (LinearLayout) rootView.findViewById(R.id.label_down);
		label_down.setVisibility(View.GONE);
		label_down.setOnClickListener(this);
		//分类展开项
		label_pop  = (LinearLayout) rootView.findViewById(R.id.label_pop);
		label_pop.setVisibility(View.GONE);
		// The expanded panel has no click handler of its own; only the close arrow added in
		// OnLoadFinished collapses it.
		label_pop.setOnClickListener(null);
		//搜索
		mSearchEditText = (EditText) rootView.findViewById(R.id.search_edt);
		mSearchEditText.setOnClickListener(this);
		//点击时跳转到搜索页，不在此输入
		mSearchEditText.setFocusable(false);
		mSearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		mSearchEditText.setHint("搜索您感兴趣的视频");

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mContainer.addView(listView, params);
	}	
	
	/**
	 * 未按分类进入时显示搜索栏，否则隐藏
	 */
	private void hideSomething() {
		// This is the inverse of the header condition in initListView, so exactly one of search
		// bar and filter header is shown.
		if (categoryId == 0 && iShowId == 0) {
			searchView.setVisibility(View.VISIBLE);
		} else {
			searchView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 根据条件搜索
	 */
	private void searchNature() {
		listView.resetState();
	}
	
	/**
	 * 搜索按钮, 上下切换按钮
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This case matches because the close arrow's id was set to this drawable id in
		// OnLoadFinished. Tapping it collapses the expanded panel back to the summary row.
		case R.drawable.search_closeup:
			label_down.setVisibility(View.VISIBLE);
			label_pop.setVisibility(View.GONE);
			break;
		case R.id.label_down:
			label_down.setVisibility(View.GONE);
			label_pop.setVisibility(View.VISIBLE);
			break;
		case R.id.search_btn:
		case R.id.search_edt:
			// In selectable mode the current selection is handed over, and the result comes back
			// through onActivityResult with REQUEST_CODE_SEARCH.
			if(isSelectable){
				startActivityForResult(SearchAndAddGroupTaskActivity.createIntent(getActivity(), listView.getSelectCourseMap()),
						REQUEST_CODE_SEARCH);
				
			} else
				startActivity(SearchCourseContentActivity.createIntent(getActivity()));
			
			break;
		default:
			break;
		}
	}
	@Override
	public void onFristVisible(int first) {
		label_pop.setVisibility(View.GONE);
		if (first == 0) {
			label_down.setVisibility(View.GONE);
		}else {
			label_down.setVisibility(View.VISIBLE);
		}
	}
	
	private int iShowId = 0;
	/**
	 * Reloads are posted as message 1 instead of being run inline, so the reset happens on a later
	 * turn of the message loop, after the current click or build finishes.
	 */
	Handler updateUiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				searchNature();
			}
		};
	};
	
	@Override
	public void OnLoadFinished(String taskName, Object result) {
		// Results that arrive after the fragment is detached, null results, and results from other
		// tasks are ignored.
		if(result!=null&&getActivity()!=null&&isAdded()&&"GetCatagoryTask".equals(taskName)){
			List<Catagory> list = (List<Catagory>) result;
			if(result!=null&&list.size()>=1){
					for (Catagory catagory : list) {
						//取第一个做头部
						TextView tv = buildTextView(catagory.list.get(0).name, 0);
						tv.setTag(catagory.key);
						tvList.add(tv);
						label_down.addView(tv);
						label_down.addView(buildPointView());

						// 展开的条件
						LinearLayout linearLayoutPop = buildLinearLayout();
						TextView title = buildTextView(catagory.name, 40);
						linearLayoutPop.addView(title);
						NoScrollGridView nsgv = buildNoScrollGridView();
						linearLayoutPop.addView(nsgv);
						// Each category's checked value is the starting filter sent with the list
						// request.
						args.put(catagory.key, catagory.checked);//固定参数
						//放入列表头部面板
						label_head.addView(linearLayoutPop);
						// A second copy is built for label_pop because a view can have only one
						// parent.
						LinearLayout linearLayoutPop2 = buildLinearLayout();
						TextView title2 = buildTextView(catagory.name, 40);
						linearLayoutPop2.addView(title2);
						NoScrollGridView nsgv2 = buildNoScrollGridView();
						linearLayoutPop2.addView(nsgv2);
						label_pop.addView(linearLayoutPop2);
						//将选择项分置在两个gridview中
						initGridView(nsgv,nsgv2,catagory);
					}
					// This drops the dot after the last category. With two categories, tv, dot,
					// tv, dot becomes tv, dot, tv, followed by the open arrow.
					label_down.removeViewAt(label_down.getChildCount()-1);
					label_down.addView(buildImageView(AppUtils.getPx(10), AppUtils.getPx(6), R.drawable.search_opendown));
					// A width of -1 is MATCH_PARENT, giving a full-width divider 1 pixel high.
					label_head.addView(buildImageView(-1, 1, R.drawable.search_device));
					View chickToHide = buildImageView(AppUtils.getPx(18), AppUtils.getPx(12), R.drawable.search_closeup);
					chickToHide.setClickable(true);
					chickToHide.setId(R.drawable.search_closeup);
					chickToHide.setOnClickListener(this);
					label_pop.addView(chickToHide);
					// The first reload happens only after every category has put its default into
					// args.
					updateUiHandler.sendEmptyMessage(1);
				}
			}
		}
	
	private void initGridView(GridView gridView,GridView gridView2,Catagory catagory) {
		// Because both grids share one adapter, notifyDataSetChanged from a click redraws the
		// header grid and the pop-up grid together.
		GridViewAdapter classifyAdapter = new GridViewAdapter(catagory);
		gridView.setAdapter(classifyAdapter);
		gridView2.setAdapter(classifyAdapter);
	}
	
	/**
	 * 生成textview
	 * @param content 文本
	 * @param dp 左内边距
	 */
	private TextView buildTextView(String content, int dp) {
		TextView textview = new TextView(getActivity());
		textview.setTextColor(Color.parseColor("#999999"));
		textview.setTextSize(13);
		textview.setText(content);
		textview.setSingleLine(true);
		// The value is applied as raw pixels, so 40 means 40 px of left padding.
		textview.setPadding(dp, 0, 0, 0);
		return textview;
	}

	/**
	 *生成小点view
	 */
	private View buildPointView() {
		TextView textview = new TextView(getActivity());
		textview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)); 
		textview.setPadding(3, 3, 3, 3);
		textview.setTextColor(Color.parseColor("#999999"));
		textview.setTextSize(13);
		textview.setText("·");
		return textview;
	}

	/**
	 * 生成图片视图
	 * @param width 宽
	 * @param hight 高
	 * @param drawableId 背景资源
	 */
	private View buildImageView(int width, int hight, int drawableId) {
		View view = new View(getActivity());
		// Width and height are raw pixels or layout constants such as -1 for MATCH_PARENT. The
		// 4-pixel margins are also unscaled.
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(width, hight);
		layoutParam.setMargins(4, 4, 4, 4);
		layoutParam.gravity = Gravity.CENTER;
		view.setLayoutParams(layoutParam);
		view.setBackgroundResource(drawableId);
		return view;
	}

	/**
	 * 生成LinearLayout
	 */
	private LinearLayout buildLinearLayout() {
		LinearLayout linearLayout = new LinearLayout(getActivity());
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParam.setMargins(0, 12, 0, 0);
		linearLayout.setLayoutParams(layoutParam);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		return linearLayout;
	}

	/**
	 * 生成gridview
	 */
	private NoScrollGridView buildNoScrollGridView() {
		NoScrollGridView nsgv = new NoScrollGridView(getActivity());
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		nsgv.setLayoutParams(layoutParam);
		nsgv.setSelector(R.color.white);
		// Options are laid out four per row.
		nsgv.setNumColumns(4);
		nsgv.setScrollbarFadingEnabled(true);
		nsgv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		return nsgv;
	}
	/**
	 * Shows one category's options. It remembers the category key and the currently chosen value,
	 * starting from checked.
	 */
	private class GridViewAdapter extends BaseListAdapter<String> {
		
		private ArrayList<Catagory.NameValue> linkedList ;
		private String argsKey;
		private String argsValue;
		public GridViewAdapter(Catagory catagory) {
			this.linkedList=catagory.list;
			this.argsKey = catagory.key;
			this.argsValue = catagory.checked;
		}
		
		@Override
		public int getCount() {
			return linkedList.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.grid_tv_list_item, null);
				viewHolder = new ViewHolder();
				viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);			
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Only the option whose value equals the current choice gets the highlighted
			// background and white text. All other options are reset, so recycled views don't keep
			// an old highlight.
			if(argsValue.equals(linkedList.get(position).value)){
				viewHolder.tvName.setBackgroundResource(R.drawable.btn_enter_ishow);
				viewHolder.tvName.setTextColor(Color.WHITE);
			}else {
				viewHolder.tvName.setBackgroundColor(0);
				viewHolder.tvName.setTextColor(0xFF666666);
			}
			viewHolder.tvName.setText(linkedList.get(position).name);
			// The option value is stored on the text view so the shared click listener can read it
			// back.
			viewHolder.tvName.setTag(linkedList.get(position).value);
			viewHolder.tvName.setOnClickListener(onClick);
			return convertView;
		}
		
		View.OnClickListener onClick = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The click stores the choice in both the adapter and args under this category's
				// key, then redraws both grids.
				String value = (String) v.getTag();
				argsValue = value;
				args.put(argsKey, value);
				notifyDataSetChanged();

				// Summary labels were tagged with their category key, so only this category's
				// label takes the chosen option's text.
				for (TextView textView : tvList) {
					if (argsKey.equals(textView.getTag())) {
						textView.setText(""+((TextView)v).getText());
					}
				}	
				// This reloads the list with the updated args.
				updateUiHandler.sendEmptyMessage(1);
			}	
		};
		private class ViewHolder {
			public TextView tvName;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v("onActivityResult", "selectCourses");
		// Only the selectable search request is handled. Other request codes and cancelled results
		// leave the selection unchanged.
		if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SEARCH){
			selectCourses = (HashMap<Long, Course>) data.getSerializableExtra("course_map");
			// The host and the list get the new selection only when hosted by
			// AddGroupTaskActivity. Otherwise only this fragment's field changes.
			if(getActivity() instanceof AddGroupTaskActivity){
				((AddGroupTaskActivity)getActivity()).setSelectNum(selectCourses);
				listView.setSelectCourseMap(selectCourses);
				}
		}
	}
}
