/*
 * Hosts the institute class list and picks the student or teacher list fragment from mType.
 * createJump builds the launch with KEY_TYPE and KEY_INSTITUTEID extras. initData injects these
 * extras into the fields through ARouter and hides the title-bar forbid action when mType is 2.
 * That action opens the forbidden-class screen. Activity results go to the hosted fragment first
 * and then to ShareProxy, and new intents are forwarded to ShareProxy as well.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InstituteClassListActivity extends FZBaseFragmentActivity {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 1:老师页面，2：学生页面
	 */
	@Autowired(name = "KEY_TYPE")
	public int mType;

	@Autowired(name = "KEY_INSTITUTEID")
	public String mInstituteId;

	/**
	 * The extras use the same keys the Autowired fields read, so a jump built here matches what
	 * initData's injection expects.
	 */
	public static OriginJump createJump(Context context, int type, String instituteId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(type), instituteId}, null, changeQuickRedirect, true, 11399, new Class[]{Context.class, Integer.TYPE, String.class}, OriginJump.class);
		if (result.isSupported) {
			return (OriginJump) result.result;
		}
		return CommonHelper.originJumpWithInt(context, InstituteClassListActivity.class, "KEY_TYPE", type).putExtra("KEY_INSTITUTEID", instituteId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11401, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		mTvTitle.setText("我的班级");

		mTvTitleRight.setText("禁用班级");
		mTvTitleRight.setTextColor(Color.parseColor("#4DD250"));
		mTvTitleRight.setOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11406, new Class[]{View.class}, Void.TYPE).isSupported) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				// Reads the institute id straight from the intent rather than mInstituteId. It
				// opens the forbid screen with type 1.
				String instituteId = getIntent().getStringExtra("KEY_INSTITUTEID");
				InsTeacherForbidClassActivity.createJump(InstituteClassListActivity.this.mActivity, 1, instituteId).jump();
				// Tracking also runs on the patched branch above, so the click is recorded on
				// either path.
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	@Override
	public void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11400, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.initData();
		// Injection must happen before the visibility check below. Without it, mType stays 0 and
		// the action remains visible.
		ARouter.getInstance().inject(this);
		if (mType == 2) {
			mTvTitleRight.setVisibility(View.GONE);
		} else {
			mTvTitleRight.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public Fragment createFragment() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11402, new Class[0], Fragment.class);
		if (result.isSupported) {
			return (Fragment) result.result;
		}
		// Only 2 selects the student list. Any other value, including the default 0, gives the
		// teacher list.
		if (mType == 2) {
			return InsStudentClassListFragment.newInstance(mInstituteId);
		} else {
			return InsTeacherClassListFragment.newInstance(mInstituteId);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 11403, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onNewIntent(intent);
		// Forwards the new intent to ShareProxy with request and result codes of 0.
		ShareProxy.getInstance().onActivityResult(0, 0, intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 11404, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// When no fragment is hosted, the result goes only to ShareProxy.
		if (mFragment != null) {
			mFragment.onActivityResult(requestCode, resultCode, data);
		}
		ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
