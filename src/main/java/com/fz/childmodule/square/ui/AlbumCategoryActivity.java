package com.fz.childmodule.square.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.square.ui.squareHome.albumSort.AlbumFragment;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * The albums of one category (a class code, or an institution's id for its albums), sorted the
 * default way; the category's name as title ("专辑分类" without one). With "should_login" "1" a
 * guest is shown the sign-in prompt.
 */
public class AlbumCategoryActivity extends FZBaseFragmentActivity {
    public static final String KEY_CATEGORY_KEY = "category_key";
    public static final String KEY_CATEGORY_NAME = "category_name";
    public static final String KEY_SHOULD_LOGIN = "should_login";
    public static final String KEY_JUMP_FROM = "key_jump_from";

    /** The albums of the category key, opened from the page jumpFrom. */
    public static OriginJump createJump(Context context, String categoryKey, String jumpFrom) {
        return new OriginJump(context, AlbumCategoryActivity.class).putExtra(KEY_CATEGORY_KEY, categoryKey)
                .putExtra(KEY_JUMP_FROM, jumpFrom);
    }

    /** The albums of a class, under its name; shouldLogin "1" asks a guest to sign in. */
    public static OriginJump createJumpWithTitle(Context context, String classCode, String shouldLogin, String className) {
        return new OriginJump(context, AlbumCategoryActivity.class).putExtra(KEY_CATEGORY_KEY, classCode)
                .putExtra(KEY_SHOULD_LOGIN, shouldLogin).putExtra(KEY_CATEGORY_NAME, className);
    }

    public boolean isLand() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(KEY_CATEGORY_NAME);
        mTvTitle.setText(TextUtils.isEmpty(name) ? "专辑分类" : name);
        if ("1".equals(getIntent().getStringExtra(KEY_SHOULD_LOGIN))) {
            ILoginProvider loginProvider = (ILoginProvider) ARouter.getInstance().build("/login/router/moduleLogin/iloginprovider").navigation();
            if (loginProvider != null) {
                // Shows the sign-in prompt to a guest.
                loginProvider.isGeusterUser(this, true);
            }
        }
    }

    @Override
    public Fragment createFragment() {
        return AlbumFragment.newInstance(getIntent().getStringExtra(KEY_CATEGORY_KEY),
                getIntent().getStringExtra(KEY_CATEGORY_NAME), isLand(), "1");
    }
}
