/*
 * Displays one privilege as a web page plus an icon, inside a pager page. newInstance stores the
 * privilege in the fragment's arguments, and onCreateView reads it back, turns on zoom, file
 * access, DOM storage and JavaScript in the WebView, then loads the privilege's url and its icon
 * image. The activity reads getLayoutRoot to scale the page while swiping.
 */
package refactor.business.me.vip_privilege;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;

import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.image.ImageLoader2;

public class FZPrivilegeDetailFragment extends FZBaseFragment {

    private FZPrivilegeWrapper.Privilege privilege;

    @BindView(R.id.layout_root)
    FrameLayout mLayoutRoot;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment; its data
     * comes only from the arguments.
     */
    public FZPrivilegeDetailFragment() {

    }

    /**
     * Putting the privilege in the arguments lets it survive when the pager's state adapter
     * destroys and restores the fragment.
     */
    public static FZPrivilegeDetailFragment newInstance(FZPrivilegeWrapper.Privilege p) {
        Bundle b = new Bundle();
        b.putSerializable("privilege", p);

        FZPrivilegeDetailFragment fragment = new FZPrivilegeDetailFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_privilege_detail, container, false);
        ButterKnife.bind(this, view);

        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);

        // With no privilege in the arguments, the page stays blank rather than failing.
        privilege = (FZPrivilegeWrapper.Privilege) getArguments().get("privilege");
        if (privilege != null) {
            mWebView.loadUrl(privilege.url);
            ImageLoader2.getInstance().loadImage(mActivity, mImgIcon, privilege.icon);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Null until onCreateView has bound the views.
     */
    public View getLayoutRoot() {
        return mLayoutRoot;
    }
}
