/*
 * Top-level show screen with two tabs. It uses ActivityGroup's LocalActivityManager to run
 * IShowHomeActivity or IShowTopRankActivity and embeds the chosen one's window view into a body
 * layout. The course tab opens first. The ranking tab is offered only when LoginCtrl reports the
 * user as a show member; otherwise a toast explains why it stays closed. The back button finishes
 * the whole group.
 */
package com.prilavex.child.peiyin.iShow;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.iShow.iShowHotRank.IShowTopRankActivity;
import com.prilavex.child.peiyin.login.LoginCtrl;
import com.prilavex.child.peiyin.model.User;

public class IShowMainActivity extends ActivityGroup implements View.OnClickListener{
    public static Intent createIntent(Context context){
        Intent intent=new Intent(context,IShowMainActivity.class);
        return intent;
    }
    private LinearLayout bodyView;
    private Button mIShowCourseBtn;
    private Button mIShowHotRankBtn;
    private ImageButton mBackBtn;
    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.activity_ishow_main);
        // Reads the current user from the application object once, at creation.
        userEntity = IShowDubbingApplication.getInstance().getUser_2();
        initView();
    }

    private void initView(){
        bodyView=(LinearLayout)this.findViewById(R.id.ishow_main_container);
        mIShowCourseBtn=(Button)findViewById(R.id.ishowCBtn);
        mIShowHotRankBtn=(Button)findViewById(R.id.ishowRBtn);
        mBackBtn = (ImageButton) findViewById(R.id.backBtn);
        mBackBtn.setOnClickListener(this);
        mIShowCourseBtn.setOnClickListener(this);
        mIShowHotRankBtn.setOnClickListener(this);
        showFlag(0);
    }
    /**
     * flag 0 shows the home tab and flag 1 the ranking tab; other values change nothing. The
     * selected button gets its drawable and the other is made transparent. The old child view is
     * removed before the new one is added, so only one is shown. The ids "one" and "two" name the
     * embedded activities, and -1, -1 is MATCH_PARENT in both directions.
     */
    private void showFlag(int flag) {
        View view;
        switch (flag) {
            case 0:
                mIShowCourseBtn.setBackgroundResource(R.drawable.btn_top_left);
                mIShowHotRankBtn.setBackgroundColor(Color.TRANSPARENT);
                bodyView.removeAllViews();
                view = getLocalActivityManager().startActivity("one",new Intent(this, IShowHomeActivity.class)).getDecorView();
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                bodyView.addView(view);
                break;

            case 1:
                mIShowHotRankBtn.setBackgroundResource(R.drawable.btn_top_right);
                mIShowCourseBtn.setBackgroundColor(Color.TRANSPARENT);
                bodyView.removeAllViews();
                view = getLocalActivityManager().startActivity("two",new Intent(this, IShowTopRankActivity.class)).getDecorView();
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                bodyView.addView(view);
                break;
        }
    }
    private User userEntity;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ishowCBtn:
                showFlag(0);
                break;
            case R.id.ishowRBtn:
                // The membership check runs on every tap, so a status change takes effect without
                // restarting the screen.
                if (new LoginCtrl().isIshow()) {
                    showFlag(1);
                } else {
                    ToastUtils.show(this, R.string.intl_not_ishowmember);
                }

                break;
            case R.id.backBtn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key falls through to ActivityGroup's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
        }
        return super.onKeyDown(keyCode, event);
    }
}
