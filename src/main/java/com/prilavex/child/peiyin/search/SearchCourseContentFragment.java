/*
 * Shows a course search screen with a search box, a section of the current user's past searches
 * while the box is empty, title suggestions while typing, and a result list created in code. Past
 * searches and suggestions are read from DataBaseHelper, and each accepted query is stored with
 * the user's uid and the current time before the result list is reset for it. The text watcher and
 * searchContent both switch the visibility of the history section, the suggestion list and the
 * result list, so whichever runs last decides what shows. When the result list reports no data,
 * the fragment shows the empty notice and switches the list to hot courses, and the recommend flag
 * stops a second empty report from repeating this.
 */
package com.prilavex.child.peiyin.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.searchCourseAuto.SearchCourseAuto;
import com.prilavex.child.peiyin.model.database.searchCourseHistory.SearchCourseHistory;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.space.message.xuj.XujMessageActivity;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索课程内容Fragment
 */
public class SearchCourseContentFragment extends BaseFragment implements LoadMoreListView2.NoDataListener, View.OnClickListener{

    /**
     * Host activity, taken in onCreate and used for adapters, the dialog, keyboard calls and the
     * XujMessageActivity intent.
     */
    private Context context;
    private EditText mSearchEditText;
    private ImageView mSearchButton;
    /**
     * Result list, built in initView rather than inflated and placed inside contaner; it reports
     * empty results back through onNoData.
     */
    private SearchCourseListView listView;
    private LinearLayout contaner;
    private LinearLayout noData;
    private Button button;
    /**
     * Section that wraps the search history; it is hidden when there is no history, when the box
     * has text and while results are shown.
     */
    private LinearLayout linearLayout;
    private ListView historyList;
    private ListView autoList;
    private LinearLayout cleanhistorylinearLayout;
    /**
     * After each assignment this is the same object the history adapter holds, so clearing it and
     * notifying the adapter empties the shown history.
     */
    private List<SearchCourseHistory> historyDataList;
    private List<SearchCourseAuto> autoDataList;
    private HistoryAdapter historyAdapter;
    private AutomaticAdapter automaticAdapter;
    /**
     * Null when no user is available; then history is neither loaded nor saved, and an empty box
     * shows no history section.
     */
    private User locaUser;
    /**
     * Latest text of the search box, set on every edit; AutomaticAdapter highlights it inside each
     * suggestion title.
     */
    private String editContent;
    private ActionBarViewHelper actionBarViewHelper;
    private boolean recommend = false;//当出现仅推荐的内容时为true。

    public static SearchCourseContentFragment newInstance() {
        return new SearchCourseContentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        getData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.searchcoursecontent_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // findViews must run before initView, which uses every view field it assigns.
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        initView();
    }

    private void findViews(View view) {
        mSearchEditText = (EditText) view.findViewById(R.id.search_edt);
        mSearchButton = (ImageView) view.findViewById(R.id.search_btn);
        contaner = (LinearLayout) view.findViewById(R.id.contaner);
        noData = (LinearLayout) view.findViewById(R.id.noData);
        button=(Button)view.findViewById(R.id.button);
        linearLayout=(LinearLayout)view.findViewById(R.id.searchlistlayout);
        historyList = (ListView) view.findViewById(R.id.historyList);
        autoList=(ListView)view.findViewById(R.id.autoList);
        cleanhistorylinearLayout=(LinearLayout)view.findViewById(R.id.cleanhistorylayout);
    }

