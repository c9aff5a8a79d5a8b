/*
 * Join-class form with two text fields, a join button whose background shows whether both are
 * filled, and click handling that checks the input before passing it to the presenter. The
 * presenter's result comes back through showJoinSuccess or showJoinFailure. These forward it to
 * the optional JoinClassListener set by the host activity. The presenter is created in
 * onCreateView before the views are wired, so it exists by the time the button can be clicked.
 */
package com.fz.childmodule.mclass.ui.classJoin;

import com.fz.childmodule.mclass.R;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.impl.JoinClassListener;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;

public class ClassJoinFragment extends FZBaseFragment<ClassJoinContract.Presenter> implements ClassJoinContract.View, View.OnClickListener {
    private EditText etCode;
    private EditText etName;
    private TextView joinButton;
    private TextWatcher inputWatcher;
    private JoinClassListener joinClassListener;

    private void init(View view) {
        etCode = view.findViewById(R.id.mEtCode);
        etName = view.findViewById(R.id.mEtName);
        joinButton = view.findViewById(R.id.mTvJoin);
        inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves both fields and re-reads both on every change, so the button
                // turns green only when neither field is empty; e.g. code "123" with an empty name
                // stays gray. This only changes the look: clicks are still accepted and checked in
                // onClick.
                if (TextUtils.isEmpty(etCode.getText().toString()) || TextUtils.isEmpty(etName.getText().toString())) {
                    joinButton.setBackgroundResource(R.drawable.child_class_radius_24_gray_1);
                } else {
                    joinButton.setBackgroundResource(R.drawable.child_class_radius_24_green_1);
                }
            }
        };
        etCode.addTextChangedListener(inputWatcher);
        etName.addTextChangedListener(inputWatcher);
        joinButton.setOnClickListener(this);
    }

    public static ClassJoinFragment newInstance() {
        return new ClassJoinFragment();
    }

    @Override
    public void showJoinFailure() {
        // No toast here; the failure is passed on only when a listener is set.
        if (null != joinClassListener) {
            joinClassListener.onJoinFail();
        }
    }

    @Override
    public void showJoinSuccess() {
        FZToast.showShortToast(mActivity, "加入班级成功");
        if (null != joinClassListener) {
            // This screen joins ordinary classes only.
            joinClassListener.onJoinSuccess(JoinClassListener.TYPE_NOMAL);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == joinButton) {
            String classCode = etCode.getText().toString();
            String nickName = etName.getText().toString();
            // The code is checked before the nickname, so with both empty only the code hint is
            // shown and nothing is sent.
            if (TextUtils.isEmpty(classCode)) {
                FZToast.showResToast(mActivity, R.string.child_class_code_hint);
                return;
            }
            if (TextUtils.isEmpty(nickName)) {
                FZToast.showResToast(mActivity, R.string.child_class_nick_name);
                return;
            }
            mPresenter.joinClass(classCode, nickName);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.child_class_fragment_class_join, container, false);

        setPresenter(new ClassJoinPresenter(this));

        init(view);
        return view;
    }

    /**
     * Only stores the reference, so it can be called before the view exists.
     */
    public void setJoinClassListener(JoinClassListener joinClassListener) {
        this.joinClassListener = joinClassListener;
    }
}
