/*
 * Lets the user pick people to invite into a group and send the invitation. A
 * `GroupMemberInviteListView` loads candidates for the group id and type, filtered by the search
 * box text. Tapping a row toggles its selection, and the selection is mirrored in a horizontal
 * list of chosen users. The OK button sends a `GroupInvitateTask` with the chosen uids; on a
 * passing result it shows a toast and closes. The list view calls back into this activity for the
 * search text and to report an empty result.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.group.GroupInvitateTask;
import com.prilavex.child.peiyin.group.SimpleUserInfo;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.fz.childmodule.mine.follow.HorizontalListViewNew;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

//选中的好友用横向的listview显示出来
@ContentView(R.layout.group_member_invite_activity)
public class GroupMemberInviteActivity
        extends
        BaseActivity
        implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        OnLoadFinishListener,
        GroupMemberInviteListView.SearchContent,GroupMemberInviteListView.NoData,ActionBarViewHelper.OnActionBarButtonClick {
    @InjectView(R.id.horizontial_lv)
    public HorizontalListViewNew selectedListView;
    @InjectView(R.id.search_edt)
    private EditText etSearch;
    @InjectView(R.id.search_btn)
    private ImageView ivSearch;
    @InjectView(R.id.tv_no_data)
    private TextView tvNoData;

    private ActionBarViewHelper actionBarViewHelper;
    private GroupInviteMemberSelectedAdapter selectedAdapter;
    private GroupMemberInviteListView memberListView;
    private LinearLayout contaner;

    private String groupId;
    private int type;

    /**
     * The type defaults to 0 when the extra is missing.
     */
    public static Intent createIntent(Context context, String gid, int type) {
        Intent intent = new Intent(context, GroupMemberInviteActivity.class);
        intent.putExtra("GroupId", gid);
        intent.putExtra("Type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.groupId = getIntent().getStringExtra("GroupId");
        this.type = getIntent().getIntExtra("Type", 0);
        // `initViews` must run before `initDatas`, because `initDatas` adds the list to
        // `contaner`, which only `initViews` looks up.
        initViews();
        initDatas();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initDatas() {
        // The list is built in code with null attributes. This activity serves as both its
        // search-text source and its empty-result callback.
        memberListView = new GroupMemberInviteListView(this, null, groupId,type,this,this);
        memberListView.setSelector(R.drawable.bg_white_to_gray_selector);
        memberListView.setOnItemClickListener(this);
        // Any touch on the list hides the keyboard. Returning false lets the list still scroll and
        // handle clicks.
        memberListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppUtils.hideInput(GroupMemberInviteActivity.this, etSearch);
                return false;
            }
        });

        ivSearch.setOnClickListener(this);

        selectedAdapter = new GroupInviteMemberSelectedAdapter(this);
        selectedListView.setAdapter(selectedAdapter);

        // The list fills the whole container.
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        contaner.addView(memberListView, params2);
    }

    private void initViews() {
        actionBarViewHelper = new ActionBarViewHelper(this,getSupportActionBar(),this,getString(R.string.intl_invite),R.drawable.back,0,null,getString(R.string.app_ok));
        actionBarViewHelper.show();
        tvNoData.setVisibility(View.GONE);
        contaner = (LinearLayout) findViewById(R.id.contaner);
        // The editor action hides the keyboard and calls `resetState` on the list. Each load reads
        // the current box text through `getSearchContent`. Returning false leaves the default
        // editor handling in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                AppUtils.hideInput(GroupMemberInviteActivity.this, etSearch);
                memberListView.resetState();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                memberListView.resetState();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        SimpleUserInfo simpleUserInfo = (SimpleUserInfo) memberListView
                .getItemAtPosition(position);
        // 要判断该好友客户端版本是否支持群组了
        if (!simpleUserInfo.isVersionSupportGroup())
            return;
        // An `isChecked` value of 2 is never toggled. Otherwise `1 - x` flips the value, so 0
        // becomes 1 and 1 becomes 0. The selected strip then follows the new value, and state 2
        // changes neither the value nor the strip.
        if (simpleUserInfo.isChecked != 2) {
            simpleUserInfo.isChecked = 1 - simpleUserInfo.isChecked;
            memberListView.adapter.notifyDataSetChanged();
        }
        if (simpleUserInfo.isChecked == 0) {
            selectedAdapter.removeSimpleUserInfo(simpleUserInfo);
        } else if (simpleUserInfo.isChecked == 1) {
            selectedAdapter.addSimpleUserInfo(simpleUserInfo);
            // Scrolling to `Integer.MAX_VALUE` asks the strip to move to its far end, where the
            // newest choice was added.
            selectedListView.scrollTo(Integer.MAX_VALUE);
        }
    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {
        // Any non-null result is cast to `Result` and must pass `CheckResult` before the toast and
        // close.
        if (result != null && Result.CheckResult((Result) result, this)) {
            ToastUtils.show(this,R.string.intl_invite_success);
            finish();
        }
    }

    @Override
    public String getSearchContent() {
        return etSearch.getText().toString();
    }
    
    /**
     * The handler is created with the activity on the main thread. So the empty-text view is
     * updated on that thread, whichever thread `noData` is called from.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Code 1 means the last load returned nothing, and code 0 means it returned rows.
                case 1:
                    //没有结果
                    tvNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText(getResources().getString(R.string.group_list_empty));
                    break;
                case 0:
                    //隐藏
                    tvNoData.setVisibility(View.GONE);
                    break; 
            }
        };
    };

    @Override
    public void noData(boolean isNoData) {
        handler.sendEmptyMessage(isNoData?1:0);
    }

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
		// OK does nothing while no one is selected.
		if(selectedAdapter.getCount() > 0){
		     new GroupInvitateTask(this, this, 2, groupId, selectedAdapter.getUids(),"").execute();
		}
		
	}
}
