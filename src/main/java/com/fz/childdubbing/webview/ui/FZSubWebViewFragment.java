/*
 * Builds web view fragments, each handed to a new presenter with its URL, and loads the page the
 * first time it becomes visible. The factories attach an optional share view and an optional
 * title. onCreate then fills in a blank share view and tells the presenter whether a native title
 * exists. onViewCreated shows the empty placeholder when the presenter's URL is empty.
 */
package com.fz.childdubbing.webview.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childdubbing.webview.presenter.FZWebViewPresenter;

public class FZSubWebViewFragment extends FZWebViewFragment{

    public static FZSubWebViewFragment newInstance(String url) {
        FZSubWebViewFragment fragment = new FZSubWebViewFragment();
        new FZWebViewPresenter(fragment, url);
        return fragment;
    }


    public static FZSubWebViewFragment newInstance(String url, View layoutShare) {
        FZSubWebViewFragment fragment = new FZSubWebViewFragment();
        new FZWebViewPresenter(fragment, url);
        fragment.mShareView = layoutShare;
        return fragment;
    }

    /**
     * The title goes into the arguments bundle under "title", and onCreate reads it back to decide
     * the native title flag.
     */
    public static FZSubWebViewFragment newInstance(String title, String url, View layoutShare) {
        Bundle bundle = CommonHelper.bundleOf("title", title);
        FZSubWebViewFragment fragment = new FZSubWebViewFragment();
        new FZWebViewPresenter(fragment, url);
        fragment.mShareView = layoutShare;
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean mIsLoaded;
    public View mShareView;

    @Override
    public View getShareView() {
        return mShareView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mShareView == null) {
            mShareView = new View(mActivity);
        }

        // With no arguments the presenter's native title flag is left untouched, while an empty or
        // missing "title" sets it to false.
        if (getArguments() != null) {
            if (!TextUtils.isEmpty(getArguments().getString("title"))) {
                mPresenter.setHasNativeTitle(true);
            } else {
                mPresenter.setHasNativeTitle(false);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (TextUtils.isEmpty(mPresenter.getUrl())) {
            mPlaceHolderView.showEmpty();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mIsLoaded becomes true only when load() returns true, so a failed load is tried again
        // the next time the fragment becomes visible.
        if (isVisibleToUser && !mIsLoaded && load()) {
            mIsLoaded = true;
        }
    }
}
