/*
 * Shows a hot-rank list of DubbingArt items. On view creation it starts the task from getDataTask,
 * receives a SparseArray keyed by time type in onSuccess, and renders one key's list through
 * changeDateAdapter. courseId, read from the activity intent with a default of -1, picks the mode.
 * With -1 the three time buttons select keys 1, 2 and 3; otherwise the button row is hidden and
 * only key 0 is requested and shown. Subclasses override getDataTask to change the area type, and
 * tapping an item opens its detail screen.
 */
package com.prilavex.child.peiyin.iShow.iShowHotRank;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.child.peiyin.view.adapter.HotRankListAdapter2;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;
import roboguice.util.RoboAsyncTask;

public class IShowTopRankFragment extends BaseFragment implements
        GetIShowHotRankListTask.ITaskResult, AdapterView.OnItemClickListener, View.OnClickListener {

    @InjectView(R.id.has_no_rank_data)
    public View vHasNoData;
    @InjectView(R.id.nowHotRankBtn)
    private Button mNowHotRankBtn;
    @InjectView(R.id.weekHotRankBtn)
    private Button mWeekHotRankBtn;
    @InjectView(R.id.accumulateHotRank)
    private Button mNationalHotRankBtn;
    @InjectView(R.id.ll_time)
    private View mLlTime;
    private ListView mHotRankList;
    /**
     * Holds the last task result. It stays null until the task returns, and remains null if the
     * fetch failed.
     */
    private SparseArray<List<DubbingArt>> dataSparseArray;
    private TabViewHelper tabViewHelper;
    /**
     * Index (0 to 2) of the highlighted time button in the TabViewHelper list, kept so the
     * previous button can be reset.
     */
    private int curTabIndex = 0;
    protected long courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is -1 when the intent has no course_id extra, and that value switches on the
        // three-button time mode.
        courseId = getActivity().getIntent().getLongExtra("course_id", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ishow_hot_rank_list, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHotRankList = (ListView) view.findViewById(R.id.hotRankList);
        String textStr = getResources().getString(R.string.intl_no_rangkingdata);
        ((TextView) vHasNoData.findViewById(R.id.text)).setText(textStr);
        mHotRankList.setOnItemClickListener(this);
        // getDataTask is the override point, so each subclass's area type is chosen here.
        getDataTask().execute();
        initView();
    }

    private void initView(){
        if(courseId == -1){
            mNowHotRankBtn.setOnClickListener(this);
            mWeekHotRankBtn.setOnClickListener(this);
            mNationalHotRankBtn.setOnClickListener(this);
            // List order must match the indices used in onClick: now 0, week 1, accumulate 2.
            List<Button> buttons = new ArrayList<Button>(3);
            buttons.add(mNowHotRankBtn);
            buttons.add(mWeekHotRankBtn);
            buttons.add(mNationalHotRankBtn);
            tabViewHelper = new TabViewHelper(buttons);
        }else{
            mLlTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(SparseArray<List<DubbingArt>> showCourses) {
        dataSparseArray = showCourses;

        // Null means the fetch failed. The no-data view is shown here, and changeDateAdapter then
        // hides the list.
        if (dataSparseArray == null) {
            vHasNoData.setVisibility(View.VISIBLE);
        } else {
            vHasNoData.setVisibility(View.GONE);
        }

        // The key must match getTimes. In button mode, 1 is the first time type and matches
        // curTabIndex 0; otherwise 0 is the only key requested.
        if (courseId == -1) {
            changeDateAdapter(1);
        } else {
            changeDateAdapter(0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DubbingArt showCourse = (DubbingArt) parent.getItemAtPosition(position);

        Intent i = HotRankInfoActivity.createIntent(getActivity(), showCourse.getId());
        startActivity(i);
    }

    protected RoboAsyncTask<?> getDataTask() {
        return new GetIShowHotRankListTask(getActivity(), this, 1, getTimes(), 0, courseId);
    }

    /**
     * Example: courseId -1 gives [1, 2, 3], so three requests; any other courseId gives [0], so
     * one request.
     */
    protected List<Integer> getTimes(){
        List<Integer> times = new ArrayList<Integer>();
        if(courseId == -1){
            times.add(1);
            times.add(2);
            times.add(3);
        }else{
            times.add(0);
        }
        return times;
    }

    @Override
    public void onClick(View view) {
        // Button index n maps to key n+1; for example the week button is index 1 and key 2.
        // curTabIndex is updated after changeTab so the old button is reset first. The listeners
        // and tabViewHelper exist only in button mode.
        switch (view.getId()) {
            case R.id.nowHotRankBtn:
                tabViewHelper.changeTab(curTabIndex, 0);
                curTabIndex = 0;
                changeDateAdapter(1);
                break;
            case R.id.weekHotRankBtn:
                tabViewHelper.changeTab(curTabIndex, 1);
                curTabIndex = 1;
                changeDateAdapter(2);
                break;
            case R.id.accumulateHotRank:
                tabViewHelper.changeTab(curTabIndex, 2);
                curTabIndex = 2;
                changeDateAdapter(3);
                break;
            default:
                break;
        }
    }

    private void changeDateAdapter(int i) {
        // With no result at all only the list is hidden, because onSuccess has already shown the
        // no-data view.
        if (dataSparseArray == null) {
            mHotRankList.setVisibility(View.GONE);
        } else if (dataSparseArray.get(i) == null || dataSparseArray.get(i).size() == 0) {
            mHotRankList.setVisibility(View.GONE);
            vHasNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            vHasNoData.setVisibility(View.GONE);
            // A fresh adapter on each call replaces the previous rows rather than appending to
            // them.
            HotRankListAdapter2 adapter = new HotRankListAdapter2(getActivity());
            adapter.addList(dataSparseArray.get(i));
            mHotRankList.setAdapter(adapter);
            mHotRankList.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Highlights one time button by swapping colors: the previous button returns to a white
     * background with secondary text, and the target gets the inverse.
     */
    private class TabViewHelper {
        private List<Button> btns;

        TabViewHelper(List<Button> btns) {
            this.btns = btns;
        }

        /**
         * When both indices are equal the highlight calls run last, so the button stays
         * highlighted.
         */
        private void changeTab(int curTabIndex, int toTabIndex) {
            btns.get(curTabIndex).setBackgroundColor(getResources().getColor(R.color.white));
            btns.get(curTabIndex).setTextColor(getResources().getColor(R.color.dark_text_secondary));
            btns.get(toTabIndex).setBackgroundColor(getResources().getColor(R.color.dark_text_secondary));
            btns.get(toTabIndex).setTextColor(getResources().getColor(R.color.white));
        }
    }
    
}
