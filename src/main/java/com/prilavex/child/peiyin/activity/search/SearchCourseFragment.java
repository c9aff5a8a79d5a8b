/*
 * Runs a course search screen. An empty box shows the user's saved history and hot searches,
 * typing shows title suggestions from the local database, and a submitted query is saved to
 * history and run through a paging task whose loadData callback fetches results from the network.
 * Results return through onLoadFinished, which fills the two-column grid on a first page or
 * appends on later pages, and falls back to hot courses when a keyword search comes back empty.
 * The fields keyword and isHotMode are the shared state that doSearch and loadHotCourses set
 * before each run and that loadAlbumOrCourses reads on the task's side. In selectable mode,
 * results can be ticked into a shared selector capped at ten, and the confirm button broadcasts
 * and closes the activity.
 */
package com.prilavex.child.peiyin.activity.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.PreferenceUtils2;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.search.Adapter.CourseAdapter;
import com.prilavex.child.peiyin.activity.search.Adapter.FullyGridLayoutManager;
import com.prilavex.child.peiyin.activity.search.Adapter.HistoryAdapter;
import com.prilavex.child.peiyin.activity.search.Adapter.HotAdapter;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.ExpandableLayout;
import com.prilavex.child.peiyin.activity.view.RecyclerView.BGARefreshLayout;
import com.prilavex.child.peiyin.activity.view.RecyclerView.OnItemChildClickListener;
import com.prilavex.child.peiyin.model.basetask.BaseReferenshTask;
import com.prilavex.child.peiyin.model.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.model.database.searchCourseAuto.FZCourseSearch;
import com.prilavex.child.peiyin.model.database.searchCourseAuto.FZCourseTitle;
import com.prilavex.child.peiyin.model.database.searchCourseHistory.SearchCourseHistory;
import com.prilavex.child.peiyin.model.entity.AlbumOrCourse;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.GetCourseSearchTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.CourseSelector;
import refactor.business.main.model.bean.FZHomeWrapper;

/**
 * Acts as its own listener for clicks, the refresh layout, adapter child clicks, the paging task's
 * data callback and task completion, so every result path comes back into this class.
 */
