package refactor.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * Base fragment of the refactor line: holds its presenter (subscribed when the view is created,
 * unsubscribed when it is destroyed), the host activity, and a progress dialog.
 */
public class FZBaseFragment<T extends FZIBasePresenter> extends Fragment implements BaseView<T> {

    public T mPresenter;
    public T presenter;
    public Activity mActivity;
    public Activity activity;
    protected Context mContext;
    protected Context context;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        activity = mActivity;
        mContext = context;
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgress();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    @Override
    public void setPresenter(T presenter) {
        mPresenter = presenter;
        this.presenter = presenter;
    }

    @Override
    public void showProgress() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    public void showToast(String msg) {
        if (mActivity != null && msg != null) {
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        if (mActivity != null) {
            showToast(mActivity.getString(resId));
        }
    }

    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}
