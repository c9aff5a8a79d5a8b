package refactor.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Base activity of the refactor line: the content is shown under a title bar (back button,
 * title, right-hand text button), and a progress dialog is at hand.
 */
public class FZBaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Activity mActivity;
    protected RelativeLayout mLayoutTitle;
    protected TextView mTvLeft;
    protected TextView titleView;
    protected TextView mTvTitle;
    protected TextView mTitleView;
    protected TextView mTvRight;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mActivity = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createTitleBar(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        root.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    private View createTitleBar() {
        mLayoutTitle = new RelativeLayout(this);
        mLayoutTitle.setBackgroundColor(Color.WHITE);

        mTvLeft = new TextView(this);
        mTvLeft.setText("<");
        mTvLeft.setGravity(Gravity.CENTER);
        mTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleExit();
            }
        });
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(dp(48),
                ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        mLayoutTitle.addView(mTvLeft, leftParams);

        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        mTvTitle = titleView;
        mTitleView = titleView;
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLayoutTitle.addView(titleView, titleParams);

        mTvRight = new TextView(this);
        mTvRight.setGravity(Gravity.CENTER);
        mTvRight.setPadding(dp(12), 0, dp(12), 0);
        mTvRight.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mLayoutTitle.addView(mTvRight, rightParams);
        return mLayoutTitle;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    /**
     * The back button and the title bar's back arrow end here.
     */
    protected void handleExit() {
        finish();
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
