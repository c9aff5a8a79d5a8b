/*
 * Collects a teacher's name, phone, title, school and ID photo, and hands them to the presenter
 * for verification. Text watchers on the three inputs and on the school label, together with
 * showPhoto, decide whether the submit button is enabled. The photo comes from a bottom menu
 * (album picker or camera) and the school from a picker screen. All three results return through
 * onActivityResult under request codes 1, 2 and 3. On submit the photo is first compressed with
 * Luban, only the compressed file's path is sent, and the presenter answers through
 * showAuthSuccess or showAuthFailure.
 */
package refactor.business.school.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.activity.setting.SelectSchoolActivity;
import com.prilavex.child.peiyin.activity.view.BottomMenuDialog;
import com.prilavex.child.peiyin.model.entity.SchoolAndArea;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.obnolia.imagepicker.ImagePickerActivity;

import java.io.File;
import java.util.List;

import refactor.business.school.contract.FZTeacherAuthContract;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.FileUtil;
import refactor.common.utils.StringUtils;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZImageDialog;
import refactor.thirdParty.image.ImageLoader2;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 老师认证
 */
public class FZTeacherAuthFragment extends FZBaseFragment<FZTeacherAuthContract.Presenter>
        implements FZTeacherAuthContract.TeacherAuthView{

    private final int stateOne = 1;
    private final int stateTwo = 2;
    private final int stateThree = 3;

    /**
     * Set only by showSchool from the school picker result and passed unchanged to
     * presenter.submit, together with schoolCode.
     */
    private String areaId;
    private String schoolCode;
    /**
     * Path of the chosen or captured photo, replaced by the compressed file's path once
     * compression succeeds; its emptiness is one of the checks in updateSubmitState.
     */
    private String photoPath;

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.img_photo)
    ImageView mImgPhoto;
    @BindView(R.id.tv_card_standard)
    TextView mTvCardStandard;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_teacher_card)
    TextView mTvTeacherCard;
    /**
     * Output location handed to the camera app in openCamera; request code 2 reads the photo path
     * from here, not from the returned Intent.
     */
    private Uri photoUri;
    /**
     * Built once in onCreateView and reused on every photo tap.
     */
    private BottomMenuDialog bottomDialog;
    private FZImageDialog criterionDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_teacher_auth, container, false);
        ButterKnife.bind(this, view);
        initTextWatchers();
        // The menu dialog is built here, before any tap, so bottomDialog is already set when
        // img_photo is clicked.
        showPhotoMenu();
        return view;
    }

    @Override
    public void showAuthSuccess() {
        showToast(R.string.submit_success);
        finish();
    }

    @Override
    public void showAuthFailure() {
        // Posted to the UI thread so the toast is shown on the main thread whichever thread the
        // presenter calls from.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(cn.galvetor.fltv.R.string.network_error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initTextWatchers() {
        // One watcher is shared by all four fields, so any edit re-runs the submit check and both
        // length limits, whichever field changed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println(s.toString() +start+" "+count+" "+count);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println(s.toString() +start+" "+before+" "+count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText calls below fire this watcher again, so the submit state is also
                // recomputed for the truncated text.
                updateSubmitState();
                // When StringUtils.getCharLength reports more than 10 for the name, it is replaced
                // by StringUtils.truncate(name, 5) and the cursor is moved back to the end, since
                // setText would otherwise leave it at the start.
                if (StringUtils.getCharLength(mEtName.getText().toString()) > 10) {
                    mEtName.setText(StringUtils.truncate(mEtName.getText().toString(), 5));
                    mEtName.setSelection(mEtName.getText().length());
                }
                // Same rule for the title, with limit 20 and truncate argument 10.
                if (StringUtils.getCharLength(mEtTitle.getText().toString()) > 20) {
                    mEtTitle.setText(StringUtils.truncate(mEtTitle.getText().toString(), 10));
                    mEtTitle.setSelection(mEtTitle.getText().length());
                }
            }
        };
        // The school label is watched too, so picking a school through showSchool updates the
        // submit button without an explicit call.
        mTvSchool.addTextChangedListener(textWatcher);
        mEtName.addTextChangedListener(textWatcher);
        mEtPhoneNumber.addTextChangedListener(textWatcher);
        mEtTitle.addTextChangedListener(textWatcher);
    }

    /**
     * Enables submit only when name, phone, title and school text are all non-empty and a photo
     * path is set; for example, with all four filled but no photo it stays disabled until
     * showPhoto runs.
     */
    private void updateSubmitState() {
        if (TextUtils.isEmpty(mEtName.getText()) ||
                TextUtils.isEmpty(mEtPhoneNumber.getText()) ||
                TextUtils.isEmpty(mEtTitle.getText()) ||
                TextUtils.isEmpty(mTvSchool.getText()) ||
                TextUtils.isEmpty(photoPath)) {
            mTvSubmit.setEnabled(false);
        } else {
            mTvSubmit.setEnabled(true);
        }
    }

    private void showPhotoMenu() {
        View view = LayoutInflater.from(activity).inflate(R.layout.menu_from_buttom, null);
        ((TextView)view.findViewById(io.rong.imlib.R.id.info)).setText(R.string.upload_photo);
        // Each branch closes the menu before acting; album and camera both require
        // ViewUtils.isSdCardAvailable, otherwise only a toast is shown.
        ViewUtils.setOnClickListeners(new int[]{}, view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel:
                        bottomDialog.dismiss();
                        break;
                    case R.id.select_from_album:
                        bottomDialog.dismiss();
                        if (ViewUtils.isSdCardAvailable()) {
                            // Request code 1 is handled in onActivityResult by reading the
                            // "picked_image_list" extra.
                            startActivityForResult(ImagePickerActivity.newIntent(getActivity(), 1), 1);
                        } else {
                            showToast(R.string.has_no_sd_card);
                        }
                        break;
                    case R.id.take_photo:
                        bottomDialog.dismiss();
                        if (ViewUtils.isSdCardAvailable()) {
                            openCamera();
                        } else {
                            showToast(R.string.has_no_sd_card);
                        }
                        break;
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomDialog = new BottomMenuDialog(activity, cn.jpush.client.android.R.style.MyDialogStyle);
        bottomDialog.setContentView(view, params);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Names the file by the current time in milliseconds under AppPaths.IMAGE_DIR, so each
        // capture gets a new file; photoUri must be set before the camera starts because code 2
        // reads it.
        photoUri = Uri.fromFile(new File(AppPaths.IMAGE_DIR, System.currentTimeMillis() + ".jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // If no app handles the capture intent, the exception is only logged and nothing else
        // happens.
        try {
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous photo and school stay in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<String> paths = data.getStringArrayListExtra("picked_image_list");
                    // Only the first picked image is used; an empty or missing list leaves the
                    // current photo unchanged.
                    if (paths != null && paths.size() > 0) {
                        showPhoto(paths.get(0));
                    }
                    break;
                case 2:
                    showPhoto(photoUri.getPath());
                    break;
                case 3:
                    // The picker returns a SchoolAndArea under "school_value"; its code and
                    // area_id are kept for submit.
                    SchoolAndArea schoolValue = (SchoolAndArea) data.getSerializableExtra("school_value");
                    showSchool(schoolValue);
                    break;
            }
        }
    }

    private void showSchool(SchoolAndArea targetSchool) {
        mTvSchool.setText(targetSchool.school_name);
        schoolCode = targetSchool.code;
        areaId = targetSchool.area_id;
    }

    /**
     * Also recomputes the submit state, since photoPath is not covered by the text watchers; the
     * last load argument is 5 dp converted to pixels.
     */
    private void showPhoto(String path) {
        photoPath = path;
        ImageLoader2.getInstance().load(this, mImgPhoto, photoPath, DensityUtil.dpToPx(activity, 5));
        updateSubmitState();
    }

    @OnClick({R.id.tv_school, R.id.img_photo, R.id.tv_card_standard, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_school:
                Intent intent = SelectSchoolActivity.createIntent(activity);
                startActivityForResult(intent, 3);
                break;
            case R.id.img_photo:
                bottomDialog.show();
                break;
            case R.id.tv_card_standard:
                // 显示示例图
                showCriterionDialog();
                break;
            case R.id.tv_submit:
                // The loading indicator stays up until compression ends, whichever way it ends;
                // hideLoading is called in both onSuccess and onError.
                showLoading();
                // Luban leaves files under 100 KB uncompressed (ignoreBy) and writes compressed
                // output to AppPaths.IMAGE_DIR.
                Luban.with(activity)
                        .load(photoPath)
                        .ignoreBy(100)
                        .setTargetDir(AppPaths.IMAGE_DIR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // When Luban produced a different file, the file at photoPath is
                                // deleted and showPhoto makes the compressed file the current
                                // photo, so a later submit starts from that file.
                                if (!file.getPath().equals(photoPath)) {
                                    FileUtil.deleteFile(photoPath);
                                }
                                showPhoto(file.getPath());
                                hideLoading();
                                // Argument order is name, title, phone, then school code, area id
                                // and the compressed path.
                                presenter.submit(mEtName.getText().toString(),mEtTitle.getText().toString(),
                                        mEtPhoneNumber.getText().toString(), schoolCode, areaId, file.getPath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                hideLoading();
                                // On failure nothing is submitted; the button stays enabled, so
                                // submit can be tapped again.
                                showToast(R.string.compress_fail);
                            }
                        }).launch();
                break;
        }
    }

    private void showCriterionDialog(){
        // Created on first use and then reused.
        if (criterionDialog == null) {
            criterionDialog = new FZImageDialog(activity);
            criterionDialog.setImageResId(R.drawable.pop_img_criterion);
        }
        criterionDialog.show();
    }
}
