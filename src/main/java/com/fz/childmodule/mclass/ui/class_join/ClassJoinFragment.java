/*
 * Shows the join form with a class code field, a nickname field and a join button, and forwards
 * valid input to the presenter. newInstance creates the fragment together with its
 * ClassJoinPresenter, and onCreateView inflates the layout and wires the button click plus a
 * shared CodeNameTextWatcher on both fields. A click checks the login provider and both fields
 * before calling joinClass. The presenter later calls back onJoinSucceeded or onJoinFailed, which
 * relay to mListener set by the host activity.
 */
package com.fz.childmodule.mclass.ui.class_join;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.impl.JoinClassListener;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClassJoinFragment extends FZBaseFragment<ClassJoinContract.Presenter> implements ClassJoinContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextWatcher textWatcher;
    public EditText codeEdit;
    public EditText nameEdit;
    public TextView joinButton;

    /**
     * Set by ClassJoinActivity after creation; both result callbacks check it for null, so results
     * arriving without a listener are dropped.
     */
    public JoinClassListener mListener;

    public static ClassJoinFragment newInstance(int recognitionType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(recognitionType)}, null, changeQuickRedirect, true, 10497, new Class[]{Integer.TYPE}, ClassJoinFragment.class);
        if (result.isSupported) {
            return (ClassJoinFragment) result.result;
        }
        ClassJoinFragment fragment = new ClassJoinFragment();
        // The presenter is not stored here; its constructor hands itself to this fragment through
        // setPresenter and keeps the recognition type for the request.
        new ClassJoinPresenter(fragment, recognitionType);
        return fragment;
    }

    @Override
    public void onJoinFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mListener != null) {
            mListener.onJoinFail();
        }
    }

    @Override
    public void onJoinSucceeded(FZClassBean classBean) {
        if (PatchProxy.proxy(new Object[]{classBean}, this, changeQuickRedirect, false, 10499, new Class[]{FZClassBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mListener != null) {
            // The listener receives 1 for an institute class and 0 otherwise.
            mListener.onJoinSuccess(classBean.isInstituteClass() ? 1 : 0);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10501, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Every exit path below calls trackViewOnClick exactly once, including the early returns,
        // so each click is counted even when no request is sent.
        if (v == joinButton) {
            // A guest user stops here and no request is sent.
            if (ClassProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            final String code = codeEdit.getText().toString();
            final String name = nameEdit.getText().toString();
            // Fields are checked in order, code first, and not trimmed: code "123" with an empty
            // name shows the nickname toast and sends nothing, while a name of only spaces passes.
            if (TextUtils.isEmpty(code)) {
                FZToast.showResToast(mActivity, R.string.child_class_code_hint);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(name)) {
                FZToast.showResToast(mActivity, R.string.child_class_nick_name);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Both values are passed unchanged as classId and classHonour.
            mPresenter.joinClass(code, name);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10498, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        LayoutInflater inflate = LayoutInflater.from(mActivity);
        // attachToRoot is false so the fragment system adds the view to the container itself.
        View view = inflate.inflate(R.layout.child_class_fragment_class_join, container, false);
        // initView must run before the view is returned, since onClick and the watcher read the
        // fields it assigns.
        initView(view);
        return view;
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10502, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        codeEdit = (EditText) view.findViewById(R.id.mEtCode);
        nameEdit = (EditText) view.findViewById(R.id.mEtName);
        joinButton = (TextView) view.findViewById(R.id.mTvJoin);
        joinButton.setOnClickListener(this);
        // One watcher serves both fields because it reads both of them itself rather than the
        // edited text.
        textWatcher = new CodeNameTextWatcher(this);
        codeEdit.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
    }
}
