/*
 * Hosts two tabs in one container: index 0 is the QR code fragment and index 1 the ranking list.
 * The two top buttons restyle themselves and call switchContent, which hides the current fragment
 * and adds or shows the chosen one, so each keeps its state. The sort button, visible only on the
 * ranking tab, cycles index through three values and hands them to the ranking fragment through
 * switchSort. That fragment reads getIndex back when its list is pulled to refresh.
 */
package com.prilavex.child.peiyin.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_recommend_main)
public class RecommendRankActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * The order is fixed in onCreate: switchContent and switchSort address the fragments by
     * position 0 and 1.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @InjectView(R.id.recommend_main_container)
    private LinearLayout content_container;
    @InjectView(R.id.backBtn)
    private ImageButton mBackBtn;
    @InjectView(R.id.toldFriendBtn)
    private Button toldFBtn;
    @InjectView(R.id.recommendRankBtn)
    private Button recommendRBtn;
    @InjectView(R.id.sort)
    private Button sort;

    /**
     * Starts at 0, matching the fragment that initFragment places first.
     */
    private int curTabIndex;

    /**
     * Starts at 1, the same sort value the ranking fragment uses for its first load; the sort
     * button increments it before taking it modulo 3.
     */
    private int index = 1;

    public int getIndex() {
        return index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragments.add(new MyQRCodeFragment());
        fragments.add(new RecommendRankingFragment());

        // The fragments must be in the list before initFragment and initView read them by
        // position.
        initFragment(savedInstanceState);
        initView();
    }

    private void initView() {

        mBackBtn.setOnClickListener(this);
        toldFBtn.setOnClickListener(this);
        recommendRBtn.setOnClickListener(this);
        sort.setOnClickListener(this);

        toldFBtn.setTextColor(Color.WHITE);
        recommendRBtn.setTextColor(Color.parseColor("#8ec320"));
        sort.setVisibility(View.INVISIBLE);

        // curTabIndex is still 0 here, so this call does nothing; the first fragment is already
        // shown by initFragment.
        switchContent(0);
    }

    private void initFragment(Bundle savedInstanceState) {
        getSupportFragmentManager().beginTransaction().replace(R.id.recommend_main_container, fragments.get(0)).commit();
    }

    //切换显示的标签页
    public void switchContent(int toTab) {
        // A repeated tap on the active tab is ignored.
        if (toTab != curTabIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The first visit adds the fragment and later visits only show it, so it is not
            // rebuilt.
            if (!fragments.get(toTab).isAdded()) {
                transaction.hide(fragments.get(curTabIndex)).add(R.id.recommend_main_container, fragments.get(toTab));
                transaction.commit();
            } else {
                transaction.hide(fragments.get(curTabIndex)).show(fragments.get(toTab)).commit();
            }
            curTabIndex = toTab;
        }
    }

    public void switchSort(int index) {
        ((RecommendRankingFragment)fragments.get(1)).refresh(index);
        switch (index) {
            case 0:
                sort.setText(getResources().getString(R.string.intl_sort));
                break;
            case 1:
                sort.setText(getResources().getString(R.string.intl_today));
                break;
            case 2:
                sort.setText(getResources().getString(R.string.intl_this_week));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn: {//返回
                finish();
            }
            break;
            case R.id.toldFriendBtn: {//告诉好友
                toldFBtn.setBackgroundResource(R.drawable.btn_top_left);
                toldFBtn.setTextColor(Color.WHITE);
                recommendRBtn.setTextColor(Color.parseColor("#8ec320"));
                recommendRBtn.setBackgroundColor(Color.TRANSPARENT);
                sort.setVisibility(View.INVISIBLE);
                switchContent(0);
            }
            break;
            case R.id.recommendRankBtn: {//推荐排名
                recommendRBtn.setBackgroundResource(R.drawable.btn_top_right);
                recommendRBtn.setTextColor(Color.WHITE);
                toldFBtn.setTextColor(Color.parseColor("#8ec320"));
                toldFBtn.setBackgroundColor(Color.TRANSPARENT);
                sort.setVisibility(View.VISIBLE);
                switchContent(1);
            }
            break;

            case R.id.sort: {
                // Trace: index goes 1 to 2, then 3, then 4, giving sorts 2, 0, 1 (this week, sort,
                // today), and the cycle repeats.
                switchSort(++index % 3);
            }
            break;
        }
    }
}
