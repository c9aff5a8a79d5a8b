/*
 * Shows the class-creation form: a school row, a class name field and a create button, each
 * connected to its listener class in onCreateView. Once the view exists, onViewCreated asks the
 * presenter to load data. The school picker reads the presenter's institutes, and the create
 * button calls the presenter's createClass. updateButtonState is the shared check that both the
 * picker and the text watcher call to enable or disable the button. When the presenter reports
 * success, onCreateSuccess broadcasts a list refresh, opens the success screen and closes this
 * one.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshClassList;
import com.fz.childmodule.mclass.util.LimitLengthInputFilter;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.widget.FZClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;

public class InstituteClassCreateFragment extends FZBaseFragment<InstituteClassCreateContract.Presenter> implements InstituteClassCreateContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewGroup selectSchoolLayout;
    public TextView schoolView;
    public FZClearEditText classNameEdit;
    public Button createButton;

    /**
     * getPresenter and getCreatePresenter both return mPresenter, and the listener classes use
     * them to reach the presenter from outside the fragment.
     */
    public static IBasePresenter getPresenter(InstituteClassCreateFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getCreatePresenter(InstituteClassCreateFragment fragment) {
        return fragment.mPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 11341, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_ins_class_create, container, false);
        // If this hook handles the call, no views are bound and every widget field stays null for
        // the listeners and updateButtonState.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11344, new Class[]{View.class},
                void.class).isSupported) {
            selectSchoolLayout = (ViewGroup) view.findViewById(R.id.rl_select_school);
            selectSchoolLayout.setOnClickListener(new InstituteClassCreateFragment$1(this));
            schoolView = (TextView) view.findViewById(R.id.tv_school);
            classNameEdit = (FZClearEditText) view.findViewById(R.id.tv_class_name);
            // LimitLengthInputFilter receives the number 40 and a message string. The
            // two-character minimum is checked separately in updateButtonState.
            classNameEdit.setFilters(new InputFilter[]{new LimitLengthInputFilter(mActivity, 40, "字符超出长度限制")});
            classNameEdit.addTextChangedListener(new InstituteClassCreateFragment$2(this));
            createButton = (Button) view.findViewById(R.id.btn_create);
            createButton.setOnClickListener(new InstituteClassCreateFragment$3(this));
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 11342,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // loadData is called after super.onViewCreated, so the widgets bound in onCreateView exist
        // before the presenter starts loading.
        mPresenter.loadData();
    }

    public static void updateButtonState(InstituteClassCreateFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 11346,
                new Class[]{InstituteClassCreateFragment.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 11345, new Class[0],
                void.class).isSupported) {
            return;
        }
        // The button is enabled only when the trimmed class name has at least two characters and a
        // school is shown. For example, " a " trims to "a" and keeps the button disabled, while
        // "ab" with a chosen school enables it.
        if (TextUtils.isEmpty(fragment.classNameEdit.getText().toString().trim())
                || TextUtils.isEmpty(fragment.schoolView.getText().toString().trim())
                || fragment.classNameEdit.getText().toString().trim().length() < 2) {
            fragment.createButton.setEnabled(false);
        } else {
            fragment.createButton.setEnabled(true);
        }
    }

    @Override
    public void onCreateSuccess(FZClassBean clazz) {
        if (PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 11343,
                new Class[]{FZClassBean.class}, void.class).isSupported) {
            return;
        }
        // The refresh event is posted before this screen finishes, so subscribers on the default
        // EventBus learn of the new class.
        EventBus.getDefault().post(new FZEventRefreshClassList(true));
        Intent intent = InsClassCreateSucActivity.newIntent(mActivity, clazz);
        new OriginJump(mActivity, intent).jump();
        finish();
    }
}
