/*
 * Two-tab screen: tab 0 holds MyQRCodeFragment and tab 1 holds RecommendRankingFragment, both in
 * one container. The position of each fragment in the fragments list is its tab index. selectTab
 * hides the current fragment and either adds or shows the target one. The sort button is visible
 * only on the ranking tab. Each tap cycles the range through sortMode and calls setSortType, which
 * reloads the ranking and relabels the button. The ranking fragment reads getSortMode when the
 * user pulls to refresh.
 */
package com.prilavex.child.peiyin.activity.space.recommend;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_recommend_main)
public class RecommendRankActivity extends BaseActivity implements View.OnClickListener{
    @InjectView(R.id.recommendRankBtn)
    private Button recommendRankButton;
    @InjectView(R.id.toldFriendBtn)
    private Button toldFriendButton;
    @InjectView(R.id.sort)
    private Button sortButton;
    @InjectView(R.id.backBtn)
    private ImageButton backButton;
    
    /**
     * Starts at 0, which matches the fragment that showInitialFragment puts in the container, so
     * the first selectTab(0) only records the event.
     */
    private int currentTab;//tab选项索引
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * A counter that grows on every sort tap and is never reduced; users take it modulo 3. It
     * starts at 1, so the first tap requests range 2.
     */
    private int sortMode = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    // The order fixes the indices: selectTab uses 0 and 1 as tab numbers, and setSortType
	    // casts index 1 to RecommendRankingFragment.
	    fragments.add(new MyQRCodeFragment());
	    fragments.add(new RecommendRankingFragment());

	    showInitialFragment(savedInstanceState);

		initViews();
	}

	private void initViews() {
		backButton.setOnClickListener(this);
		toldFriendButton.setOnClickListener(this);
		recommendRankButton.setOnClickListener(this);
		sortButton.setOnClickListener(this);
		
		toldFriendButton.setTextColor(Color.WHITE);
		recommendRankButton.setTextColor(ContextCompat.getColor(this, R.color.c1));
		sortButton.setVisibility(View.INVISIBLE);
		selectTab(0);
	}

	private void showInitialFragment(Bundle savedInstanceState) {
	    // commitAllowingStateLoss lets the transaction go through even if the activity state has
	    // already been saved.
	    getSupportFragmentManager().beginTransaction().replace(R.id.recommend_main_container, fragments.get(0)).commitAllowingStateLoss();
	}
    //选择tab页
    public void selectTab(int index) {
    	HashMap<String, String> tempMap = new HashMap<String, String>();
    	tempMap.put("type", String.valueOf(index));
    	trackEvent("tell_friend_top_tab", tempMap);
    	
    	// Tapping the tab that is already selected is still tracked but changes no fragments.
    	if (index != currentTab) {
    		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    		//如果还没有add，则add fragment
    		if(!fragments.get(index).isAdded()) {
    			ft.hide(fragments.get(currentTab)).add(R.id.recommend_main_container,  fragments.get(index));
    			ft.commitAllowingStateLoss();
    		} else {
    			ft.hide(fragments.get(currentTab)).show(fragments.get(index)).commitAllowingStateLoss();
    		}
	        currentTab = index;
    	}
    }
    //切换排行的时间范围
    public void setSortType(int index) {
        ((RecommendRankingFragment)fragments.get(1)).loadRank(index);
        
        HashMap<String, String> tempMap = new HashMap<String, String>();
        tempMap.put("type", String.valueOf(index));
        trackEvent("tell_friend_time", tempMap);
        
        // Indices 0, 1 and 2 map to the sort, today and this-week labels. Any other value leaves
        // the label unchanged, although the reload above has already been requested.
        switch (index) {
        case 0:
            sortButton.setText(getResources().getString(R.string.intl_sort));
            break;
        case 1:
            sortButton.setText(getResources().getString(R.string.intl_today));
            break;
        case 2:
            sortButton.setText(getResources().getString(R.string.intl_this_week));
            break;
        default:
            break;
        }
    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toldFriendBtn:
			// Restyles both tab buttons and hides the sort button, because sorting applies only to
			// the ranking tab.
			toldFriendButton.setBackgroundResource(R.drawable.btn_top_left);
			toldFriendButton.setTextColor(Color.WHITE);
			recommendRankButton.setTextColor(ContextCompat.getColor(this, R.color.c1));
			recommendRankButton.setBackgroundColor(0);
			sortButton.setVisibility(View.INVISIBLE);
			selectTab(0);
			break;
		case R.id.recommendRankBtn:
			recommendRankButton.setBackgroundResource(R.drawable.btn_top_right);
			recommendRankButton.setTextColor(Color.WHITE);
			toldFriendButton.setTextColor(ContextCompat.getColor(this, R.color.c1));
			toldFriendButton.setBackgroundColor(0);
			sortButton.setVisibility(View.VISIBLE);
			selectTab(1);
			break;
		case R.id.backBtn:
			finish();
			break;
		case R.id.sort:
		    // Prefix ++ binds before %, so from the starting value 1 the taps give 2%3=2, then
		    // 3%3=0, then 4%3=1.
		    setSortType(++sortMode % 3);
			break;
		default:
			break;
		}
	}
	/**
	 * Returns the raw counter, not reduced; RecommendRankingFragment applies % 3 itself.
	 */
	public int getSortMode() {
	    return this.sortMode;
	}
}