    protected void initView() {

        // With no stored history the section starts hidden; a later empty box reloads the history
        // and may show it.
        if(historyDataList != null && historyDataList.size() > 0){
            historyAdapter = new HistoryAdapter(context, historyDataList );
            historyList.setAdapter(historyAdapter);
        }else{
            linearLayout.setVisibility(View.GONE);
        }



        noData.setVisibility(View.GONE);
        button.setOnClickListener(this);
        mSearchButton.setOnClickListener(this);
        // cleanButtonClick is a field initializer, so it already exists when the dialog is built
        // here.
        cleanDialog=new SimpleAlertDialog(context,cleanButtonClick,getResources().getString(R.string.sure_to_clean_history));
        listView =new SearchCourseListView(context, null);
        listView.setNoDataListener(this);
        // Returning false hides the keyboard but still lets the list scroll and take clicks; the
        // history and suggestion lists use the same pattern.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hideInput(context, mSearchEditText);
                return false;
            }
        });
        automaticAdapter=new AutomaticAdapter(context);
        autoList.setAdapter(automaticAdapter);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contaner.addView(listView, params);

        mSearchEditText.requestFocus();
        // open keyboard
        AppUtils.showInput(context, mSearchEditText);


        // Fires for any editor action, such as the keyboard's search or enter key; returning false
        // leaves the default handling in place.
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                searchContent(mSearchEditText.getText().toString());
                return false;
            }
        });
        mSearchEditText.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {


                // Any edit hides old results and the empty notice, so results show again only
                // after searchContent runs.
                listView.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);

                editContent = s.toString();
                // Empty box: the history is reloaded from the database, so searches made since the
                // last load appear.
                if (s.length() == 0){
                    linearLayout.setVisibility(View.VISIBLE);

                    autoList.setVisibility(View.GONE);
                    historyDataList= locaUser != null ? DataBaseHelper.getInstance()
                            .findAllSearchCourseHistoryListByIdDescTime(""+locaUser.uid) : null;
                    if(historyDataList != null && historyDataList.size() > 0){
                        if(historyAdapter == null){
                            historyAdapter = new HistoryAdapter(context,historyDataList);
                            historyList.setAdapter(historyAdapter);
                        }else{
                            historyAdapter.setList(historyDataList);
                            historyAdapter.notifyDataSetChanged();
                        }

                    }else{
                        linearLayout.setVisibility(View.GONE);
                    }
                }else{
                    linearLayout.setVisibility(View.GONE);
                    autoList.setVisibility(View.VISIBLE);
                    // Suggestions are titles containing the typed text; a null result leaves the
                    // previous suggestions in the adapter.
                    autoDataList=DataBaseHelper.getInstance().findAllSearchCourseAutoListByPartOfTitle(s.toString());
                    if(autoDataList!=null){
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
                // setText fires afterTextChanged first, which shows the suggestion list;
                // searchContent then hides it and shows results, so this order matters.
                mSearchEditText.setText(historyDataList.get(position).get_name());
                searchContent(mSearchEditText.getText().toString());
            }
        });
        historyList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hideInput(context, mSearchEditText);
                return false;
            }
        });
        autoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same order as the history click: the title replaces the text, then the search
                // runs.
                mSearchEditText.setText(((SearchCourseAuto) automaticAdapter.getItem(position)).getTitle());
                searchContent(mSearchEditText.getText().toString());
            }
        });

        autoList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hideInput(context, mSearchEditText);
                return false;
            }
        });
        cleanhistorylinearLayout.setOnClickListener(this);
    }



    protected void getData() {
        locaUser= IShowDubbingApplication.getInstance().getUser_2();
        if(locaUser!=null){
            historyDataList = DataBaseHelper.getInstance()
                    .findAllSearchCourseHistoryListByIdDescTime(""+locaUser.uid);
        }

    }


    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()){
            case R.id.cleanhistorylayout:
                cleanDialog.show();
                break;
            case R.id.search_btn:

                searchContent(mSearchEditText.getText().toString());
                break;
            case R.id.button:
                // Passes the current box text as the content extra, even when it is empty.
                startActivity(new Intent(context,XujMessageActivity.class).putExtra("content",mSearchEditText.getText().toString()));
                break;
            default:
                break;
        }
    }



    private void searchContent(String key) {
        // Blank input such as three spaces fails the trim check and only shows a toast; accepted
        // keys are saved and searched untrimmed.
        if (key != null && key.trim().length() >= 1) {
            if(locaUser!=null){
                SearchCourseHistory searchCourseHistory=new SearchCourseHistory();
                searchCourseHistory.set_uid(locaUser.uid);
                searchCourseHistory.set_name(key);
                // The time is stored as a string of epoch milliseconds.
                searchCourseHistory.set_time(System.currentTimeMillis()+"");
                DataBaseHelper.getInstance().saveOrUpdateSearchCourseHistory(searchCourseHistory);
            }
            linearLayout.setVisibility(View.GONE);
            autoList.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.setSearchContent(key);
            // A new user search leaves recommend mode, so a later empty result again triggers the
            // hot-course fallback.
            recommend = false;
            // Called after the key and flag are set.
            listView.resetState();
            AppUtils.hideInput(context, mSearchEditText);
        } else {
            ToastUtils.show(context, R.string.search_content_cannot_be_null);
        }
    }


    private void searchHotNature() {
        // recommend is set first, so onNoData ignores an empty hot-course result and does not
        // start this again.
        recommend =true;
        listView.setVisibility(View.VISIBLE);
        listView.setHotCourse(true);
        listView.resetState();
    }

    class HistoryAdapter extends BaseAdapter {
        private List<SearchCourseHistory> list;
        private Context context;

        public HistoryAdapter(Context context, List<SearchCourseHistory> list){
            this.context = context;
            this.list = list;
        }

        public void setList(List<SearchCourseHistory> list){
            this.list = list;
        }

        @Override
        public int getCount() {
            // An empty or null list also hides the outer history section each time the list view
            // asks for its count.
            if(list == null || list.size() == 0){
                linearLayout.setVisibility(View.GONE);
                return 0;
            }
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return list.get(arg0).get_id();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            // Returns null for a null record; recycled rows keep their holder in the view tag.
            View view = null;
            SearchCourseHistory search = (SearchCourseHistory) getItem(position);
            if(search != null){
                ViewHolder viewHolder;
                if(convertView == null){
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_searchcoursehistory, null);

                    viewHolder = new ViewHolder();
                    viewHolder.tvName = (TextView)convertView.findViewById(R.id.search_tv);
                    convertView.setTag(viewHolder);
                }else{
                    viewHolder = (ViewHolder)convertView.getTag();
                }
                viewHolder.tvName.setText(search.get_name());
                view = convertView;
            }
            return view;
        }

        private class ViewHolder{
            public TextView tvName;
        }

    }
    class AutomaticAdapter extends BaseAdapter {
        /**
         * Owns its entries: setList copies the given ones, so later changes to the source list are
         * not shown; setList expects a non-null list, which its caller checks.
         */
        private List<SearchCourseAuto> list = new ArrayList<>();
        private Context context;

        public AutomaticAdapter(Context context){
            this.context = context;
        }

        public void setList(List<SearchCourseAuto> list){
            this.list.clear();
            this.list.addAll(list);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return list.get(arg0).get_id();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            View view = null;
            SearchCourseAuto search = (SearchCourseAuto) getItem(position);
            if(search != null){
                ViewHolder viewHolder;
                if(convertView == null){
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_searchcoursehistory, null);

                    viewHolder = new ViewHolder();
                    viewHolder.tvName = (TextView)convertView.findViewById(R.id.search_tv);
                    convertView.setTag(viewHolder);
                }else{
                    viewHolder = (ViewHolder)convertView.getTag();
                }
                String str=search.getTitle();
                // Highlights the first case-sensitive match of the current box text; for the title
                // "Peppa Pig" and the text "Pig", st is 6 and the span covers 6 up to 9
                // (exclusive). No match leaves the title plain.
                int st=str.indexOf(editContent);
                SpannableStringBuilder ssb=new SpannableStringBuilder(str);
                if(st >=0){
                    ForegroundColorSpan s=new ForegroundColorSpan(getResources().getColor(R.color.green_main));
                    ssb.setSpan(s,st,st+editContent.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                viewHolder.tvName.setText(ssb);

                view = convertView;
            }
            return view;
        }

        private class ViewHolder{
            public TextView tvName;
        }

    }
    private SimpleAlertDialog cleanDialog;
    /**
     * Confirming wipes this user's stored history, then clears the shared list, so the adapter's
     * getCount returns 0 and hides the section.
     */
    private SimpleAlertDialog.onButtonClick cleanButtonClick=new SimpleAlertDialog.onButtonClick() {
        @Override
        public void onPosBtnClick() {
            if(locaUser!=null){
                DataBaseHelper.getInstance().cleanSearchCourseHistoryTable(""+locaUser.uid);
                historyDataList.clear();
                historyAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onNegBtnClick() {

        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment; message
     * 1 runs searchHotNature on a later pass of that looper.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                searchHotNature();
            }
        }
    };

    @Override
    public void onStop() {
        // Hides the keyboard before stopping, so it does not stay up after the fragment stops.
        AppUtils.hideInput(context, mSearchEditText);
        super.onStop();
    }

    @Override
    public void onNoData(boolean noData1) {
        if (!recommend){
            if (noData1 ){
                noData.setVisibility(View.VISIBLE);
                searchHotNature();
                handler.sendEmptyMessage(1);
            }else{
                noData.setVisibility(View.GONE);
            }
        }
    }
}
