/*
 * Shows the avatar, nickname and validity time from the SpaceInfo in the intent's "key_space_info"
 * extra, and opens the VIP payment screen from the renew button. When that screen returns
 * RESULT_OK for request 1000, this screen finishes as well.
 */
package com.prilavex.child.peiyin.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.activity.view.TitleBar.TitleBarListener;
import com.prilavex.child.peiyin.model.entity.SpaceInfo;

import refactor.business.me.vip_pay.FZVipPayActivity;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_vip_detail)
public class VipDetailActivity extends BaseActivity implements TitleBarListener {
    private TitleBar titleBar;
    private SpaceInfo spaceInfo;
    @InjectView(R.id.vip_user_avatar)
    private ImageView avatarView;
    @InjectView(R.id.vip_user_name)
    private TextView nameView;
    @InjectView(R.id.vip_validity)
    private TextView validityView;
    @InjectView(R.id.tv_vip_renew)
    private TextView renewView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spaceInfo = (SpaceInfo) getIntent().getSerializableExtra(
                "key_space_info");
        initTitleBar();
        showInfo();
    }

    private void showInfo() {
        // With a missing extra the fields keep their layout defaults, but the renew button below
        // is wired either way.
        if (spaceInfo != null) {
            ImageLoader2.getInstance().loadImage(
                    avatarView, spaceInfo.avatar,
                    R.drawable.default_avatar,
                    R.drawable.default_avatar);
            nameView.setText(spaceInfo.nickname);
            // score_time is shown after a fixed label, with no formatting.
            validityView.setText("有效期："+spaceInfo.score_time);

        }
        renewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 is the one onActivityResult checks to close this screen after
                // a successful payment.
                startActivityForResult(new Intent(VipDetailActivity.this, FZVipPayActivity.class),1000);
            }
        });
    }

    private void initTitleBar() {
        titleBar = new TitleBar(this, getActionBar(), this,
                getString(R.string.vip_detail_title), R.drawable.back, 0, null,
                null);
        titleBar.init();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed payment leaves this screen open and showing the data it loaded at
        // creation.
        if (resultCode == RESULT_OK && requestCode == 1000){
            finish();
        }
    }
}
