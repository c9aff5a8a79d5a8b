/*
 * Shows a newly created class (school, grade, name, id, invite code) and lets the teacher share an
 * invitation through a share dialog. newInstance stores the class bean in the fragment arguments.
 * onCreateView inflates the layout, binds the views, then runs initData, initView and initShare in
 * that order, because the last two read the classBean that initData restores. initShare fills
 * shareEntity once and creates shareDialog, which the invite button's onClick shows. Choosing a
 * platform maps it to a numeric share type and a channel label, then hands shareEntity to
 * ShareProxy, whose callbacks report the outcome by toast.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

public class FZCreateClassResultFragment extends FZBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These views are assigned by FZCreateClassResultFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R2.id.tv_school_name)
    public TextView mTvSchoolName;
    @BindView(R2.id.tv_class_grade)
    public TextView mTvClassGrade;
    @BindView(R2.id.tv_class_name)
    public TextView mTvClassName;
    @BindView(R2.id.tv_class_id)
    public TextView mTvClassId;
    @BindView(R2.id.tv_invite_code)
    public TextView mTvInviteCode;

    /**
     * Restored from the arguments in initData; it stays null without arguments, and initView then
     * skips every view.
     */
    public FZClassBean classBean;
    public FZShareDialog shareDialog;
    /**
     * Label of the last platform chosen in the dialog; it is only stored here.
     */
    public String shareChannel;
    /**
     * "share_is_success" starts as 1 in initShare and is replaced by true after a successful
     * share.
     */
    public Map<String, Object> shareParams = new HashMap<>();

    /**
     * Filled once in initShare and reused for every share attempt, so all platforms receive the
     * same title, text and link.
     */
    public final ShareEntity shareEntity = new ShareEntity();
    /**
     * Putting the bean in the arguments lets it survive when the framework re-creates the
     * fragment, unlike a plain field.
     */
    public static FZCreateClassResultFragment newInstance(FZClassBean classBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classBean}, null, changeQuickRedirect, true, 12273, new Class[]{FZClassBean.class}, FZCreateClassResultFragment.class);
        if (result.isSupported) {
            return (FZCreateClassResultFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_class_data", classBean);

        FZCreateClassResultFragment fragment = new FZCreateClassResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R2.id.btn_invite})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12277, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only btn_invite is wired to this method; any other id just falls through to tracking.
        if (view.getId() == R.id.btn_invite) {
            // shareDialog is created by initShare during onCreateView, so it exists once the
            // button can be clicked.
            shareDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12274, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_create_class_result, container, false);
        // Fills the @BindView fields and the click handler; this must come before initView, which
        // writes to those TextViews.
        ButterKnife.bind(this, view);
        initData();
        initView();
        initShare();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    private void initShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The title includes the class name, and the link points to the class's share_url.
        shareEntity.title = "\u9080\u8bf7\u4f60\u52a0\u5165" + classBean.name + "\u73ed\u7ea7";
        shareEntity.coverUrl = ("http://share.example/logo.png");
        shareEntity.text = ("\u8da3\u5473\u914d\u97f3,\u5b66\u4e60\u4e0d\u70e6");
        shareEntity.url = (classBean.share_url);
        shareEntity.type = 0;
        shareParams.put("share_is_success", 1);

        shareDialog = new FZShareDialog(mActivity, new ShareDialog.ShareListener() {
            @Override
            public void onShare(ShareDialog.ShareItem shareItem) {
                // shareType stays 0 if the item matches none of the five branches, and the share
                // call below still runs with that value.
                int shareType = 0;
                if (PatchProxy.proxy(new Object[]{shareItem}, this, changeQuickRedirect, false, 12280, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Maps the chosen dialog item to the share platform type
                if (shareItem == ShareDialog.ShareItem.WECHAT) {
                    shareType = 3;
                    shareChannel = "\u5fae\u4fe1\u597d\u53cb";
                } else if (shareItem == ShareDialog.ShareItem.FRIENDS) {
                    shareType = 4;
                    shareChannel = "\u5fae\u4fe1\u670b\u53cb\u5708";
                } else if (shareItem == ShareDialog.ShareItem.QQ) {
                    shareType = 1;
                    shareChannel = "QQ\u597d\u53cb";
                } else if (shareItem == ShareDialog.ShareItem.QZONE) {
                    shareType = 2;
                    shareChannel = "QQ\u7a7a\u95f4";
                } else if (shareItem == ShareDialog.ShareItem.WEIBO) {
                    shareType = 5;
                    shareChannel = "\u5fae\u535a";
                }

                // Example: choosing QZONE sends type 2 with the shared shareEntity;
                // getAttachedActivity supplies the base class's mActivity.
                ShareProxy.getInstance().share(getAttachedActivity(), shareType, shareEntity, new ShareCallback() {
                    @Override
                    public void onSuccess() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12283, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        shareParams.put("share_is_success", true);
                        showToast("\u5206\u4eab\u6210\u529f");
                    }

                    @Override
                    public void onError(String errCode, String errMsg) {
                        if (PatchProxy.proxy(new Object[]{errCode, errMsg}, this, changeQuickRedirect, false, 12282, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            // The error code, not the message, is shown; an exception from showing
                            // the toast is swallowed so it cannot escape the callback.
                            FZToast.showShortToast(getToastActivity(), errCode);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12281, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        showToast("\u5206\u4eab\u53d6\u6d88");
                    }
                });
            }
        });
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12275, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads back the Serializable that newInstance stored under the same key.
            classBean = (FZClassBean) bundle.get("key_class_data");
        }
    }

    private void initView() {
        // A null classBean returns here before any view is touched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12276, new Class[0], Void.TYPE).isSupported || classBean == null) {
            return;
        }

        mTvSchoolName.setText(classBean.school);
        // A negative grade leaves the grade view unset; otherwise grade indexes
        // child_class_grade_2 directly, so grade 0 shows the first entry.
        if (classBean.grade >= 0) {
            String[] grade = mActivity.getResources().getStringArray(R.array.child_class_grade_2);
            mTvClassGrade.setText(grade[classBean.grade]);
        }

        mTvClassName.setText(classBean.name);
        // Appending "" turns id into a String; if id is an int, setText(int) would instead treat
        // it as a resource id.
        mTvClassId.setText(classBean.id + "");
        mTvInviteCode.setText(classBean.code);
    }

    /**
     * Both helpers return the base class's mActivity for use inside the anonymous share callbacks.
     */
    private Activity getAttachedActivity() {
        return mActivity;
    }

    private Activity getToastActivity() {
        return this.mActivity;
    }
}
