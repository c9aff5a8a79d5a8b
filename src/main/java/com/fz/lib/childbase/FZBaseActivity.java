package com.fz.lib.childbase;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.FZLoginBroadcastReceiver;
import com.fz.lib.childbase.widget.FZWaitDialog;
import com.milo.rxactivitylib.ActivityOnResult;

/**
 * Base activity of the app's screens: a title bar (back button, title, right text and image)
 * above the content that {@link #setContentView(int)} puts in, a presenter that is unsubscribed
 * when the screen is destroyed, a wait dialog, toasts and the status bar colour. BaseActivity
 * adds the lifecycle log and the application's activity stack.
 *
 * @param <P> presenter type
 */
public class FZBaseActivity<P extends IBasePresenter> extends BaseActivity {
    public static final String KEY_JUMP_FROM = "key_jump_from";

    public String TAG = getClass().getSimpleName();
    public AppCompatActivity mActivity;
    public P mPresenter;

    /** Screen root: the title bar, its divider and the content below them. */
    public RelativeLayout rootView;
    public FrameLayout mLayoutContent;
    public RelativeLayout mToolbar;
    public View mToolbarDivider;
    public ImageView mImgTitleLeft;
    public ImageView mImgTitleLeftSecond;
    public ImageView mImgTitleRight;
    public TextView mTvTitleLeft;
    public TextView mTvTitle;
    public TextView mTvSubTitle;
    public TextView mTvTitleRight;
    public TextView mTvRight;

