/*
 * Shows a user's profile, taken from a SpaceInfo passed through newIntent, with a tap-to-enlarge
 * avatar and a button that opens a chat. The layout and views are bound through the RoboGuice
 * @ContentView and @InjectView annotations. onCreate reads the extras first and then fills the
 * views, and it does so only when a SpaceInfo is present. showBigAvatar and hideBigAvatar switch
 * the full-size PhotoView and hide the title bar while it is shown; the back key or a tap on the
 * photo closes it.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.helper.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.im.ImConversation;
import com.prilavex.child.peiyin.model.entity.SpaceInfo;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.util.LocationUtil;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 用户空间信息
 *
 */
@ContentView(R.layout.activity_user_info)
public class UserInfoActivity extends BaseActivity implements View.OnClickListener,TitleBar.TitleBarListener {

    private UserInfoActivity activity;
    private TitleBar titleBar;

    //圆形头像， 昵称，女、男图标，地区、学校、生日、个性签名
    @InjectView(R.id.avatar)
    private ImageView avatarView;//圆形头像
    @InjectView(R.id.nickname)
    private TextView nicknameView;//昵称
    @InjectView(R.id.sex)
    private ImageView sexView;//女、男图标
    @InjectView(R.id.iv_info_crown)
    private ImageView crownView;//皇冠
    @InjectView(R.id.area)
    private TextView areaView;//地区
    @InjectView(R.id.school)
    private TextView schoolView;//学校
    @InjectView(R.id.birthday)
    private TextView birthdayView;//生日
    @InjectView(R.id.signature)
    private TextView signatureView;//个性签名
    @InjectView(R.id.avatar_big)
    private PhotoView avatarBigView;//大头像

    private SpaceInfo spaceInfo;
    private int userId;

    /**
     * The extra keys "spaceinfo" and "uid" must match the ones initIntentData reads.
     */
    public static Intent newIntent(Context context, SpaceInfo spaceinfo, int uid) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("spaceinfo", spaceinfo);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * Indexed by spaceInfo.sex: 1 gives male, 2 gives female, and index 0 holds no icon because
     * sex 0 makes the view invisible.
     */
    int[] sexIcons = {
            0,
            R.drawable.ic_male,
            R.drawable.ic_female
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which reads activity and spaceInfo as set here.
        initIntentData();
        initViews();
    }

    protected boolean initIntentData() {
        activity = this;

        spaceInfo = (SpaceInfo) getIntent().getSerializableExtra("spaceinfo");
        userId = getIntent().getIntExtra("uid", -1);

        // True only when both extras are present; a missing uid falls back to -1.
        return spaceInfo != null && userId != -1;
    }

    protected void initViews() {
        titleBar = new TitleBar(activity,
                getActionBar(),
                this,
                getString(R.string.detail_info),
                R.drawable.back,
                0,
                null,
                null);
        titleBar.show();
        if (spaceInfo != null) {
            // A missing is_crown value is treated as no crown.
            if ("1".equals(spaceInfo.is_crown)) {
                crownView.setVisibility(View.VISIBLE);
            } else {
                crownView.setVisibility(View.GONE);
            }
            ImageLoader2.getInstance().displayImage(avatarView, spaceInfo.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
            avatarBigView.setOnViewTapListener(photoTapListener);
            nicknameView.setText(spaceInfo.nickname);
            areaView.setText(LocationUtil.formatArea(spaceInfo.area));
            schoolView.setText(spaceInfo.school_str);
            // The placeholder date "0000-00-00" and a signature of "0" are both shown as blank
            // text.
            if ("0000-00-00".equals(spaceInfo.birthday))
                spaceInfo.birthday = "";
            birthdayView.setText(spaceInfo.birthday);
            if ("0".equals(spaceInfo.signature))
                spaceInfo.signature = "";
            signatureView.setText(spaceInfo.signature);
            // The bounds check keeps out-of-range values away from the array; for example, sex 2
            // shows ic_female and stays visible, and sex 5 leaves the icon unchanged but still
            // visible.
            if (spaceInfo.sex >= 0 && spaceInfo.sex < 3)
                sexView.setImageResource(sexIcons[spaceInfo.sex]);
            sexView.setVisibility(spaceInfo.sex == 0 ? View.INVISIBLE : View.VISIBLE);

            // The message button is hidden on the user's own profile and only gets a listener for
            // other users.
            if (userId == UserProxy.getInstance().getUser().uid)
                findViewById(R.id.talk).setVisibility(View.GONE);
            else
                findViewById(R.id.talk).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the talk case sets this value, so only that path is tracked after the switch.
        String eventName = null;
        switch (v.getId()) {
            case R.id.avatar:
                if (spaceInfo == null)
                    return;
                ImageLoader2.getInstance().displayImage(avatarBigView, spaceInfo.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
                showBigAvatar();
                break;
            case R.id.avatar_big:
                avatarBigView.setVisibility(View.INVISIBLE);
                break;
            case R.id.talk:
                // If a login is still needed the method returns at once, so the event is not
                // tracked.
                if (LoginChecker.needLogin(true))
                    return;
                eventName = "userinfo_send_message";
                if (spaceInfo != null && spaceInfo.avatar != null && spaceInfo.nickname != null) {
                    ImConversation imConversation = new ImConversation();
                    imConversation.headUrl = spaceInfo.avatar;
                    // The chat id is the uid passed in the intent, not a field of SpaceInfo.
                    imConversation.id = String.valueOf(userId);
                    imConversation.name = spaceInfo.nickname;
                    Navigator.getInstance().startChat(activity, imConversation);
                }
                break;
        }
        if (eventName != null)
            trackEvent(eventName, null);
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the big avatar is shown, back closes it and consumes the key instead of leaving
        // the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && avatarBigView.getVisibility() == View.VISIBLE) {
            hideBigAvatar();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hideBigAvatar() {
        titleBar.show();
        // The zoom-out animation starts before the view is made invisible.
        avatarBigView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_out));
        avatarBigView.setVisibility(View.INVISIBLE);
    }

    private void showBigAvatar() {
        titleBar.hide();
        avatarBigView.setVisibility(View.VISIBLE);
        avatarBigView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in));
    }

    /**
     * Tapping the enlarged photo closes it; the visibility check ignores taps after it is already
     * hidden.
     */
    private PhotoViewAttacher.OnViewTapListener photoTapListener = new PhotoViewAttacher.OnViewTapListener() {

        @Override
        public void onViewTap(View view, float x, float y) {
            if (avatarBigView.getVisibility() == View.VISIBLE) {
                hideBigAvatar();
            }
        }
    };

    @Override
    public void onLeftClick() {
        finish();
    }
}
