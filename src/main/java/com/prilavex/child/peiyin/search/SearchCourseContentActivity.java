/*
 * Drives a course search screen where the text field's content picks which panel shows: saved
 * search history when it is empty, a list of matching course titles while typing, and a result
 * list once a search is submitted. Every submitted search, whether typed, tapped from history or
 * tapped from the matches, goes through searchContent, which stores it as history for the current
 * user and restarts the result list. When the result list reports no data, the screen shows an
 * empty notice and switches the list to hot courses. The recommend flag keeps further no-data
 * reports from repeating that switch until the next submitted search.
 */
package com.prilavex.child.peiyin.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.searchCourseAuto.SearchCourseAuto;
import com.prilavex.child.peiyin.model.database.searchCourseHistory.SearchCourseHistory;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.setting.SuggestVideoActivity;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Search screen whose layout comes from the annotation and whose views are injected into the
 * annotated fields; it also serves as the result list's no-data listener and the action bar's
 * button listener.
 */
@ContentView(R.layout.searchcoursecontent_layout)
public class SearchCourseContentActivity extends BaseActivity2 implements LoadMoreListView2.NoDataListener, ActionBarViewHelper.OnActionBarButtonClick {
    /**
     * True while the result list shows hot courses; onNoData ignores reports while it is set, and
     * searchContent clears it.
     */
    private boolean recommend = false;
    @InjectView(R.id.searchlistlayout)
    private LinearLayout linearLayout;
    @InjectView(R.id.search_edt)
    private EditText mSearchEditText;
    @InjectView(R.id.search_btn)
    private ImageView mSearchButton;
    @InjectView(R.id.autoList)
    private ListView autoList;
    private SimpleAlertDialog cleanDialog;
    @InjectView(R.id.contaner)
    private LinearLayout contaner;
    /**
     * Built in code rather than injected, then added to contaner in initView, so it is never null
     * after initView.
     */
    private SearchCourseListView listView;
    private ActionBarViewHelper actionBarViewHelper;
    @InjectView(R.id.noData)
    private LinearLayout noData;
    @InjectView(R.id.button)
    private Button button;
    private HistoryAdapter historyAdapter;
    private AutomaticAdapter automaticAdapter;

    @InjectView(R.id.historyList)
    private ListView historyList;
    @InjectView(R.id.cleanhistorylayout)
    private LinearLayout cleanhistorylinearLayout;
    /**
     * The signed-in user; getData finishes the screen when there is none, and its uid, turned into
     * a string, keys every history query and delete.
     */
    private User locaUser;
    private List<SearchCourseAuto>  autoDataList;
    private List<SearchCourseHistory> historyDataList;
    /**
     * On confirm, deletes every stored history row for the user, then empties the in-memory list.
     * HistoryAdapter keeps the list it is given by reference, so clearing historyDataList empties
     * what it shows whenever both point at the same list.
     */
    private SimpleAlertDialog.onButtonClick cleanButtonClick = new SimpleAlertDialog.onButtonClick() {
        @Override
        public void onPosBtnClick() {
            if (null != locaUser) {
                DataBaseHelper.getInstance().cleanSearchCourseHistoryTable(""+locaUser.uid);
                historyDataList.clear();
                historyAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onNegBtnClick() {
        }
    };
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SearchCourseContentActivity.class);
        return intent;
    }