    public FZWaitDialog mWaitDialog;
    public FZLoginBroadcastReceiver mLoginReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        if (ChildBase.appContext == null) {
            ChildBase.init(getApplication());
        }
        registerLoginReceiver(this);
        int statusColor = getStatusColor();
        if (tintStatusBar() && statusColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(statusColor));
        }
    }

    /**
     * Whether onCreate colours the status bar with {@link #getStatusColor()}; screens that draw
     * under the status bar return false.
     */
    protected boolean tintStatusBar() {
        return true;
    }

    /**
     * Colour resource of the status bar, or 0 to leave it as the theme sets it.
     */
    public int getStatusColor() {
        return 0;
    }

    /**
     * Page name that this screen reports as the source of the pages it opens.
     */
    public String getTrackName() {
        return "";
    }

    /**
     * The page that opened this one, as the opener put it in the "key_jump_from" extra.
     */
    public String getJumpFrom() {
        Intent intent = getIntent();
        String jumpFrom = intent == null ? null : intent.getStringExtra(KEY_JUMP_FROM);
        return jumpFrom == null ? "" : jumpFrom;
    }

    @Override
    public void setContentView(int layoutResID) {
        ensureShell();
        mLayoutContent.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mLayoutContent, true);
        super.setContentView(rootView);
    }

    @Override
    public void setContentView(View view) {
        ensureShell();
        mLayoutContent.removeAllViews();
        mLayoutContent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(rootView);
    }

    /**
     * Builds the screen root once: title bar on top, a divider under it, content below.
     */
    public void ensureShell() {
        if (rootView != null) {
            return;
        }
        rootView = new RelativeLayout(this);
        rootView.setId(R.id.layout_root);

        mToolbar = new RelativeLayout(this);
        mToolbar.setId(R.id.layout_toolbar);
        mToolbar.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rootView.addView(mToolbar, toolbarParams);

        mImgTitleLeft = new ImageView(this);
        mImgTitleLeft.setId(R.id.img_title_left);
        mImgTitleLeft.setImageResource(R.drawable.lib_childbase_ic_back_grey);
        mImgTitleLeft.setScaleType(ImageView.ScaleType.CENTER);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mToolbar.addView(mImgTitleLeft, leftParams);
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mImgTitleLeftSecond = new ImageView(this);
        mImgTitleLeftSecond.setId(R.id.img_title_left_second);
        mImgTitleLeftSecond.setScaleType(ImageView.ScaleType.CENTER);
        mImgTitleLeftSecond.setVisibility(View.GONE);
        RelativeLayout.LayoutParams leftSecondParams = new RelativeLayout.LayoutParams(dp(40), ViewGroup.LayoutParams.MATCH_PARENT);
        leftSecondParams.addRule(RelativeLayout.RIGHT_OF, R.id.img_title_left);
        mToolbar.addView(mImgTitleLeftSecond, leftSecondParams);

        mTvTitleLeft = newTitleText(R.id.tv_title_left, 15);
        mTvTitleLeft.setVisibility(View.GONE);
        RelativeLayout.LayoutParams tvLeftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tvLeftParams.addRule(RelativeLayout.RIGHT_OF, R.id.img_title_left_second);
        mToolbar.addView(mTvTitleLeft, tvLeftParams);

        mTvTitle = newTitleText(R.id.tv_title, 17);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setMaxWidth(dp(220));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mToolbar.addView(mTvTitle, titleParams);

        mTvSubTitle = newTitleText(R.id.tv_sub_title, 12);
        mTvSubTitle.setVisibility(View.GONE);
        RelativeLayout.LayoutParams subTitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        subTitleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mToolbar.addView(mTvSubTitle, subTitleParams);

        mImgTitleRight = new ImageView(this);
        mImgTitleRight.setId(R.id.img_title_right);
        mImgTitleRight.setScaleType(ImageView.ScaleType.CENTER);
        mImgTitleRight.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rightImgParams = new RelativeLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT);
        rightImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mToolbar.addView(mImgTitleRight, rightImgParams);

        mTvTitleRight = newTitleText(R.id.tv_title_right, 15);
        mTvTitleRight.setVisibility(View.GONE);
        mTvTitleRight.setPadding(dp(15), 0, dp(15), 0);
        RelativeLayout.LayoutParams tvRightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tvRightParams.addRule(RelativeLayout.LEFT_OF, R.id.img_title_right);
        // the right icon is gone until a screen sets one: then the text keeps to the bar's right edge
        tvRightParams.alignWithParent = true;
        mToolbar.addView(mTvTitleRight, tvRightParams);

        mTvRight = newTitleText(R.id.tv_right, 15);
        mTvRight.setVisibility(View.GONE);
        mTvRight.setPadding(dp(15), 0, dp(15), 0);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_title_right);
        rightParams.alignWithParent = true;
        mToolbar.addView(mTvRight, rightParams);

        mToolbarDivider = new View(this);
        mToolbarDivider.setId(R.id.divider_toolbar);
        mToolbarDivider.setBackgroundColor(0xffeeeeee);
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(RelativeLayout.BELOW, R.id.layout_toolbar);
        rootView.addView(mToolbarDivider, dividerParams);

        mLayoutContent = new FrameLayout(this);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.addRule(RelativeLayout.BELOW, R.id.divider_toolbar);
        rootView.addView(mLayoutContent, contentParams);
    }

    public TextView newTitleText(int id, int textSizeSp) {
        TextView textView = new TextView(this);
        textView.setId(id);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xff333333);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return textView;
    }

    public int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // a title given through setTitle goes to the title bar (onTitleChanged would also be called from onPostCreate with
    // the manifest label, over the title a screen set in onCreate)
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setTvTile(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void hideToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
            mToolbarDivider.setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
            mToolbarDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dark mode draws the status bar icons dark, for a light status bar; false draws them light.
     */
    public void setDarkMode(boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void showToast(String msg) {
        FZToast.showShortToast(this, msg);
    }

    public void showToast(int resId) {
        FZToast.showResToast(this, resId);
    }

    public void showProgress() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        showProgressDialog(msg);
        mWaitDialog.setCancelable(cancelable);
        mWaitDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    public void showProgressDialog(String msg) {
        if (mWaitDialog == null) {
            mWaitDialog = new FZWaitDialog(this);
        }
        if (isFinishing()) {
            return;
        }
        if (msg != null) {
            mWaitDialog.setMessage(msg);
        }
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    public void hideProgress() {
        dimissProgressDialog();
    }

    public void dimissProgressDialog() {
        // dismisses the dialog itself: some subclasses' hideProgress call this
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * Opens the intent and hands its result to the callback instead of onActivityResult.
     */
    public void startActivityForResult(Intent intent, int requestCode, ActivityOnResult.Callback callback) {
        new OriginJump(this, intent).jumpForResult(this, requestCode, callback);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        unregisterLoginReceiver(this);
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Listens for the app's login and logout broadcasts and calls {@link #onLoginSuccess()} /
     * {@link #onLogOutSuccess()}.
     */
    public void registerLoginReceiver(Context context) {
        if (mLoginReceiver != null || context == null) {
            return;
        }
        mLoginReceiver = new FZLoginBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(IBroadCastConstants.ACTION_LOGIN_SUCCESS);
        filter.addAction(IBroadCastConstants.ACTION_LOGOUT_SUCCESS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(mLoginReceiver, filter);
        }
    }

    public void unregisterLoginReceiver(Context context) {
        if (mLoginReceiver != null && context != null) {
            try {
                context.unregisterReceiver(mLoginReceiver);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
        }
        mLoginReceiver = null;
    }

    /**
     * Called when the user has logged in.
     */
    public void onLoginSuccess() {
    }

    /**
     * Called when the user has logged out.
     */
    public void onLogOutSuccess() {
    }
}
