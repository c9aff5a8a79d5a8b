/*
 * Shows the teacher-authentication form and hands a completed form to the presenter. onCreateView
 * inflates the layout, lets the router inject the login and mine providers, binds the views and
 * click handlers, attaches the shared text watcher and builds the photo picker keyed by the user
 * id. That order matters because initData reads the injected login provider. Name, phone, title,
 * school and photo are gathered into fields, and updateSubmitEnabled recomputes the button after
 * changes. The school comes back through onActivityResult, and a successful submission closes this
 * screen and opens the review page.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.SchoolAndArea;
import com.fz.childmodule.mclass.ui.teacher_auth.dialog.FZImageDialog;
import com.fz.childmodule.mclass.ui.teacher_auth.presenter.FZTeacherAuthInterface;
import com.fz.childmodule.mclass.ui.teacher_auth.presenter.FZTeacherAuthPresenter;
import com.fz.childmodule.mclass.widget.FZOptionPicker;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.HashMap;

/**
 * 功能：老师认证
 */

public class FZTeacherAuthFragment extends FZBaseFragment<FZTeacherAuthInterface.Presenter> implements View.OnClickListener,
        FZTeacherAuthInterface.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView photoView;
    public EditText nameEdit;
    public TextView titleText;
    public EditText phoneEdit;
    public TextView schoolText;
    public TextView cardStandardText;
    public TextView submitButton;
    public TextView schoolTypeText;
    /**
     * photoPath drives the submit rule, while photoFile is what gets uploaded; a successful pick
     * sets both.
     */
    public String photoPath;
    /**
     * The school fields are filled only by setCurrentArea; they stay null until a school is
     * chosen, and submitAuth passes them as they are.
     */
    public String schoolAreaId;
    public String schoolAreaCode;
    public String schoolName;
    /**
     * The school type sent with the submission: 1 until the user picks one, then the picked index
     * plus one, so the four options map to 1 through 4.
     */
    public int schoolType = 1;
    public FZPhotoPickerDialog photoPickerDialog;
    /**
     * Created on the first card-standard click and reused afterwards.
     */
    public FZImageDialog imageDialog;
    public File photoFile;
    /**
     * Filled by router injection in onCreateView, and null before that call.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider iModuleMineProvider;
    /**
     * Stores pageFrom under the key page_from, which trackPage reads back.
     */
    public static FZTeacherAuthFragment newInstance(String pageFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageFrom}, null, changeQuickRedirect, true, 13107, new Class[]{String.class}, FZTeacherAuthFragment.class);
        if (result.isSupported) {
            return (FZTeacherAuthFragment) result.result;
        }
        Bundle bundle = CommonHelper.bundleOf("page_from", pageFrom);
        FZTeacherAuthFragment fragment = new FZTeacherAuthFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13108, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_teacher_auth, container, false);
        // Injection must come before initData, which calls mILoginProvider.getUser().
        ARouter.getInstance().inject(this);
        initView(view);
        initListener();
        initData();
        return view;
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13109, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter is set before any click handler is attached.
        setPresenter(new FZTeacherAuthPresenter(this));
        photoView = view.findViewById(R.id.img_photo);
        nameEdit = view.findViewById(R.id.et_name);
        titleText = view.findViewById(R.id.et_title);
        phoneEdit = view.findViewById(R.id.et_phone_number);
        schoolText = view.findViewById(R.id.tv_school);
        TextView teacherCardText = view.findViewById(R.id.tv_teacher_card);
        cardStandardText = view.findViewById(R.id.tv_card_standard);
        submitButton = view.findViewById(R.id.tv_submit);
        schoolTypeText = view.findViewById(R.id.tv_school_type);

        schoolText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        cardStandardText.setOnClickListener(this);
        photoView.setOnClickListener(this);
        titleText.setOnClickListener(this);
        schoolTypeText.setOnClickListener(this);

    }

    private void initListener(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13110, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A single watcher serves both fields, so an edit in either one rechecks submit.
        FZTeacherAuthFragment$1 textWatcher = new FZTeacherAuthFragment$1(this);

        nameEdit.addTextChangedListener(textWatcher);
        phoneEdit.addTextChangedListener(textWatcher);
        // Sets the default title; titleText gets no watcher, and its value otherwise comes from
        // the option picker in onClick.
        titleText.setText("专职教师");
    }

    private void initData(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Appending an empty string turns the numeric uid into the text passed to the picker.
        String name = mILoginProvider.getUser().uid + "";
        photoPickerDialog = new FZPhotoPickerDialog(name, mActivity, new FZTeacherAuthFragment$2(this));
        photoPickerDialog.cropEnabled = false;

    }
    /**
     * Static entry point the picker callback uses to reach the private showPhoto.
     */
    static void setPhoto(FZTeacherAuthFragment fragment, String path) {
        if (PatchProxy.proxy(new Object[]{fragment, path}, null, changeQuickRedirect, true, 13124, new Class[]{FZTeacherAuthFragment.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.showPhoto(path);

    }

    private void showPhoto(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 13114, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The path is recorded before updateSubmitEnabled so that the photo condition passes in
        // the same call.
        photoPath = path;
        ChildImageLoader.getInstance().loadImage(getContext(), photoView, photoPath);
        updateSubmitEnabled();
    }

    /**
     * Static bridge the text watcher uses to reach the recheck.
     */
    public static void refreshSubmitState(FZTeacherAuthFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 13123, new Class[]{FZTeacherAuthFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.updateSubmitEnabled();
    }

    public final void updateSubmitEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Enabled only when all five values are non-empty. For example, with name, phone, title
        // and school filled but no photo picked, photoPath is null and the button stays disabled;
        // TextUtils.isEmpty treats null and "" alike.
        boolean enabled = !TextUtils.isEmpty(nameEdit.getText())
                && !TextUtils.isEmpty(phoneEdit.getText())
                && !TextUtils.isEmpty(titleText.getText())
                && !TextUtils.isEmpty(schoolText.getText())
                && !TextUtils.isEmpty(photoPath);
        submitButton.setEnabled(enabled);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13119, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Records a page-view event once the view exists.
        trackPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 13122, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // The picker sees every result, whatever the request code, before the RESULT_OK filter
        // below.
        if (photoPickerDialog != null) {
            photoPickerDialog.handleActivityResult(requestCode, resultCode, data);
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request code 3, the school chooser started from onClick, is handled; other codes do
        // nothing here.
        switch (requestCode) {
            // 选择学校
            case 3: {
                // Any missing extra comes back as null and is stored as null.
                String areaCode = data.getStringExtra("area_code");
                String schoolAreaId = data.getStringExtra("school_area_id");
                String schoolName = data.getStringExtra("school_name");
                SchoolAndArea area = new SchoolAndArea();
                area.code = areaCode;
                area.area_id = schoolAreaId;
                area.school_name = schoolName;
                // Setting the school rechecks submit straight away.
                setCurrentArea(area);
                updateSubmitEnabled();
                break;
            }
        }
    }

    /**
     * Copies the chosen school into the label and into the three fields that submitAuth sends.
     */
    private void setCurrentArea(SchoolAndArea area) {
        if (PatchProxy.proxy(new Object[]{area}, this, changeQuickRedirect, false, 13113, new Class[]{SchoolAndArea.class}, Void.TYPE).isSupported) {
            return;
        }
        schoolText.setText(area.school_name);
        schoolAreaCode = area.code;
        schoolAreaId = area.area_id;
        schoolName = area.school_name;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13115, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Dispatches on the view id; every path ends at the click tracking call at the bottom,
        // which also runs when a patch takes over this method.
        int id = view.getId();
        if (id == R.id.tv_school) {
            // Opens the school chooser with the page title; its result arrives in onActivityResult
            // under request code 3.
            Intent intent = iModuleMineProvider.createTitledIntent(mActivity, false, "老师认证");
            // 选择学校
            startActivityForResult(intent, 3);
        } else if (id == R.id.tv_card_standard) {
            showCardStandard();
        } else if (id == R.id.tv_submit) {
            // Submitting needs a picked file as well as the enabled button; a click without
            // photoFile does nothing.
            if (photoFile != null) {
                submitAuth();
            }
        } else if (id == R.id.img_photo) {
            photoPickerDialog.show();
        } else if (id == R.id.et_title) {
            // The picked string itself becomes the title, not its index.
            String[] data = {"校长", "教务人员", "教务主管", "教学总监", "教研组长", "专职教师", "兼职教师", "老师助教", "学管师", "学科组长", "课程顾问"};
            FZOptionPicker picker = new FZOptionPicker(mActivity, data, new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int i, String s) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i), s}, this, changeQuickRedirect, false, 13131, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error("aaa","选择的item----->"+s);
                    // Setting the title does not recheck submit; the default title and every
                    // option are non-empty, so that condition stays true anyway.
                    titleText.setText(s);

                }
            });
            picker.show();
        } else if (id == R.id.tv_school_type) {
            FZOptionPicker picker1 = new FZOptionPicker(mActivity, new String[]{"公立学校","私立学校","教培机构","其他"}, new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int i, String s) {
                    if (PatchProxy.proxy(new Object[]{new Integer(i), s}, this, changeQuickRedirect, false, 13132, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error("aaa","选择的item----->"+s+"index----->"+i);
                    // The index is zero-based, so picking the second option (index 1) stores
                    // schoolType 2.
                    schoolType = i+1;
                    schoolTypeText.setText(s);
                }
            });
            picker1.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showCardStandard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (imageDialog == null) {
            imageDialog = new FZImageDialog(mActivity);
            imageDialog.imageResource = R.drawable.child_class_pop_img_criterion;
        }
        imageDialog.show();
    }

    private void submitAuth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Arguments go in the presenter's order: name, title, phone, area code, area id, photo
        // path, school type, school name. The school values may still be null here.
        mPresenter.submitAuth(nameEdit.getText().toString(), titleText.getText().toString(),
                phoneEdit.getText().toString(), schoolAreaCode, schoolAreaId, photoFile.getPath(), schoolType,schoolName);
    }

    @Override
    public void showNetworkError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(R.string.child_class_network_error);
    }

    @Override
    public void onAuthSubmitted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reports success to the hosting activity's caller, opens the review screen, then closes
        // this one.
        mActivity.setResult(Activity.RESULT_OK);
        FZTeacherExamineActivity.start(mActivity);
        mActivity.finish();
    }

    private void trackPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13120, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception, such as from null arguments or a missing track provider, is swallowed, so
        // tracking never interrupts the page.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", "老师认证");
            params.put("event_type", "浏览");
            params.put("page_from", getArguments().getString("page_from"));
            ClassProviderManager.getInstance().mTrackProvider.track("app_page_click", params);

        } catch (Exception ignored) {
        }
    }
}