public class SearchCourseFragment extends BaseFragment implements
        View.OnClickListener, BGARefreshLayout.a_2, OnItemChildClickListener, BaseReferenshTask.LoadDataListen, OnLoadFinishListener {

    private EditText searchEdit;
    private ImageView searchButton;
    private View searchLayout;
    private Button sureButton;
    private View progressView;
    private BGARefreshLayout refreshLayout;
    private RecyclerView resultRecycler;
    private View searchTextLayout;
    private ImageView clearHistoryButton;
    private RecyclerView historyUpRecycler;
    private RecyclerView historyDownRecycler;
    private TextView moreHistoryText;
    private RecyclerView hotRecycler;
    private ExpandableLayout expandLayout;
    private View historyLayout;
    private HotAdapter hotAdapter;
    private HistoryAdapter historyUpAdapter;
    private HistoryAdapter historyDownAdapter;
    /**
     * Saved history for the current user as returned by the database helper; the first four
     * entries feed upHistory and the rest feed downHistory.
     */
    private List<SearchCourseHistory> historyList;
    /**
     * onItemChildClick indexes upHistory and downHistory directly by adapter position, so they
     * must match what the two history adapters show.
     */
    private List<SearchCourseHistory> upHistory;
    private List<SearchCourseHistory> downHistory;
    /**
     * Filled when the hot-search task finishes; hot item clicks read names from it by position.
     */
    private List<SearchCourseHistory> hotList;
    private User user;
    private ListView autoListView;
    private CourseTitleAdapter titleAdapter;
    private boolean isSelectable;
    /**
     * Stores the flag under "selectable", which initArguments reads back in onCreate; the flag
     * turns on album filtering, course ticking and the confirm button.
     */
    public static SearchCourseFragment newInstance(boolean isSelectable) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("selectable", isSelectable);
        SearchCourseFragment searchCourseFragment = new SearchCourseFragment();
        searchCourseFragment.setArguments(bundle);
        return searchCourseFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initArguments must run first: it sets activity, which initData passes to the search task
        // and to the preference reads.
        initArguments();
        initData();
    }

    protected void initArguments(){
        activity = getActivity();
        // Expects the bundle set by newInstance to be present.
        isSelectable = getArguments().getBoolean("selectable");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.searchcourse_fragment, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must come before setupViews, which uses every bound field.
        bindViews(view);
        setupViews();
    }

    private void bindViews(View view) {
        searchEdit = (EditText) view.findViewById(R.id.search_edt);
        searchButton = (ImageView) view.findViewById(R.id.search_btn);
        searchLayout = view.findViewById(R.id.search_layout);
        sureButton  = (Button)view.findViewById(R.id.sure);
        // Looked up by the same id as refreshLayout, so showing or hiding progressView shows or
        // hides the result refresh layout itself.
        progressView = view.findViewById(R.id.refresh_layout);
        refreshLayout= (BGARefreshLayout)view.findViewById(R.id.refresh_layout);
        resultRecycler = (RecyclerView)view.findViewById(R.id.recyclerview_data);
        searchTextLayout = view.findViewById(R.id.search_text_layout);
        clearHistoryButton  = (ImageView) searchTextLayout.findViewById(R.id.iv_del_history);
        historyLayout = searchTextLayout.findViewById(R.id.rey_history_layout);
        historyUpRecycler = (RecyclerView) searchTextLayout.findViewById(R.id.rey_history_up_data);
        expandLayout  = (ExpandableLayout)searchTextLayout.findViewById(R.id.expand_view);
        // The lower history grid lives inside the expandable layout's content view, so it is found
        // through getContentLayout().
        historyDownRecycler = (RecyclerView) expandLayout.getContentLayout().findViewById(R.id.rey_history_down_data);
        moreHistoryText  = (TextView) searchTextLayout.findViewById(R.id.tv_more_hist);
        hotRecycler = (RecyclerView) searchTextLayout.findViewById(R.id.rey_hot_data);
        autoListView = (ListView) view.findViewById(R.id.autoList);
        refreshLayout.setDelegate(this);
        // Touching any list hides the keyboard; returning false leaves the touch to the list, so
        // scrolling and item clicks still work.
        historyUpRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtils.hideSoftInput(activity, searchEdit);
                return false;
            }
        });
        historyDownRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtils.hideSoftInput(activity, searchEdit);
                return false;
            }
        });
        hotRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtils.hideSoftInput(activity, searchEdit);
                return false;
            }
        });

    }

    protected void setupViews() {
        // Each grid gets its own two-column manager, because a RecyclerView layout manager cannot
        // be attached to more than one RecyclerView.
        FullyGridLayoutManager historyUpManager = new FullyGridLayoutManager(getActivity(),2);
        FullyGridLayoutManager historyDownManager = new FullyGridLayoutManager(getActivity(),2);
        FullyGridLayoutManager hotManager = new FullyGridLayoutManager(getActivity(),2);
        hotRecycler.setLayoutManager(hotManager);
        historyUpRecycler.setLayoutManager(historyUpManager);
        historyDownRecycler.setLayoutManager(historyDownManager);
        hotAdapter  = new HotAdapter(activity);
        historyUpAdapter = new HistoryAdapter(activity,true);
        historyDownAdapter =new HistoryAdapter(activity,false);
        hotAdapter.setOnItemChildClickListener(this);
        historyUpAdapter.setOnItemChildClickListener(this);
        historyDownAdapter.setOnItemChildClickListener(this);
        hotRecycler.setAdapter(hotAdapter);
        historyUpRecycler.setAdapter(historyUpAdapter);
        historyDownRecycler.setAdapter(historyDownAdapter);
        // With seven entries, items 0–3 go to the always-visible upper grid and items 4–6 go to
        // the expandable lower grid; with four or fewer, all go up and the expandable part is
        // hidden.
        if(historyList!=null&&historyList.size()>0){
            historyLayout.setVisibility(View.VISIBLE);
            if ( historyList.size()>4) {
                upHistory = new ArrayList<>(historyList.subList(0, 4));
                historyUpAdapter.setDatas(upHistory);
                downHistory = new ArrayList<>(historyList.subList(4, historyList.size()));
                historyDownAdapter.setDatas(downHistory);
                expandLayout.setVisibility(View.VISIBLE);
            }
            if( historyList.size()<=4){
                // Unlike the copies made in the branch above, subList here is a view backed by
                // historyList.
                upHistory = historyList.subList(0, historyList.size());
                historyUpAdapter.setDatas(upHistory);
                expandLayout.setVisibility(View.GONE);
            }
        }else{
            historyLayout.setVisibility(View.GONE);
        }
        searchButton.setOnClickListener(this);
        clearDialog = new ConfirmDialog(activity,clearListener,getResources().getString(R.string.sure_to_clean_history));
        courseAdapter = new CourseAdapter(activity, 1,isSelectable);
        courseAdapter.setOnItemChildClickListener(this);
        GridLayoutManager spanLayoutManager =  new GridLayoutManager(getActivity(), 2) ;
        // Items the adapter reports as full-span take both columns; every other item takes one,
        // giving two results per row.
        spanLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return courseAdapter.isFullSpanItem(i) ? spanLayoutManager.getSpanCount() : 1;
            }
        });
        resultRecycler.setLayoutManager(spanLayoutManager);
        resultRecycler.setAdapter(courseAdapter);
        titleAdapter = new CourseTitleAdapter(activity);
        autoListView.setAdapter(titleAdapter);
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity instanceof BaseActivity)
                    ((BaseActivity) activity).trackEvent("search_frame", null);
            }
        });
        // Any editor action starts a search, because the action id is not checked; returning false
        // lets default handling continue.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (activity instanceof BaseActivity)
                    ((BaseActivity) activity).trackEvent("search_search", null);
                doSearch( searchEdit.getText().toString());
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change hides the result area (progressView is the refresh layout), so
                // code that sets text before calling doSearch relies on doSearch showing it again.
                progressView.setVisibility(View.GONE);
                // searchText is the string CourseTitleAdapter highlights in each suggestion, so it
                // is updated before the suggestion list is refreshed below.
                searchText = s.toString();
                if(s.length()==0){
                    searchTextLayout.setVisibility(View.VISIBLE);
                    historyLayout.setVisibility(View.VISIBLE);
                    autoListView.setVisibility(View.GONE);
                    // Clearing the box re-reads the history from the database, so entries saved by
                    // doSearch since the fragment opened show up here. Without a user there is no
                    // history to read.
                    historyList = user == null ? null : DataBaseHelper.getInstance().findAllSearchCourseHistoryListByIdDescTime(user.uid + "");
                    if(historyList!=null&&historyList.size()>0){
                        if ( historyList.size()>4) {
                            upHistory = new ArrayList<>(historyList.subList(0, 4));
                            historyUpAdapter.setDatas(upHistory);
                            downHistory = new ArrayList<>(historyList.subList(4, historyList.size()));
                            historyDownAdapter.setDatas(downHistory);
                            expandLayout.setVisibility(View.VISIBLE);
                        }
                        if( historyList.size()<=4){
                            upHistory = historyList.subList(0, historyList.size());
                            historyUpAdapter.setDatas(upHistory);
                            expandLayout.setVisibility(View.GONE);
                        }
                    }else{
                        historyLayout.setVisibility(View.GONE);
                    }
                }else{
                    // Suggestions come from a local title lookup; a null result leaves the
                    // previous suggestions on screen.
                    searchTextLayout.setVisibility(View.GONE);
                    autoListView.setVisibility(View.VISIBLE);
                    List<FZCourseTitle> autoTitles = DataBaseHelper.getInstance().findCourseNameByKey(s.toString());
                    if (autoTitles != null) {
                        titleAdapter.setTitles(autoTitles);
                        titleAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        autoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the titles the adapter is showing, so the clicked row and
                // the suggestion text match.
                searchEdit.setText(((FZCourseTitle) titleAdapter.getItem(i)).title);
                // Puts the caret after the inserted title.
                searchEdit.setSelection(searchEdit.getText().length());
                courseAdapter.clear();
                // setText above fires afterTextChanged, which shows the suggestion list and hides
                // the results; doSearch then hides the list and shows the results, so it must
                // follow setText.
                doSearch( searchEdit.getText().toString());
            }
        });
        autoListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ViewUtils.hideSoftInput(activity, searchEdit);
                return false;
            }
        });
        clearHistoryButton.setOnClickListener(this);
        // Only selectable mode shows the confirm button, and its label and enabled state reflect
        // the selector's count from the start.
        if (isSelectable) {
            sureButton.setVisibility(View.VISIBLE);
            sureButton.setOnClickListener(this);
            updateSureButton();
        }
        loadHotSearch();
    }

    private void loadHotSearch(){
        GetHotSearchTask task = new GetHotSearchTask(getActivity(),this);
        task.execute();
    }

    @Override
    public void onLoadFinished(String task,Object o){
        if(task.equals("GetHotSearchTask")){
            hotList = (List<SearchCourseHistory>)o;
            hotAdapter.setDatas(hotList);
        }
        if(task.equals(TASK_NAME)){
            List<AlbumOrCourse> courses= (List<AlbumOrCourse>)o;
            if(courses==null){
                courses=new ArrayList<>();
            }
            // A short page ends paging: 20 items leave isHasMore unchanged, while 19 clear it so
            // b() stops calling nextPage.
            if (courses.size()<20)
                searchTask.isHasMore = false;
            if (searchTask.statue == 1) {
                courseAdapter.clear();
                if(courses.size()>0)
                {
                    courseAdapter.setResultCount(courses.size());
                    // In hot mode an empty AlbumOrCourse is inserted at index 0 and counted as a
                    // header, while the result count keeps only the real items, since it was taken
                    // before the insert.
                    if(isHotMode){
                        courseAdapter.setHeaderCount(1);
                        courses.add(0,new AlbumOrCourse());
                    }else{
                        courseAdapter.setHeaderCount(0);
                    }

                    courseAdapter.setDatas(courses);
                }
                else
                {
                    courseAdapter.clear();
                    // An empty keyword search falls back to hot courses; an empty hot search does
                    // not, because isHotMode is then true, so the fallback runs at most once per
                    // search.
                    if (!isHotMode) {
                        loadHotCourses();
                    }
                }
                // On a first page, b() is called on the layout one second after the data is set.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.b();
                    }
                },1000);
            }
            // Later pages append only when non-empty, and d() is called on the layout after the
            // same delay.
            if (searchTask.statue == 2) {
                if (courses.size() > 0) {
                    courseAdapter.addResultCount(courses.size());
                    courseAdapter.addDatas(courses);
                }
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.d();
                    }
                },1000);
            }
        }
    }

    private CourseAdapter courseAdapter;
    private boolean isHotQuery=false;
    /**
     * One paging task is reused for every run; onLoadFinished treats its statue 1 as a first page
     * and 2 as a following page.
     */
    private BaseReferenshTask searchTask;
    /**
     * Passed to the task and matched in onLoadFinished to tell its results from the hot-search
     * task's.
     */
    private static final String TASK_NAME = "searchCourseTaskname";

    protected void initData() {
        searchTask = new BaseReferenshTask(activity, TASK_NAME, this,this);
        // Read once here; every history read and write in this class uses this value.
        user    = UserProxy.getInstance().getUser();
        if(user!=null){
            // Loaded before the view exists; setupViews renders it.
            historyList = DataBaseHelper.getInstance().findAllSearchCourseHistoryListByIdDescTime(user.uid+"");
            // Sends the last stored sync time (0 when none is stored), saves the returned course
            // and album titles locally, then stores the returned last_time for the next run; a
            // null result leaves the stored time unchanged.
            GetCourseSearchTask task = new GetCourseSearchTask(activity, new OnLoadFinishListener() {
                @Override
                public void onLoadFinished(String s, Object o) {
                    if (o == null) return;
                    FZCourseSearch fz = (FZCourseSearch) o;
                    DataBaseHelper.getInstance().insertCourseNameList(fz.course);
                    DataBaseHelper.getInstance().insertCourseNameList(fz.album);
                    PreferenceUtils2.putLong(activity, "file_setting",
                            "key_course_search_time", fz.last_time);
                }
            }, PreferenceUtils2.getLong(activity, "file_setting",
                    "key_course_search_time", 0L));
            task.execute();
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.search_btn:
                // Same path as the keyboard search action, without the tracking event.
                doSearch(searchEdit.getText().toString());
                break;
            case R.id.iv_del_history:
                if (activity instanceof BaseActivity)
                    ((BaseActivity) activity).trackEvent("search_clear_history", null);
                // History is only cleared if the user confirms, in clearListener.
                clearDialog.showDialog();
                break;
            case R.id.sure:
                // The chosen courses stay in CourseSelector; only the broadcast name is sent.
                BroadcastUtils.send(activity,"add_course_success");
                activity.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called on the task's side through loadData: i is the task's statue and j its page offset,
     * both passed unchanged to the network call. A keyword takes precedence over hot mode; with
     * neither, an empty list is returned.
     */
    public List<AlbumOrCourse> loadAlbumOrCourses(int i,int j){
        // 正常列表查询課程用此接口，
        List<AlbumOrCourse> listforAdapter = new ArrayList<>();
        if (keyword != null){
            if(isSelectable){
                listforAdapter = NetInterface.getInstance().searchAlbumOrCourse(keyword,i,j);
                //去个空值！！！取课程时去除专题
                if(listforAdapter!= null) {
                    // Removing at index a shifts the next item into slot a, so a-- makes the loop
                    // check that slot again; [course, album, album, course] becomes [course,
                    // course]. Because filtering happens here, the fewer-than-20 check in
                    // onLoadFinished counts only the courses left.
                    for (int a = 0; a < listforAdapter.size(); a++) {
                        if (listforAdapter.get(a).course == null) {
                            listforAdapter.remove(a);
                            a--;
                        }
                    }
                }
            }else {
                listforAdapter = NetInterface.getInstance().searchAlbumOrCourse(keyword, i, j);
            }
        }
        else if (isHotMode) {
            //热门查询!
            List<Course> lst = NetInterface.getInstance().getHotCourseList(
                    activity, i,j);
            // Each hot Course is wrapped as an AlbumOrCourse of type "course", so hot results
            // share the list type of keyword results.
            for (Course c : lst) {
                AlbumOrCourse ac = new AlbumOrCourse();
                ac.course=c;
                ac.type="course";
                listforAdapter.add(ac);
            }
        }
        return listforAdapter;
    }

    // 搜索且把搜索记录 插入
    private void doSearch(String key) {
        // Null, empty or whitespace-only input only shows a toast; any other key is saved and
        // searched untrimmed.
        if (key == null || key.trim().length() < 1) {
            ToastUtils2.show(activity, R.string.search_content_cannot_be_null);
            return;
        }
        // 把查询记录 保存到数据库
        if (user != null){
            SearchCourseHistory historyKey = new SearchCourseHistory();
            historyKey.set_uid(user.uid);
            historyKey.set_name(key);
            historyKey.set_time(System.currentTimeMillis() + "");
            DataBaseHelper.getInstance().saveOrUpdateSearchCourseHistory(historyKey);
        }
        courseAdapter.clear();
        searchTextLayout.setVisibility(View.GONE);
        autoListView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        // Clearing isHotMode and setting keyword before execute routes loadAlbumOrCourses to the
        // keyword branch and lets an empty result fall back to hot courses.
        isHotMode = false;
        keyword = key;
        isHotQuery = false;
        ViewUtils.hideSoftInput(activity, searchEdit);
        searchTask.execute();
    }

    private void loadHotCourses() {
        isHotQuery = true;
        searchTextLayout.setVisibility(View.GONE);
        autoListView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        // Clearing keyword is required: loadAlbumOrCourses checks keyword before isHotMode, so a
        // leftover keyword would repeat the last search.
        keyword = null;
        //去找一些热的查询！
        isHotMode = true;
        searchTask.execute();
    }

    private boolean isHotMode;
    private String keyword;


    private ConfirmDialog clearDialog ;
    /**
     * With no user nothing is cleared; otherwise the user's stored history is deleted and both
     * history grids are emptied and hidden.
     */
    private ConfirmDialog.ConfirmDialogListener clearListener =new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            if(user!=null){
                DataBaseHelper.getInstance().cleanSearchCourseHistoryTable(user.uid+"");
                historyDownAdapter.clear();
                historyUpAdapter.clear();
                historyLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancel() {
        }
    };
    /**
     * Set from getActivity in initArguments and used by every callback in this class.
     */
    private Activity activity;
    private String searchText;


    @Override
    public void onStop(){
        // Hides the keyboard before the fragment stops.
        ViewUtils.hideSoftInput(activity, searchEdit);
        super.onStop();
    }


    @Override
    public void onItemChildClick(View view,int position) {
        switch (view.getId()){
            case  R.id.search_tv:
                // The tag is read as a Boolean: true picks the entry from upHistory, anything else
                // from downHistory, both at the clicked position.
                if( (Boolean)view.getTag()){
                    searchEdit.setText(upHistory.get(position).get_name());
                }else{
                    searchEdit.setText(downHistory.get(position).get_name());
                }
                doSearch(searchEdit.getText().toString());
                searchEdit.setSelection(searchEdit.getText().length());
                break;
            case  R.id.search_tv_hot:
                if (activity instanceof BaseActivity)
                    ((BaseActivity) activity).trackEvent("search_hot" + (position+1), null);
                searchEdit.setText(hotList.get(position).get_name());
                searchEdit.setSelection(searchEdit.getText().length());
                doSearch(searchEdit.getText().toString());
                break;
            case R.id.cover:
                AlbumOrCourse be = (AlbumOrCourse) courseAdapter.getItem(position);
                // A null item is ignored; otherwise the item opens with the fragment's selectable
                // flag.
                if (be != null) {
                    AlbumOrCourse.startActivity(activity, be, "", isSelectable, -1);
                }
                break;
            case R.id.iv_check:
                AlbumOrCourse or = (AlbumOrCourse) courseAdapter.getItem(position);
                toggleCourse(or, position);
                break;
            default:
                break;
        }
    }

    private void toggleCourse(AlbumOrCourse or, int position){
        if (or == null || or.course == null) {
            return;
        }
        // Selection is checked by the course id as a string. With ten already selected, ticking
        // another shows a toast and is ignored, while unticking skips the limit check.
        if (!CourseSelector.getInstance().isSelected(or.course.id+"")){
            if (CourseSelector.getInstance().getSelectedCourses().size() == 10) {
                ToastUtils2.show(activity, R.string.max_course_num_must_less_than_ten);
                return;
            }
            CourseSelector.getInstance().add(toFzCourse(or.course));
        }else{
            CourseSelector.getInstance().remove(toFzCourse(or.course));
        }
        // Redraws only the toggled item and refreshes the count on the confirm button.
        courseAdapter.notifyItemChanged(position);
        updateSureButton();
    }

    /**
     * Copies only the id (as a string), picture and title into the selector's course type.
     */
    private FZHomeWrapper.Course toFzCourse(Course course){
        FZHomeWrapper.Course fzCourse = new FZHomeWrapper.Course();
        fzCourse.id = course.id +"";
        fzCourse.pic = course.pic;
        fzCourse.title = course.title;
        return fzCourse;
    }

    @Override
    public void a(BGARefreshLayout refreshLayout) {
        searchTask.isHasMore = true;
        searchTask.execute();
    }

    @Override
    public boolean b(BGARefreshLayout bgaRefreshLayout) {
        if (searchTask.isHasMore)
            searchTask.nextPage();
        bgaRefreshLayout.a(searchTask.isHasMore);
        return searchTask.isHasMore;
    }

    /**
     * Returns an empty string before the view has been bound.
     */
    public String getSearchText(){
        if(searchEdit!=null){
            return searchEdit.getText().toString();
        }
        return "";
    }

    /**
     * The task's data callback; the returned list arrives in onLoadFinished under TASK_NAME.
     */
    @Override
    public Object loadData(int statue, int page_offset) {
        return loadAlbumOrCourses(statue, page_offset);
    }

    /**
     * An inner class, so each row reads the fragment's current searchText and its resources.
     */
    class CourseTitleAdapter extends BaseAdapter {

        private Context context;
        public CourseTitleAdapter(Context context){
            this.context = context;
        }
        private List<FZCourseTitle> titles = new ArrayList<>();

        public void setTitles(List<FZCourseTitle> titles) {
            // The adapter keeps its own list, so the caller's list can change afterwards without
            // affecting the rows.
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            FZCourseTitle title = (FZCourseTitle)getItem(i);
            if (title == null) return null;
            TitleHolder holder ;
            if (view == null){
                view = LayoutInflater.from(context).inflate(R.layout.adapter_item_searchcoursehistory,null);
                holder = new TitleHolder();
                holder.titleView = (TextView) view.findViewById(R.id.search_tv);
                view.setTag(holder);
            }else{
                holder = (TitleHolder) view.getTag();
            }
            String str = title.title;
            // The first match of the typed text is coloured: title "Happy Song" with "Song" typed
            // gives index 6 and a span over 6–10, while no match (-1) leaves the title plain.
            int searchPos = str.indexOf(searchText);
            SpannableStringBuilder sb = new SpannableStringBuilder(str);
            if (searchPos >= 0){
                sb.setSpan(new ForegroundColorSpan(getResources()
                        .getColor(R.color.green_main)), searchPos,
                        searchPos + searchText.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.titleView.setText(sb);
            return view;
        }

        private class TitleHolder {
            public TextView titleView;
        }
    }

    private void updateSureButton(){
        // Builds the label from the selected count with full-width brackets, for example three
        // selected gives "（3/10）"; the button is disabled at zero.
        String sure = getResources().getString(R.string.sure) + "（" +
                CourseSelector.getInstance().getSelectedCourses().size() + "/10）";
        sureButton.setText(sure);
        sureButton.setEnabled(CourseSelector.getInstance().getSelectedCourses().size() != 0);
    }
}
