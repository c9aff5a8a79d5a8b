/*
 * Shows another user's profile from a SpaceInfo and a uid passed in the launching Intent.
 * initParams reads both extras and reports whether both are present. setView then fills the
 * avatar, text fields and sex icon, and either hides the talk button (on the logged-in user's own
 * profile) or sends its clicks to onClick to open a chat. onClick also loads the avatar into a
 * full-screen PhotoView overlay. A tap on the overlay, the back key or hideBigAvatar closes it,
 * and the action bar is hidden while it shows.
 */
package com.prilavex.child.peiyin.setting;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.database.message.ChatMessage;
import com.prilavex.child.peiyin.model.SpaceInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.space.message.user.UserMessageActivity;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

@ContentView(R.layout.activity_user_info)
public class UserInfoActivity extends BaseActivity2 implements ActionBarViewHelper.OnActionBarButtonClick {

    /**
     * Builds the launch Intent; initParams reads back the same "spaceinfo" and "uid" keys, so the
     * two must change together.
     */
    public static Intent createIntent(Context context, SpaceInfo info,int uid) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("spaceinfo", info);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * Indexed by info.sex: 1 gives the male icon, 2 the female icon, and index 0 holds no drawable
     * resource.
     */
    int[] sexDrawable = new int[]{0, R.drawable.ico_male,
            R.drawable.ico_female};

    private ActionBarViewHelper actionBarViewHelper;

    @InjectView(R.id.avatar)
    private NetworkImageView niAvatar;

    @InjectView(R.id.sex)
    private ImageView ivSex;

    /**
     * Full-screen overlay whose visibility is switched by showBigAvatar and hideBigAvatar.
     */
    @InjectView(R.id.avatar_big)
    private PhotoView ivAvatarBIg;

    @InjectView(R.id.nickname)
    private TextView tvNickName;

    @InjectView(R.id.area)
    private TextView tvArea;

    @InjectView(R.id.birthday)
    private TextView tvBirthday;

    @InjectView(R.id.school)
    private TextView tvSchool;

    @InjectView(R.id.signature)
    private TextView tvSignature;

    private SpaceInfo info;
    private int uid;

    @Override
    protected boolean initParams() {
        info = (SpaceInfo) getIntent().getSerializableExtra("spaceinfo");
        uid = getIntent().getIntExtra("uid",-1);
        // Returns false if either extra is missing; -1 is the default that marks an absent uid.
        return (info != null&&uid!=-1);
    }

    @Override
    protected void setView() {
        actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(),
                this, getString(R.string.detail_info), R.drawable.back, 0, null, null);
        actionBarViewHelper.show();

        // The default head bitmap stays in place when info.avatar is null or until the URL has
        // loaded.
        niAvatar.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
        if (info.avatar != null)
            niAvatar.setImageUrl(info.avatar,IShowDubbingApplication.getInstance().getImageLoader());

        ivAvatarBIg.setOnViewTapListener(bigImageOnTabClick);
        ivAvatarBIg.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());

        tvNickName.setText(info.nickname);
        tvArea.setText(LocationUtil.getCityFull(info.area));
        tvSchool.setText(info.school_str);
        // "0000-00-00" counts as no birthday and is shown blank; this also rewrites the field in
        // the shared info object.
        if (("0000-00-00").equals(info.birthday))
        {
            info.birthday="";
        }
        tvBirthday.setText(info.birthday);
        // A signature of "0" counts as none and is shown as empty text.
        if (("0").equals(info.signature)){
            info.signature="";
        }
        tvSignature.setText(info.signature);
        // The range check keeps the array index valid; any other sex value leaves the icon
        // unchanged.
        if (info.sex >= 0 && info.sex < 3)
            ivSex.setImageResource(sexDrawable[info.sex]);

        //添加点击详情外部聊天事件处理

        if (uid==IShowDubbingApplication.getInstance().getUser_2().uid)
        {
            // Users cannot chat with themselves, so the button is removed on their own profile.
            findViewById(R.id.talk).setVisibility(View.GONE);
        }else {
            findViewById(R.id.talk).setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                // Loads the URL into the overlay before showing it, so the zoom-in animation plays
                // on the new image.
                ivAvatarBIg.setImageUrl(info.avatar,IShowDubbingApplication.getInstance().getImageLoader());
                showBigAvatar();
                break;
            case R.id.talk:
                // Visitors get no response; only signed-in users can open a chat.
                if(!NetInterface.getInstance().checkIsVisitor()){
                    // The chat item needs id, name and avatar, so the click does nothing if any of
                    // these is missing.
                    if (null != info && null != info.avatar
                            && null != info.nickname){
                        ChatMessage chatitem = new ChatMessage();
                        chatitem.setUserId(uid+"");
                        chatitem.setUserName(info.nickname);
                        chatitem.setUserAvatarUrl(info.avatar);
                        startActivity(UserMessageActivity.createIntent(context, chatitem));
                    }
                }
                break;
            case R.id.avatar_big:
                // Hides the overlay at once, with no animation and no change to the action bar.
                ivAvatarBIg.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }

    }

    /**
     * 放大头像的点击事件
     */
    private PhotoViewAttacher.OnViewTapListener bigImageOnTabClick = new PhotoViewAttacher.OnViewTapListener() {

        @Override
        public void onViewTap(View view, float x, float y) {
            // Tapping only closes the overlay while it is visible.
            if (ivAvatarBIg.getVisibility() == View.VISIBLE) {
                hideBigAvatar();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 当放大的头像正在显示，点击返回按钮，不直接退出activity，退出放大的头像的显示
        if (keyCode == KeyEvent.KEYCODE_BACK && ivAvatarBIg.getVisibility() == View.VISIBLE) {
            hideBigAvatar();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 隐藏大头像
     */
    private void hideBigAvatar() {
        // Restores the action bar that showBigAvatar hid, so the two calls must stay paired.
        actionBarViewHelper.show();
        ivAvatarBIg.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_out));
        ivAvatarBIg.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示大头像
     */
    private void showBigAvatar() {

        actionBarViewHelper.hide();
        ivAvatarBIg.setVisibility(View.VISIBLE);
        ivAvatarBIg.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in));
    }

    @Override
    public void onLeftButtonClick() {
        this.finish();
    }

    @Override
    public void onRightButtonClick() {

    }
}
