/*
 * Collects a school, grade, class name and teacher name, keeps the create button enabled only
 * while all four are non-blank, and submits them to create a class. The school arrives through an
 * EventBus SchoolSelectedEvent, and the grade comes from an option picker that also stores a
 * numeric gradeCode. On a successful response it posts ClassCreatedEvent, opens the result screen
 * and finishes. EventBus registration and pending requests are tied to the view's lifetime, and
 * confirmExit decides whether leaving needs a give-up confirmation.
 */
package refactor.business.school.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.setting.SelectSchoolActivity;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.InputCharFilter;
import com.prilavex.child.peiyin.activity.view.LengthLimitFilter;
import com.prilavex.child.peiyin.model.entity.SchoolAndArea;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.ClassCreatedEvent;
import refactor.business.event.SchoolSelectedEvent;
import refactor.business.school.activity.FZCreateClassResultActivity;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.model.bean.FZClassBean;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.dialog.OptionPickerDialog;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.analytics.EventTracker;
import rx.subscriptions.CompositeSubscription;

/**
 * des:创建班级
 */
public class FZCreateClassFragment extends FZBaseFragment implements ConfirmDialog.ConfirmDialogListener {

    @BindView(R.id.rl_select_grade)
    View mGradeView;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.tv_class_name)
    FZClearEditText mEdtClassName;
    @BindView(R.id.tv_teacher_name)
    FZClearEditText mEdtTeacherName;
    @BindView(R.id.btn_create)
    Button mBtnCreate;
    @BindView(R.id.rl_select_school)
    View mSchoolView;

    /**
     * Shared cap for both name fields, used by the length filter and its hint text.
     */
    private int maxNameLength = 20;
    /**
     * Holds in-flight requests so onDestroyView can drop them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Built on first use in confirmExit and reused after that.
     */
    private ConfirmDialog giveUpDialog;
    /**
     * Set only by onEventSelectSchool. createClass reads its code and area_id.
     */
    private SchoolAndArea selectedSchool;
    /**
     * String form of the picked grade's 1-based position, for example "3" for the third entry;
     * null until a grade is picked.
     */
    private String gradeCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_create_class, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each created view registers once and a
        // recreated view does not register twice.
        EventBus.getDefault().register(this);
        setupInputFilters();
        return view;
    }

    private void setupInputFilters() {
        InputFilter[] inputFilters = new InputFilter[2];
        // The limit message is built by formatting an empty first argument and the limit, so it
        // reads "20" with the default value.
        LengthLimitFilter lengthLimitFilter = new LengthLimitFilter(maxNameLength, String.format(getString(R.string.simple_modify_text), "", String.valueOf(maxNameLength)));
        inputFilters[0] = lengthLimitFilter;
        inputFilters[1] = new InputCharFilter();
        // One filter array is shared by both fields, so both get the same length limit and
        // character filter.
        mEdtTeacherName.setFilters(inputFilters);
        mEdtClassName.setFilters(inputFilters);
        mEdtTeacherName.addTextChangedListener(textWatcher);
        mEdtClassName.addTextChangedListener(textWatcher);
        // The school and grade TextViews are watched too, because setText on them from the event
        // handler and picker also has to re-evaluate the button.
        mTvSchool.addTextChangedListener(textWatcher);
        mTvGrade.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputed on every change to any of the four views, so the button tracks the
            // current state, e.g. clearing the class name disables it at once.
            mBtnCreate.setEnabled(isGradeSelected() && isSchoolSelected() && isClassNameFilled() && isTeacherNameFilled());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private boolean isGradeSelected() {
        // Trimming means a whitespace-only value such as "  " counts as empty; the three checks
        // below work the same way.
        return mTvGrade.getText().toString().trim().length() > 0;
    }

    private boolean isSchoolSelected() {
        return mTvSchool.getText().toString().trim().length() > 0;
    }

    private boolean isClassNameFilled() {
        return mEdtClassName.getText().toString().trim().length() > 0;
    }

    private boolean isTeacherNameFilled() {
        return mEdtTeacherName.getText().toString().trim().length() > 0;
    }

    @OnClick({R.id.rl_select_school, R.id.rl_select_grade, R.id.btn_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_school:
                // This fragment has no activity-result handler; the chosen school reaches it only
                // through onEventSelectSchool.
                SelectSchoolActivity.launchForResult(mActivity, false, 1000);
                break;
            case R.id.rl_select_grade:
                new OptionPickerDialog(mActivity, mActivity.getResources().getStringArray(R.array.grade),
                        new cn.qqtheme.framework.a.c_2.a_2() {
                            @Override
                            public void a(int index, String item) {
                                // grade codes are 1-based positions in the grade array
                                gradeCode = index + 1 + "";
                                mTvGrade.setText(item);
                            }
                        }).l();
                break;
            case R.id.btn_create:
                createClass();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clearing unsubscribes pending requests so their callbacks do not run against an unbound
        // view.
        subscriptions.clear();
    }

    /**
     * Reached only from the create button, which the watcher enables only when all four values are
     * non-blank. Both names are sent trimmed.
     */
    private void createClass() {
        SchoolModel model = new SchoolModel();
        subscriptions.add(RequestHelper.request(
                model.createClass(selectedSchool.code, selectedSchool.area_id, gradeCode, mEdtClassName.getText().toString().trim(), mEdtTeacherName.getText().toString().trim()),
                new ResponseCallback<FZResponse<FZClassBean>>() {
                    @Override
                    public void onSuccess(FZResponse<FZClassBean> rsp) {
                        super.onSuccess(rsp);
                        FZClassBean classBean = rsp.data;
                        // A response without data leaves the page open with no feedback.
                        if (classBean != null) {
                            EventTracker.track("class__mission", "class_id", classBean.id + "", "class_name", classBean.name + "");
                            EventBus.getDefault().post(new ClassCreatedEvent(classBean));
                            // The result screen opens before finish, so the user moves straight to
                            // it and does not return to this form.
                            FZCreateClassFragment.this.startActivity(FZCreateClassResultActivity.createIntent(mActivity, classBean));
                            FZCreateClassFragment.this.finish();
                        }
                    }
                }));
    }

    /**
     * Delivered on the main thread, so the handler can write to the TextView directly; that write
     * also triggers the button check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectSchool(SchoolSelectedEvent event) {
        if (event != null && event.school != null) {
            selectedSchool = event.school;
            if (selectedSchool != null) {
                mTvSchool.setText(selectedSchool.school_name);
            }
        }
    }

    @Override
    public void onSure(Object obj) {
        //do nothing
    }

    @Override
    public void onCancel() {
        //do nothing
    }

    public void confirmExit() {
        // When all four values are blank there is nothing to lose, so the page closes without
        // asking.
        if (mEdtTeacherName.getText().toString().trim().length() <= 0 && mEdtClassName.getText().toString().trim().length() <= 0
                && mTvSchool.getText().toString().trim().length() <= 0 && mTvGrade.getText().toString().trim().length() <= 0) {
            finish();
        } else {
            // Created lazily so the dialog is built only if the user actually tries to leave with
            // input.
            if (giveUpDialog == null) {
                giveUpDialog = new ConfirmDialog(mActivity, this, getString(R.string.whether_to_give_up_create_a_class), mActivity.getString(R.string.sure), mActivity.getString(cn.galvetor.fltv.R.string.cancel));
            }
            giveUpDialog.showDialog();
        }
    }

    @Override
    public void closePage() {
        super.finish();
    }
}