    /**
     * Wires the action bar, dialogs, text field and the three lists, then ends with the base
     * class's initView.
     */
    protected void initView() {
        actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this,
                getString(R.string.intl_video_search), R.drawable.back, 0,
                null, null);
        actionBarViewHelper.show();
        noData.setVisibility(View.GONE);
        button.setOnClickListener(this);
        mSearchButton.setOnClickListener(this);
        cleanDialog = new SimpleAlertDialog(this, cleanButtonClick, getResources().getString(R.string.sure_to_clean_history));
        listView = new SearchCourseListView(this, null);
        listView.setNoDataListener(this);
        // Touching the results hides the keyboard; returning false leaves the event unconsumed so
        // the list still scrolls.
        listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent arg1) {
				AppUtils.hideInput(context, mSearchEditText);
				return false;
			}
		});
        automaticAdapter = new AutomaticAdapter(context);
        autoList.setAdapter(automaticAdapter);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contaner.addView(listView, params);
        mSearchEditText.requestFocus();
        AppUtils.showInput(this, mSearchEditText);
        // Any editor action, such as the keyboard's search or enter key, submits the current text;
        // returning false lets the field's default handling run too.
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                searchContent(mSearchEditText.getText().toString());
                return false;
            }
        });
        mSearchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            	// Every edit hides the results and the no-data notice, so typing always returns to
            	// the history or matches panel.
            	listView.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);
                // Kept so AutomaticAdapter.getView can highlight the typed text inside each
                // matching title.
                editContent = arg0.toString();
                /**
                 * 空的时候显示历史记录
                 */
                if (arg0.length() == 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                    autoList.setVisibility(View.GONE);
                    // Reread from the database so searches saved since the screen opened appear
                    // when the field is emptied again.
                    historyDataList = DataBaseHelper.getInstance().findAllSearchCourseHistoryListByIdDescTime(""+locaUser.uid);

                    if (historyDataList!=null&&historyDataList.size()>0){
                        // The adapter can still be null here when getData found no history and
                        // never created one.
                        if (historyAdapter==null){
                            historyAdapter = new HistoryAdapter(SearchCourseContentActivity.this,historyDataList);
                            historyList.setAdapter(historyAdapter);
                        }else {
                            historyAdapter.setList(historyDataList);
                            historyAdapter.notifyDataSetChanged();
                        }
                    }else {
                        linearLayout.setVisibility(View.GONE);
                    }
                }
                /**
                 * 匹配自动列表
                 */
                else {
                    linearLayout.setVisibility(View.GONE);
                    autoList.setVisibility(View.VISIBLE);
                    // Titles containing the typed text; a null result leaves the previous matches
                    // on screen.
                    autoDataList = DataBaseHelper.getInstance().findAllSearchCourseAutoListByPartOfTitle(arg0.toString());
                    if (null != autoDataList) {
                        automaticAdapter.setList(autoDataList);
                        automaticAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        historyList.setFooterDividersEnabled(true);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setText fires afterTextChanged, which shows the matches panel; searchContent
                // must run after it so its hiding of that panel wins.
                mSearchEditText.setText(historyDataList.get(position).get_name());
                searchContent(mSearchEditText.getText().toString());

            }

        });
        historyList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent arg1) {
                AppUtils.hideInput(context, mSearchEditText);
                return false;
            }
        });


        autoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same order as the history click: the title is put in the field first, then
                // searchContent hides the matches list that setText just showed.
                mSearchEditText.setText(((SearchCourseAuto) automaticAdapter.getItem(position)).getTitle());
                searchContent(mSearchEditText.getText().toString());
            }

        });
        autoList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent arg1) {
                AppUtils.hideInput(context, mSearchEditText);
                return false;
            }
        });

        cleanhistorylinearLayout.setOnClickListener(this);
        super.initView();
    }

    @Override
    protected void getData() {
        // Loads the user and their history; with no history the history panel is hidden instead of
        // getting an adapter.
        locaUser = IShowDubbingApplication.getInstance().getUser_2();
        if (locaUser==null){
            finish();
            return;
        }else {
            historyDataList = DataBaseHelper.getInstance().findAllSearchCourseHistoryListByIdDescTime(""+locaUser.uid);
            if (historyDataList!=null&&historyDataList.size()>0){
                historyAdapter = new HistoryAdapter(SearchCourseContentActivity.this,historyDataList);
                historyList.setAdapter(historyAdapter);
            }else {
                linearLayout.setVisibility(View.GONE);
            }
        }
        super.getData();
    }
    @Override
    public void onClick(View arg0) {
                // Dispatches clicks from the clear-history row, the search icon and the no-data
                // button, all of which were given this activity as their listener.
                switch (arg0.getId()){
                    case R.id.cleanhistorylayout:
                        cleanDialog.show();
                        break;

                    case R.id.search_btn:
                        searchContent(mSearchEditText.getText().toString());
                        break;
                    case R.id.button:
                        // Opens the suggestion screen with whatever is in the field, passed as the
                        // "content" extra.
                        startActivity(new Intent(context, SuggestVideoActivity.class).putExtra("content",mSearchEditText.getText().toString()));
                        break;
            default:
                break;
        }
    }
    /**
     * Blank or whitespace-only keys only show a toast; for example "  " trims to length 0. Other
     * keys are stored untrimmed, with the current time in milliseconds as text.
     */
    private void searchContent(String key) {
        if (key == null || key.trim().length() < 1) {
            ToastUtils.show(context, R.string.search_content_cannot_be_null);
        } else {
            if (null!=locaUser){
                SearchCourseHistory searchCourseHistory = new SearchCourseHistory();
                searchCourseHistory.set_uid(locaUser.uid);
                searchCourseHistory.set_name(key);
                searchCourseHistory.set_time(""+System.currentTimeMillis());
                DataBaseHelper.getInstance().saveOrUpdateSearchCourseHistory(searchCourseHistory);
            }
            linearLayout.setVisibility(View.GONE);
            autoList.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.setSearchContent(key);
            // Cleared before the list restarts so a no-data report for this new search triggers
            // the hot-course fallback again.
            recommend = false;
            listView.resetState();
            AppUtils.hideInput(this, mSearchEditText);
        }
    }

    /**
     * Sets recommend before restarting the list so that no-data reports from the hot-course list
     * itself are ignored by onNoData.
     */
    private void searchHotNature() {
    	recommend = true;
    	listView.setVisibility(View.VISIBLE);
    	listView.setHotCourse(true);
        listView.resetState();
    }


    @Override
    protected void onStop() {
    	// Hides the keyboard on leaving the screen so it does not stay open over the next one.
    	AppUtils.hideInput(this, mSearchEditText);
    	super.onStop();
    }

    @Override
    public void onNoData(boolean isVisibility) {
        if (!recommend) {
            if (isVisibility) {
                noData.setVisibility(View.VISIBLE);
                searchHotNature();
                handler.sendEmptyMessage(1);
            } else {
                noData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }

    /**
     * Last text typed into the field, written by afterTextChanged.
     */
    private String editContent;

    /**
     * Adapter for the matching-title list; unlike HistoryAdapter it owns its list and copies
     * entries in.
     */
    class AutomaticAdapter extends BaseAdapter {
        private Context context;
        private List<SearchCourseAuto> list = new ArrayList<SearchCourseAuto>();

        public AutomaticAdapter(Context context) {
            this.context = context;
        }

        /**
         * The contents are copied into this adapter's own list, so later changes to the caller's
         * list (autoDataList) do not show until setList is called again.
         */
        public void setList(List<SearchCourseAuto> list) {
            this.list.clear();
            this.list.addAll(list);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the stored row id as the item id.
            return list.get(position).get_id();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Stays null and is returned as null when the item at this position is null.
            View view = null;
            final SearchCourseAuto searchCourseAuto = (SearchCourseAuto) getItem(position);
            if (searchCourseAuto != null) {
                ViewHolder holder;
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.adapter_item_searchcoursehistory, null);
                    holder = new ViewHolder();
                    holder.tvName = (TextView) view.findViewById(R.id.search_tv);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ViewHolder) view.getTag();
                }
                String str = searchCourseAuto.getTitle();//完整的字符串
                // Highlights only the first, case-sensitive occurrence of the typed text. For
                // example, the title "Peppa Pig" with typed text "Pig" gives index 6, so the span
                // covers characters 6 to 9, which is "Pig". An index of -1 leaves the title
                // unstyled.
                int index = str.indexOf(editContent); // 字符出现的位置
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                if (index >= 0) {
                    ForegroundColorSpan Span = new ForegroundColorSpan(getResources().getColor(R.color.green_main)); // 需要改变的颜色
                    builder.setSpan(Span, index, index + editContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.tvName.setText(builder);
            }
            return view;
        }

        private class ViewHolder {
            public TextView tvName;
        }
    }
    /**
     * Adapter for the history list; it keeps the caller's list object rather than a copy, so
     * changes to that list show after notifyDataSetChanged.
     */
    class HistoryAdapter extends BaseAdapter {

        private Context context;
        private List<SearchCourseHistory> list;

        public HistoryAdapter(Context context, List<SearchCourseHistory> list) {
            this.context = context;
            this.list = list;
        }

        public void setList(List<SearchCourseHistory> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // Hides the whole history panel as a side effect whenever it finds no rows, so
            // clearing history collapses the panel once the list recounts.
            if (list == null || list.size() == 0) {
                linearLayout.setVisibility(View.GONE);
                return 0;
            } else {
                return list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return list.get(position).get_id();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = null;
            final SearchCourseHistory searchCourseHistory = (SearchCourseHistory) getItem(position);
            if (searchCourseHistory != null) {
                ViewHolder holder;
                if (convertView == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.adapter_item_searchcoursehistory, null);
                    holder = new ViewHolder();
                    holder.tvName = (TextView) view.findViewById(R.id.search_tv);
                    view.setTag(holder);

                } else {
                    view = convertView;
                    holder = (ViewHolder) view.getTag();
                }
                // Shows the stored search text as it was saved, untrimmed.
                holder.tvName.setText(searchCourseHistory.get_name());
            }
            return view;
        }

        private class ViewHolder {
            public TextView tvName;
        }
    }
    /**
     * Created during construction on the main thread, so message 1 runs searchHotNature on that
     * thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                searchHotNature();
            }
        }
    };
}
