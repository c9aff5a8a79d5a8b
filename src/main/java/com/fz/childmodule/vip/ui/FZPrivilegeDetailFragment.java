package com.fz.childmodule.vip.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

/**
 * One page of the privilege detail pager: the privilege's icon over its description page.
 */
public class FZPrivilegeDetailFragment extends FZBaseFragment {

    public static final String KEY_PRIVILEGE = "privilege";

    /**
     * The page's root, which the pager's scale effect works on.
     */
    public ViewGroup rootLayout;
    public ImageView mImgIcon;
    public WebView mWebView;
    public VipPrivilege privilege;

    /**
     * The privilege goes in the arguments so it survives re-creation by the pager adapter.
     */
    public static FZPrivilegeDetailFragment newInstance(VipPrivilege privilege) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_PRIVILEGE, privilege);
        FZPrivilegeDetailFragment fragment = new FZPrivilegeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        rootLayout = root;
        mWebView = new WebView(inflater.getContext());
        root.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImgIcon = new ImageView(inflater.getContext());
        int iconSize = FZUtils.dpToPx(inflater.getContext(), 60);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        iconParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        root.addView(mImgIcon, iconParams);

        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);

        privilege = getArguments() != null ? (VipPrivilege) getArguments().getParcelable(KEY_PRIVILEGE) : null;
        if (privilege != null) {
            String url = !TextUtils.isEmpty(privilege.new_url) ? privilege.new_url : privilege.url;
            if (!TextUtils.isEmpty(url)) {
                mWebView.loadUrl(url);
            }
            ChildImageLoader.getInstance().loadImage(mActivity, mImgIcon, privilege.icon);
        }
        return root;
    }
}
