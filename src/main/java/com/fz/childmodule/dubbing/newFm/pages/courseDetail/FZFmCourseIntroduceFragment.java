/*
 * Shows a course's editor and checker nicknames and loads the course's introduction page into a
 * web view. The presenter may call showUsers() before or after the view exists, so the url and
 * both users are kept in fields. updateUserViews() and the url load run both in showUsers() and in
 * onCreateView(), whichever comes second. webLoaded records whether the page was already loaded,
 * and onDestroyView() clears it, so a view that is created again loads the page again.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.web.widget.FZWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZFmCourseIntroduceFragment extends FZBaseFragment implements FZFmCourseDetailContract.IntroduceView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Unbinder unbinder;

    public String url;
    public FZFmCourseDetail.FmUser editUser, checkUser;
    /**
     * True once showUsers loaded the url into a live web view; it is reset when the view is
     * destroyed.
     */
    public boolean webLoaded;

    @BindView(R2.id.tv_edit_user)
    public TextView tvEditUser;
    @BindView(R2.id.tv_check_user)
    public TextView tvCheckUser;
    @BindView(R2.id.web_view)
    public FZWebView mWebView;


    /**
     * Android recreates fragments through a public no-argument constructor, so data arrives only
     * through showUsers.
     */
    public FZFmCourseIntroduceFragment() {

    }

    @Override
    public void showUsers(String url, FZFmCourseDetail.FmUser editUser, FZFmCourseDetail.FmUser checkUser) {
        if (PatchProxy.proxy(new Object[]{url, editUser, checkUser}, this, changeQuickRedirect, false, 4769, new Class[]{String.class, FZFmCourseDetail.FmUser.class, FZFmCourseDetail.FmUser.class}, Void.TYPE).isSupported) {
            return;
        }
        this.url = url;
        this.editUser = editUser;
        this.checkUser = checkUser;
        updateUserViews();
        // mWebView is null before onCreateView binds it and after unbind, so in that case the load
        // waits for onCreateView.
        if (!TextUtils.isEmpty(url) && mWebView != null) {
            mWebView.loadUrl(url);
            webLoaded = true;
        }
    }

    /**
     * Both the data fields and the bound text views must be present, because this runs both before
     * and after the view exists.
     */
    public final void updateUserViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guards each user together with its own text view, so either user may be absent.
        if (editUser != null && tvEditUser != null) {
            tvEditUser.setText(editUser.nickname);
            // The listener only reports the click to Sensors analytics; it opens nothing.
            tvEditUser.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        if (checkUser != null && tvCheckUser != null) {
            tvCheckUser.setText(checkUser.nickname);
            tvCheckUser.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4766, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4767, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.fz_fragment_fm_course_introduce, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        updateUserViews();
        // Example: showUsers ran before the view existed, so mWebView was null and webLoaded
        // stayed false, and the page loads here. Had it run after, webLoaded would be true and
        // this step is skipped.
        if (!webLoaded && !TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding nulls tvEditUser, tvCheckUser and mWebView, so later showUsers calls only
        // store the data until the next onCreateView.
        unbinder.unbind();
        // Cleared so the next onCreateView loads the page into its new web view.
        webLoaded = false;
    }
}
