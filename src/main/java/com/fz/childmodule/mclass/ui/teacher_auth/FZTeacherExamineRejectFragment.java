/*
 * Shows why a teacher application was rejected, and offers a button that starts a new application.
 * The message comes from the "msg" argument set by newInstance. The button opens
 * FZTeacherAuthActivity for a result under request code 100.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.FZBaseFragment;
import com.milo.rxactivitylib.ActivityOnResult;

public class FZTeacherExamineRejectFragment extends FZBaseFragment{
    /**
     * Use this factory rather than the constructor: onCreateView reads getArguments() directly,
     * which is null for a fragment created without arguments.
     */
    public static FZTeacherExamineRejectFragment newInstance(String msg) {
        FZTeacherExamineRejectFragment fragment = new FZTeacherExamineRejectFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.child_class_fragment_teacher_examine_reject, container, false);
        v.findViewById(R.id.btnExamine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must be an AppCompatActivity or the cast throws; the label
                // string is passed to FZTeacherAuthActivity.createJump.
                FZTeacherAuthActivity.createJump(mActivity, "新申请")
                        .startForResult((AppCompatActivity) mActivity, 100, new ActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(int resultCode, int requestCode, Intent data) {

                            }
                        });
            }
        });
        ((TextView) v.findViewById(R.id.tvMsg)).setText("失败原因: " + getArguments().getString("msg"));
        return v;
    }
}
