/*
 * Loads a single result for a view. subscribe calls the subclass's loadData, which reports back
 * through showData or onError, and these forward to the view control unless unsubscribe has
 * already dropped it. Subscriptions added to disposables are ended on unsubscribe, and a network
 * check picks which error text the view shows.
 */
package com.fz.childmodule.vip.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.net.VipNetApi;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Describe: SimplePresenter
 */
public abstract class MySimplePresenter<D> implements ISimplePresenter<D> {

    /**
     * The class's simple name, used as the log tag in onError.
     */
    public String tag;
    public ISimpleViewControl<D> viewControl;

    public D data;

    public VipNetApi netApi;

    public CompositeDisposable disposables = new CompositeDisposable();

    public MySimplePresenter(ISimpleViewControl<D> viewControl) {
        tag = this.getClass().getSimpleName();
        this.viewControl = viewControl;

        netApi = new VipNetApi();
    }

    @Override
    public void subscribe() {
        loadData();
    }

    /** 清空绑定的 disposables、viewControl */
    @Override
    public void unsubscribe() {
        disposables.dispose();
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one lets
        // the presenter subscribe again after unsubscribe.
        disposables = new CompositeDisposable();
        viewControl = null;
    }

    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public D getData() {
        return data;
    }

    /** 展示数据 */
    public void showData(D tempData) {
        if (viewControl == null) {
            return;
        }

        // A null result shows the empty layout. A List result is copied into the list held in data
        // and that list is passed on; any other result is passed on as it is.
        if (tempData == null) {
            viewControl.showEmpty();
        } else {
            if (tempData instanceof List) {
                ((List) data).clear();
                ((List) data).addAll((List) tempData);
                viewControl.showData(data);
            } else {
                viewControl.showData(tempData);
            }
        }
    }

    public void onError(Throwable throwable) {
        if (viewControl == null) {
            return;
        }

        if (throwable != null) {
            Log.e(tag, "请求错误原因:" + throwable.getMessage());
        }

        boolean available = isNetworkAvailable(getContext());

        if (available) {
            viewControl.showError(getContext().getResources().getString(R.string.module_viparea_request_error));
        } else {
            viewControl.showError(getContext().getResources().getString(R.string.module_viparea_network_error));
        }

    }

    private boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Android 6.0 and later, a missing network-state permission counts as no
                // network, so onError shows the network error text.
                if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
                    return false;
                }
            }

            final NetworkInfo info = connectivity.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        }
        return false;
    }
}
