/*
 * Shows a placeholder screen with three image buttons that send the user onward based on login,
 * class, organization and teacher state taken from the presenter. The student button opens the
 * class-join screen in one of two modes. The teacher button shows a review toast or launches
 * teacher authentication, then refreshes the presenter on success. The right button opens the
 * presenter's web URL. Most branches also log a class_click analytics event with the page status
 * and click location, and every click is reported once to the analytics auto-tracker.
 */
package com.fz.childmodule.mclass.ui_common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.class_join.ClassJoinActivity;
import com.fz.childmodule.mclass.ui.teacher_auth.FZTeacherAuthActivity;
import com.fz.childmodule.mclass.ui_common.contract.CommonPlaceholderContract;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class CommonPlaceholderFragment extends FZBaseFragment<CommonPlaceholderContract.Presenter>
        implements CommonPlaceholderContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateView and wrapped around the inflated layout.
     */
    public ChildPlaceHolderView placeHolderView;

    public ImageView leftImage;
    public ImageView leftTwoImage;
    public ImageView rightImage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When a patch handles this call, its returned view is used in place of the inflated
        // layout.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13915, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The view is not attached here (attachToRoot is false), since the fragment's container
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.child_class_fragment_placeholder, container, false);
        findView(view);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(view);
        return view;
    }

    private void findView(View view){
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13920, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        leftImage = view.findViewById(R.id.mImgLeft);
        leftTwoImage = view.findViewById(R.id.mImgLeftTwo);
        rightImage = view.findViewById(R.id.mImgRight);

        // All three buttons share this fragment as their listener, and onClick tells them apart by
        // identity.
        leftImage.setOnClickListener(this);
        leftTwoImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);

        TextView unallowText = view.findViewById(R.id.mTvUnAllow);
        ViewGroup gElement = view.findViewById(R.id.mLayoutNative);
        ImageView checkingImage = view.findViewById(R.id.mImgVerifyIng);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
		// Even the patched path reports the click before returning, so the auto-tracker sees each
		// click exactly once.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13919, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (v == leftImage) {
			//		我是学生  //登录
			if (ClassProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
				trackClick("未登录", "我是学生");
			} else {
                // A user in neither a class nor an organization goes to the plain join screen, and
                // a user in an organization gets join type 2. A user in a class only falls through
                // with no navigation and no event.
                if (!mPresenter.isJoinedClass() && !mPresenter.isJoinedOrganization()) {
                    ClassJoinActivity.createJump(getContext(), "").start();
                    trackClick("未加入班级和机构", "我是学生");
                } else if (mPresenter.isJoinedOrganization()) {
                    ClassJoinActivity.createJumpWithType(getContext(), 2, "").start();
                    trackClick("未加入班级已加入机构", "我是学生");
                }
            }
        } else if (v == leftTwoImage) {
            //		我是老师 //登录
            if (ClassProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                trackClick("未登录", "我是老师");
            } else if (mPresenter.getTeacherInfo() != null) {
                if (mPresenter.isTeacherAuthReviewing()) {
                    FZToast.showShortToast(mActivity, "教师资格审核中");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
					// This early return skips the shared tracking call at the end, so the click is
					// reported just above instead.
					return;
				}
                // This block only chooses which event to log; teacher authentication launches next
                // in every case, including class-only users, who log no event.
                if (mPresenter.isJoinedClass() || mPresenter.isJoinedOrganization()) {
                    if (mPresenter.isJoinedOrganization()) {
                        trackClick("未加入班级已加入机构", "我是老师");
                    }
                } else {
                    trackClick("未加入班级和机构", "我是老师");
                }
                // Request code 100 routes the result to this callback, and only RESULT_OK
                // refreshes the presenter's teacher-auth state.
                FZTeacherAuthActivity.createJump(mActivity, "新申请").startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
                        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13922, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
							return;
						}
						if (resultCode == Activity.RESULT_OK) {
							mPresenter.refreshTeacherAuth();
						}
					}
				});
            } else {
                trackClick("未登录", "我是老师");
            }
        } else if (v == rightImage) {
            //		右侧按钮
            GlobalRouter.getInstance().startWebViewActivity(mPresenter.getWebUrl());
        }
        // Shared click report for every path that did not already return.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void trackClick(String status, String location){
		if (PatchProxy.proxy(new Object[]{status, location}, this, changeQuickRedirect, false, 13921, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
        }
        // Any exception from building or sending the event is caught and discarded, so an
        // analytics failure never interrupts click handling.
        try {
            HashMap<String, Object> p = new HashMap<>();
            p.put("page_status", status);
            p.put("click_location", location);
            ClassProviderManager.getInstance().mTrackProvider.track("class_click",p);
        } catch (Exception e){

        }
    }
}
