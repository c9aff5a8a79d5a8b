package com.fz.childmodule.mclass.ui.schoolteacher;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.data.eventbus.FZEventCreateClass;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.widget.FZOptionPicker;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.widget.SimpleDialog;

import java.util.HashMap;
import java.util.Map;

import cn.qqtheme.framework.picker.OptionPicker;
import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Form for a school teacher to create a class: the school comes from the teacher's certification,
 * the grade is picked, and the class name is typed. Create is enabled once grade and name are
 * set; a created class is announced on the EventBus and its result page opens.
 */
public class FZCreateClassFragment extends FZBaseFragment {
    public static final String KEY_AUTH_STATUS = "teacher_auth_status";

    public FZTeacherAuthStatus authStatus;
    public TextView schoolView;
    public TextView gradeView;
    public EditText classNameEdit;
    public Button createButton;
    /**
     * 1-based position in the grade list, 0 while no grade is picked.
     */
    public int gradeCode;
    public SimpleDialog giveUpDialog;
    public CompositeDisposable disposables = new CompositeDisposable();

    public static FZCreateClassFragment newInstance(FZTeacherAuthStatus authStatus) {
        FZCreateClassFragment fragment = new FZCreateClassFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_AUTH_STATUS, authStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            authStatus = (FZTeacherAuthStatus) getArguments().getSerializable(KEY_AUTH_STATUS);
        }
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        schoolView = new TextView(mActivity);
        gradeView = new TextView(mActivity);
        classNameEdit = new EditText(mActivity);
        createButton = new Button(mActivity);
        root.addView(schoolView);
        root.addView(gradeView);
        root.addView(classNameEdit);
        root.addView(createButton);

        schoolView.setText(authStatus == null ? "" : authStatus.school_name);
        gradeView.setHint("选择年级");
        classNameEdit.setHint("班级名称");
        createButton.setText(R.string.child_class_create_clazz);
        createButton.setEnabled(false);

        gradeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FZOptionPicker(mActivity, getResources().getStringArray(R.array.child_class_grade_2), new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        gradeCode = index + 1;
                        gradeView.setText(item);
                        updateCreateButton();
                    }
                }).show();
            }
        });
        classNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCreateButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createClass();
            }
        });
        return root;
    }

    public final void updateCreateButton() {
        createButton.setEnabled(gradeCode > 0 && classNameEdit.getText().toString().trim().length() > 0);
    }

    public final void createClass() {
        Map<String, String> params = new HashMap<>();
        params.put("name", classNameEdit.getText().toString().trim());
        params.put("grade", String.valueOf(gradeCode));
        params.put("school", authStatus == null ? "" : authStatus.school);
        showProgress();
        disposables.add(FZNetBaseSubscription.subscribe(new ClassModel().api.requestCreateClass(params), new FZNetBaseSubscriber<FZResponse<FZClassBean>>() {
            @Override
            public void onSuccess(FZResponse<FZClassBean> response) {
                super.onSuccess(response);
                hideProgress();
                FZClassBean classBean = response.data;
                if (classBean != null) {
                    EventBus.getDefault().post(new FZEventCreateClass(classBean));
                    startActivity(FZCreateClassResultActivity.getStartIntent(mActivity, classBean));
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                hideProgress();
            }
        }));
    }

    /**
     * The title bar's back arrow: an untouched form closes at once, otherwise the teacher is asked
     * first whether to give up.
     */
    public void handleBackBtn() {
        if (gradeCode == 0 && TextUtils.isEmpty(classNameEdit.getText().toString().trim())) {
            finish();
            return;
        }
        if (giveUpDialog == null) {
            giveUpDialog = new SimpleDialog(mActivity).setMessage("确定要放弃创建班级吗?");
            giveUpDialog.setListener(new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onCancelClick(View view) {
                }

                @Override
                public void onConfirmClick(View view) {
                    finish();
                }
            });
        }
        giveUpDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
