/*
 * Runs a course search screen. onCreate builds the views and then loadData reads the current user,
 * fills the history list from the local database and starts a background task that fetches course
 * and album names into that database. Typing switches panels: an empty box shows the user's saved
 * searches, while any other text shows stored titles matching it with the match colored. Every
 * search, whether from the keyboard action, the search icon or a tapped history or suggestion row,
 * goes through performSearch, which saves it to history and hands the text to the result list.
 * When that list reports no results, a no-data panel and hot courses appear instead.
 */
package com.prilavex.child.peiyin.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.welvonor.publicutils.PreferenceUtils2;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.model.database.DataBaseHelper;
import com.prilavex.child.peiyin.model.database.searchCourseAuto.FZCourseSearch;
import com.prilavex.child.peiyin.model.database.searchCourseAuto.FZCourseTitle;
import com.prilavex.child.peiyin.model.database.searchCourseHistory.SearchCourseHistory;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.GetCourseSearchTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The injected views are used in initViews, which runs right after super.onCreate, so they must be
 * bound by the time that call returns.
 */
@ContentView(R.layout.searchcourse_activity)
public class SearchCourseActivity extends BaseActivity implements View.OnClickListener, LoadMoreListView2.NoDataListener, TitleBar.TitleBarListener {
    @InjectView(R.id.search_edt)
    private EditText searchEditText;
    @InjectView(R.id.search_btn)
    private ImageView searchButton;
    @InjectView(R.id.contaner)
    private LinearLayout container;
    @InjectView(R.id.noData)
    private LinearLayout noDataLayout;
    @InjectView(R.id.button)
    private Button actionButton;
    @InjectView(R.id.searchlistlayout)
    private LinearLayout searchListLayout;
    @InjectView(R.id.cleanhistorylayout)
    private LinearLayout cleanHistoryLayout;
    @InjectView(R.id.historyList)
    private ListView historyListView;
    @InjectView(R.id.autoList)
    private ListView autoListView;
    /**
     * Built in code rather than taken from the layout, then added to container so it fills it.
     */
    private SearchCourseListView searchResultView;
    /**
     * Self reference used by the anonymous listeners to pass this screen to the keyboard helpers.
     */
    private SearchCourseActivity activity;
    /**
     * Null until loadData runs; the text watcher and the clean-history confirm read uid from it.
     */
    private User user;
    private SearchHistoryAdapter historyAdapter;
    private CourseTitleAdapter courseTitleAdapter;
    /**
     * Holds the same list object the history adapter shows, so clearing it in the clean-history
     * listener empties the adapter too, and row clicks index into it by position.
     */
    private List<SearchCourseHistory> historyItems;
    private ConfirmDialog cleanHistoryDialog;
    /**
     * Latest text of the search box, read by CourseTitleAdapter to decide which part of each title
     * to color.
     */
    private String keyword;
    private boolean showingHotCourse = false;//是否正展示热门课程，通过此量控制设置处理noDataLayout==GONE;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be set up first; loadData writes into historyListView and searchListLayout,
        // which initViews has already configured.
        initViews();
        loadData();
    }

    protected void initViews() {
        activity = this;
        // Passing this as the listener routes the back icon to onLeftClick.
        titleBar = new TitleBar(activity, getActionBar(), this, getString(R.string.intl_video_search), R.drawable.back, 0, null, null);
        titleBar.init();
        noDataLayout.setVisibility(View.GONE);
        actionButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // Confirming the dialog runs cleanHistoryListener, which wipes the user's stored searches.
        cleanHistoryDialog = new ConfirmDialog(SearchCourseActivity.this, cleanHistoryListener, getResources().getString(R.string.sure_to_clean_history));
        searchResultView = new SearchCourseListView(SearchCourseActivity.this, null);
        // The result list reports whether it came back empty through onEmptyChanged.
        searchResultView.setNoDataListener(this);
        // Returning false hides the keyboard while still letting the list scroll and take taps
        // normally.
        searchResultView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtils.hideKeyboard(activity, searchEditText);
                return false;
            }
        });
        courseTitleAdapter = new CourseTitleAdapter(activity);
        autoListView.setAdapter(courseTitleAdapter);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        container.addView(searchResultView, lp);
        searchEditText.requestFocus();
        // Focus is requested first so the keyboard opens on the search box.
        ViewUtils.showKeyboard(SearchCourseActivity.this, searchEditText);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                // Any editor action, including the enter key, starts a search; returning false
                // leaves the default action handling in place.
                performSearch(searchEditText.getText().toString());

                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit hides old results and the no-data panel, and keyword is updated before
                // the adapters redraw so highlighting uses the current text.
                searchResultView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                keyword = editable.toString();
                if (editable.length() == 0) {
                    searchListLayout.setVisibility(View.VISIBLE);
                    autoListView.setVisibility(View.GONE);
                    // History is read again each time the box is cleared, so searches made since
                    // the screen opened appear.
                    historyItems = DataBaseHelper.getInstance().findAllSearchCourseHistoryListByIdDescTime(user.uid + "");
                    if (historyItems != null && historyItems.size() > 0) {
                        if (historyAdapter == null) {
                            historyAdapter = new SearchHistoryAdapter(SearchCourseActivity.this, historyItems);
                            historyListView.setAdapter(historyAdapter);
                        } else {
                            historyAdapter.setHistory(historyItems);
                            historyAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // With no saved searches the whole history panel, including the clean
                        // button, stays hidden.
                        searchListLayout.setVisibility(View.GONE);
                    }
                } else {
                    searchListLayout.setVisibility(View.GONE);
                    autoListView.setVisibility(View.VISIBLE);
                    // For example, typing "cat" asks the database for titles matching "cat"; a
                    // null result leaves the previous suggestions in place.
                    List<FZCourseTitle> courseTitles = DataBaseHelper.getInstance().findCourseNameByKey(editable.toString());
                    if (courseTitles != null) {
                        courseTitleAdapter.setCourseTitles(courseTitles);
                        courseTitleAdapter.notifyDataSetChanged();
                    }

                }
            }
        });

        historyListView.setFooterDividersEnabled(true);
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes historyItems directly, which lines up because no header rows
                // are added to this list.
                searchEditText.setText(historyItems.get(i).get_name());
                performSearch(searchEditText.getText().toString());
            }
        });
        historyListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtils.hideKeyboard(activity, searchEditText);
                return false;
            }
        });
        autoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads from the adapter, which holds the titles currently shown, so position i
                // refers to the row that was tapped.
                searchEditText.setText(((FZCourseTitle) courseTitleAdapter.getItem(i)).title);
                performSearch(searchEditText.getText().toString());
            }
        });
        autoListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtils.hideKeyboard(activity, searchEditText);
                return false;
            }
        });
        cleanHistoryLayout.setOnClickListener(this);
    }

    protected void loadData() {
        // Without a logged-in user the screen closes, and the return keeps the history query and
        // the fetch task from running.
        user = UserProxy.getInstance().getUser();
        if (user == null) {
            finish();
            return;
        }
        historyItems = DataBaseHelper.getInstance().findAllSearchCourseHistoryListByIdDescTime(user.uid + "");
        if (historyItems != null && historyItems.size() > 0) {
            historyAdapter = new SearchHistoryAdapter(SearchCourseActivity.this, historyItems);
            historyListView.setAdapter(historyAdapter);
        } else {
            searchListLayout.setVisibility(View.GONE);
        }
        // The task receives the last_time stored from its previous result, or 0 on the first run;
        // on a non-null result the course and album names are inserted and the new last_time is
        // stored for the next launch, while a null result leaves the stored time as it was.
        GetCourseSearchTask courseSearchTask=new GetCourseSearchTask(this,new OnLoadFinishListener(){
            @Override
            public void onLoadFinished(String tag, Object item) {
                if(item!=null){
                    FZCourseSearch fzCourseSearch= (FZCourseSearch) item;
                    DataBaseHelper.getInstance().insertCourseNameList(fzCourseSearch.course);
                    DataBaseHelper.getInstance().insertCourseNameList(fzCourseSearch.album);
                    PreferenceUtils2.putLong(SearchCourseActivity.this, "file_setting", "key_course_search_time", fzCourseSearch.last_time);
                }
            }
        }, PreferenceUtils2.getLong(SearchCourseActivity.this, "file_setting", "key_course_search_time", 0L));
        courseSearchTask.execute();
    }

    @Override
    protected void onStop() {
        // Hides the keyboard before the screen goes to the background so it does not stay open
        // over the next screen.
        ViewUtils.hideKeyboard(SearchCourseActivity.this, searchEditText);
        super.onStop();
    }

    @Override
    public void onEmptyChanged(boolean isEmpty) {
        // Ignored while hot courses are showing, so the hot-course load cannot trigger itself
        // again; performSearch clears the flag before each real search.
        if (!showingHotCourse) {
            noDataLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            if (isEmpty) {
                // Hot courses are shown immediately and again through the handler message, which
                // runs a second showHotCourses on the main thread once the current call returns.
                showHotCourses();
                handler.sendEmptyMessage(1);
            }
        }
    }

    private void showHotCourses() {
        // Set before refresh so that any empty report from this load is ignored by onEmptyChanged.
        showingHotCourse = true;
        searchResultView.setVisibility(View.VISIBLE);
        searchResultView.setHotCourse(true);
        searchResultView.refresh();
    }

    /**
     * Only what == 1 triggers hot courses; returning true marks every message as handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                showHotCourses();
            }
            return true;
        }
    });
    private ConfirmDialog.ConfirmDialogListener cleanHistoryListener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            // Deletes the user's rows in the database, then clears the in-memory list and redraws,
            // and the adapter's empty count hides the history panel.
            if (user != null) {
                DataBaseHelper.getInstance().cleanSearchCourseHistoryTable(user.uid + "");
                historyItems.clear();
                historyAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                performSearch(searchEditText.getText().toString());
                break;
            case R.id.button:
                // The no-data panel's button opens a separate search through Navigator with the
                // current box text.
                Navigator.getInstance().openSearch(activity, searchEditText.getText().toString());
                break;
            case R.id.cleanhistorylayout:
                cleanHistoryDialog.show();
                break;

        }
    }

    private void performSearch(String searchContent) {
        // Blank or whitespace-only text shows a toast and stops; for example "  " trims to length
        // 0.
        if (searchContent == null || searchContent.trim().length() < 1) {
            ToastUtils2.show(activity, R.string.search_content_cannot_be_null);
            return;
        }
        if (user != null) {
            SearchCourseHistory history = new SearchCourseHistory();
            // Each search is stored with the user id and the current time in milliseconds as a
            // string.
            history.set_uid(user.uid);
            history.set_name(searchContent);
            history.set_time(System.currentTimeMillis() + "");
            DataBaseHelper.getInstance().saveOrUpdateSearchCourseHistory(history);
        }
        // Both suggestion panels are hidden so only the results show.
        searchListLayout.setVisibility(View.GONE);
        autoListView.setVisibility(View.GONE);
        searchResultView.setVisibility(View.VISIBLE);
        searchResultView.setSearchContent(searchContent);
        // Reset before refresh so an empty result for this query shows the no-data panel and hot
        // courses.
        showingHotCourse = false;
        searchResultView.refresh();
        ViewUtils.hideKeyboard(this, searchEditText);
    }

    /**
     * Shows saved searches; getCount also hides searchListLayout when the list is null or empty,
     * so redrawing after a clear hides the panel.
     */
    class SearchHistoryAdapter extends BaseAdapter {
        private Context context;
        private List<SearchCourseHistory> history;

        public SearchHistoryAdapter(Context context, List<SearchCourseHistory> history) {
            this.context = context;
            this.history = history;
        }

        /**
         * Only swaps the reference; callers must call notifyDataSetChanged afterwards.
         */
        public void setHistory(List<SearchCourseHistory> history) {
            this.history = history;
        }

        @Override
        public int getCount() {
            if (history == null || history.size() == 0) {
                searchListLayout.setVisibility(View.GONE);
                return 0;
            }
            return history.size();
        }

        @Override
        public Object getItem(int i) {
            return history.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are the database ids of the history entries.
            return history.get(i).get_id();
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            SearchCourseHistory history = (SearchCourseHistory) getItem(i);
            if (history == null)
                return null;
            HistoryViewHolder holder;
            // Reused rows keep their holder in the view tag, so findViewById runs only when a row
            // is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_searchcoursehistory, null);
                holder = new HistoryViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.search_tv);
                convertView.setTag(holder);
            } else {
                holder = (HistoryViewHolder) convertView.getTag();
            }
            holder.textView.setText(history.get_name());
            return convertView;
        }

        private class HistoryViewHolder {
            public TextView textView;
        }
    }

    /**
     * Keeps its own list and copies titles into it, so it never holds the caller's list.
     */
    class CourseTitleAdapter extends BaseAdapter {
        private Context context;
        private List<FZCourseTitle> titles;

        public CourseTitleAdapter(Context context) {
            titles = new ArrayList<FZCourseTitle>();
            this.context = context;
        }

        /**
         * Callers pass a non-null list, as the text watcher checks before calling.
         */
        public void setCourseTitles(List<FZCourseTitle> titles) {
            this.titles.clear();
            this.titles.addAll(titles);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Object getItem(int i) {
            return titles.get(i);
        }

        @Override
        public long getItemId(int i) {
            return titles.get(i).id;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            FZCourseTitle title = (FZCourseTitle) getItem(i);
            if (title == null)
                return null;
            TitleViewHolder holder;
            if (convertView == null) {
                // Reuses the history row layout, so suggestions look like history rows.
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_searchcoursehistory, null);
                holder = new TitleViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.search_tv);
                convertView.setTag(holder);
            } else {
                holder = (TitleViewHolder) convertView.getTag();
            }
            String titleString = title.title;
            // Colors the first occurrence only, case-sensitive: title "Happy Cat" with keyword
            // "Cat" gives startIndex 6 and a span over 6 to 9, while keyword "cat" gives -1 and
            // plain text.
            int startIndex = titleString.indexOf(keyword);
            SpannableStringBuilder builder = new SpannableStringBuilder(titleString);
            if (startIndex >= 0) {
                ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(R.color.green_main));
                // Exclusive on both ends, so the span covers exactly the keyword characters.
                builder.setSpan(color, startIndex, startIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.titleView.setText(builder);
            return convertView;
        }


        private class TitleViewHolder {
            public TextView titleView;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }
}
