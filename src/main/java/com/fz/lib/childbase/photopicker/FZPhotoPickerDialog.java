/*
 * Bottom-sheet dialog that lets the user take a photo with the camera or pick one from the album,
 * optionally crops it with the system crop screen or UCrop, optionally compresses it, and hands
 * the final file to an OnPhotoPickListener. Each button first asks for the matching permission
 * through FZPermissionSDK, then starts an activity on the host Activity and dismisses itself.
 * Because results arrive at that Activity, it must forward them to handleActivityResult (or
 * onActivityResult), which routes each request code to the next step. photoUri, photoFile and
 * cropFile carry state between those calls, and every output file is created in cacheDir by
 * createOutputFile.
 */
package com.fz.lib.childbase.photopicker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.core.content.FileProvider;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 系统拍照、相册选择器
 */
public class FZPhotoPickerDialog extends Dialog implements View.OnClickListener {
    /**
     * 使用系统填充控件裁剪图片
     */
    private final static int CROP_TYPE_DEFAULT = FZPhotoPickerDialog.CropScheme.DEFAULT;
    /**
     * 使用UCrop控件裁剪图片
     */
    private final static int CROP_TYPE_UCROP = FZPhotoPickerDialog.CropScheme.UCROP;
    /**
     * Output file of the system crop, set by startSystemCrop and read back when
     * REQUEST_CODE_CROP_DEFAULT returns.
     */
    public File cropFile;
    public View cancelView;
    public View takePhotoView;
    public View selectAlbumView;
    /**
     * Host whose onActivityResult receives every result this dialog requests.
     */
    public Activity activity;

    /**
     * 拍照或者相册选图时的存放路径
     */
    public String cacheDir = IFileConstants.APP_GENERATE_CACHE_DIR;
    /**
     * 用于生成图片文件名，默认-1
     */
    public String fileId = "-1";
    /**
     * 用于生成图片文件名，默认为空
     */
    public String fileSuffix = "";
    /**
     * 是否开启裁剪，默认开启
     */
    public boolean cropEnabled = true;
    /**
     * 裁剪控件类型
     */
    public int pickType = CROP_TYPE_DEFAULT;
    /**
     * Aspect-ratio source for the system crop, created in init.
     */
    public SimpleCropDefaultOptions simpleCropOptions;
    /**
     * Default UCrop settings, built in init and used by startUCrop unless cropOptions is set.
     */
    public UCropOptions uCropOptions;
    /** UCrop settings given by the caller; when set they replace uCropOptions. */
    public UCropOptions cropOptions;
    /** Set false to turn cropping off, like cropEnabled. */
    public boolean isNeedCrop = true;
    /** Label of where the picked photo is used (e.g. "contest"), kept for the caller. */
    public String scene;
    /** Label of the kind of photo picked (e.g. "photoalbum"), kept for the caller. */
    public String photoType;
    /**
     * 是否开启压缩，默认开启
     */
    public boolean compressEnabled = true;
    /**
     * 压缩的最大阈值，单位b，默认300k
     */
    public int maxFileSize = 300 * 1024;

    /**
     * Receives the delivered file, a failure message or a cancel; called from the click handlers
     * and from deliverFile.
     */
    public OnPhotoPickListener listener;
    /**
     * Content URI of the camera output, set only in the camera flow and passed on to the crop
     * step.
     */
    public Uri photoUri;
    /**
     * Camera output file behind photoUri, delivered directly when no crop runs.
     */
    private File photoFile;

    /**
     * The tag becomes fileId, which feeds the file names built by createOutputFile; init runs
     * here, so the views exist right after construction.
     */
    public FZPhotoPickerDialog(final String tag, final Activity activity, @NonNull OnPhotoPickListener listener) {
        super(activity, com.fz.lib.ui.R.style.lib_ui_BottomDialog);
        fileId = tag;
        this.activity = activity;
        this.listener = listener;
        init();
    }

    private void init() {
        setContentView(R.layout.lib_childbase_fz_dialog_for_photo_picker);
        takePhotoView = findViewById(R.id.take_photo);
        takePhotoView.setOnClickListener(this);
        selectAlbumView = findViewById(R.id.select_from_album);
        selectAlbumView.setOnClickListener(this);
        cancelView = findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Overrides the field default, so UCrop is the crop used unless a caller sets pickType
        // back to CROP_TYPE_DEFAULT after construction.
        pickType = CROP_TYPE_UCROP;
        simpleCropOptions = new SimpleCropDefaultOptions();
        uCropOptions = new SimpleUCropOptions(getContext());
        // Outside taps do not close the dialog, so it closes only through its own buttons and
        // flows, each of which reports to the listener or starts the next step.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (v == takePhotoView) {
            // Ignores rapid repeat taps so only one permission request and one camera launch
            // start.
            if (com.fz.lib.childbase.utils.Utils.isFastClick()) return;
            ArrayList<FZPermissionItem> list = new ArrayList<>();
            list.add(new FZPermissionItem(
                    Manifest.permission.CAMERA,
                    "相机权限",
                    "开启相机权限,才能拍摄照片哦~",
                    "您未打开\"示例应用\"访问您的手机相机的权限，请在手机的设置中进行开启",
                    activity.getClass().getSimpleName()
            ));

            FZPermissionSDK.requestPermissions(
                    list,
                    new FZSimplePermissionListener() {
                        @Override
                        public void onPermissionFinish() {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            photoFile = createOutputFile(TYPE_TAKE);
                            // The camera app writes to this content URI; the authority is the
                            // package name plus ".fileProvider", which must match the provider
                            // declared for the app.
                            photoUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileProvider", photoFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            // If no camera app exists, the exception is only logged and the dialog
                            // still dismisses, so the listener gets no callback in that case.
                            try {
                                activity.startActivityForResult(intent, REQUEST_CODE_TAKE);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                            dismiss();
                        }

                        @Override
                        public void onPermissionCancle() {
                            // A denied permission is reported as a cancel, not as a failure.
                            listener.onPhotoCancle();
                            dismiss();
                        }
                    });
        } else if (v == selectAlbumView) {
            if (com.fz.lib.childbase.utils.Utils.isFastClick()) return;
            ArrayList<FZPermissionItem> list = new ArrayList<>();
            list.add(new FZPermissionItem(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    "存储权限",
                    "开启手机存储权限,才能选择照片哦~",
                    "您未打开\"示例应用\"访问您的手机存储的权限，请在手机的设置中进行开启",
                    activity.getClass().getSimpleName()
            ));

            FZPermissionSDK.requestPermissions(
                    list,
                    new FZSimplePermissionListener() {
                        @Override
                        public void onPermissionFinish() {
                            FZPicker picker = FZPicker.create();
                            // Asks the picker for one picture; its result is read back with
                            // FZPicker.getSingleUri.
                            picker.extras.putBoolean("is_single", true);
                            activity.startActivityForResult(picker.buildIntent(activity), REQUEST_CODE_ALBUM);
                            dismiss();
                        }

                        @Override
                        public void onPermissionCancle() {
                            listener.onPhotoCancle();
                            dismiss();
                        }
                    }
            );
        } else if (v == cancelView) {
            listener.onPhotoCancle();
            dismiss();
        }
    }

    /**
     * Any result other than RESULT_OK, including the user backing out, is dropped with no listener
     * call. Cropping runs only when both cropEnabled and isNeedCrop are true; pickType then picks
     * system crop or UCrop, and the crop's own result comes back through this method again.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_TAKE:
                if (cropEnabled && isNeedCrop && pickType == CROP_TYPE_DEFAULT) {
                    startSystemCrop(photoUri);
                } else if (cropEnabled && isNeedCrop && pickType == CROP_TYPE_UCROP) {
                    startUCrop(photoUri);
                } else {
                    // Without cropping, the captured photo is delivered from its output file.
                    deliverFile(photoFile, false);
                }
                break;
            case REQUEST_CODE_ALBUM:
                if (cropEnabled && isNeedCrop && pickType == CROP_TYPE_DEFAULT) {
                    startSystemCrop(FZPicker.getSingleUri(data));
                } else if (cropEnabled && isNeedCrop && pickType == CROP_TYPE_UCROP) {
                    startUCrop(FZPicker.getSingleUri(data));
                } else {
                    // Album files are delivered with needContinueCopy true, so a small pick is
                    // copied into cacheDir before delivery.
                    deliverFile(new File(FZPicker.getSingleUri(data).getPath()), true);
                }
                break;
            case REQUEST_CODE_CROP_DEFAULT:
                // A crop that returns no data, or that has no output file, ends without a listener
                // call.
                if (data == null || cropFile == null) return;
                // Removes the camera output once the cropped copy exists; photoUri is set only by
                // the camera flow.
                if (photoUri != null) new File(photoUri.getPath()).delete();
                deliverFile(cropFile, false);
                break;
            case UCrop.REQUEST_CROP:
                // UCrop returns the destination URI it was given in startUCrop, which points at a
                // file in cacheDir.
                final Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                deliverFile(new File(resultUri.getPath()), false);
                break;
        }
    }

    /**
     * Files over maxFileSize are compressed when compressEnabled; a successful compression
     * delivers the new file and deletes the input, otherwise the input is delivered as is. E.g.
     * with the default 300 * 1024 = 307200 bytes, a 500000-byte file is compressed and a
     * 200000-byte one is not. Smaller files are copied into a fresh cache file only when
     * needContinueCopy is true and the copy succeeds. Any exception is logged and reported as
     * onPhotoPickFail.
     */
    public final void deliverFile(@NonNull File file, boolean needContinueCopy) {
        try {
            if (file.length() > maxFileSize && compressEnabled) {
                File compressFile = compressImage(file.getPath());
                if (compressFile != null) {
                    listener.onPhotoPickSuc(compressFile);
                    file.delete();
                } else {
                    listener.onPhotoPickSuc(file);
                }
            } else {
                // The output file is created even when no copy is made.
                File tempFile = createOutputFile(TYPE_PICK);
                if (needContinueCopy && Utils.copyFile(tempFile.getPath(), file.getPath())) {
                    listener.onPhotoPickSuc(tempFile);
                } else {
                    listener.onPhotoPickSuc(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onPhotoPickFail("处理失败");
        }
    }

    /*
        压缩图片
     */
    public final File compressImage(String path) {
        // Returns the new cache file when Utils.compressImage reports success against maxFileSize,
        // or null so deliverFile falls back to the uncompressed file.
        File file = createOutputFile(TYPE_COMPARESS);
        if (Utils.compressImage(path, file, maxFileSize)) {
            return file;
        } else {
            return null;
        }
    }

    /*
        在缓存目录下生成输出文件
     */
    public final File createOutputFile(@PhotoType String type) {
        // Creates cacheDir on first use and returns null if it cannot be made; the file name comes
        // from fileId and fileSuffix through Utils.buildFileName.
        File file = new File(cacheDir);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null;
            }
        }
        return new File(file.getPath() + "/" + Utils.buildFileName(fileId, fileSuffix));
    }

    /*
        使用系统自带裁剪
     */
    public final void startSystemCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Kept in a field because the path is not read from the crop result intent;
        // REQUEST_CODE_CROP_DEFAULT delivers this file.
        cropFile = createOutputFile(TYPE_CROP);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        simpleCropOptions.getAspectRatio();
        // Uses the first two entries of the options' ratio as aspectX and aspectY; a shorter array
        // falls back to 1:1.
        if (simpleCropOptions.getAspectRatio().length >= 2) {
            intent.putExtra("aspectX", simpleCropOptions.getAspectRatio()[0]);
            intent.putExtra("aspectY", simpleCropOptions.getAspectRatio()[1]);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        // With return-data false, the crop writes to EXTRA_OUTPUT instead of returning a bitmap in
        // the result intent.
        intent.putExtra("return-data", false);
        activity.startActivityForResult(intent, REQUEST_CODE_CROP_DEFAULT);
    }

    /*
        使用UCrop裁剪
     */
    public final void startUCrop(Uri uri) {
        // A new cache file receives the cropped image; its URI comes back in the result as
        // UCrop.EXTRA_OUTPUT_URI.
        Uri destinationUri = Uri.fromFile(createOutputFile(TYPE_CROP));

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri);
        bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri);
        // Caller-supplied cropOptions win; otherwise the defaults from init apply.
        UCropOptions options = cropOptions != null ? cropOptions : uCropOptions;
        // Ratio and max size are sent only when present with at least two entries; e.g. a ratio of
        // {16, 9} sends 16f and 9f.
        if (options.getAspectRatio() != null && options.getAspectRatio().length >= 2) {
            float ratioX = options.getAspectRatio()[0];
            float ratioY = options.getAspectRatio()[1];
            bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_X, ratioX);
            bundle.putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, ratioY);
        }
        if (options.getMaxSize() != null && options.getMaxSize().length >= 2) {
            int width = options.getMaxSize()[0];
            int height = options.getMaxSize()[1];
            bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, width);
            bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, height);
        }
        // Merged last, so any matching keys in the options bundle replace the ratio and size
        // values set above.
        bundle.putAll(options.getOptions().getOptionBundle());
        intent.setClass(activity, UCropActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    //创建临时文件type
    private final static String TYPE_TAKE = "type_take";
    private final static String TYPE_COMPARESS = "type_comparess";
    private final static String TYPE_PICK = "type_pick";
    private final static String TYPE_CROP = "type_corp";
    /**
     * These request codes and UCrop.REQUEST_CROP are case labels in handleActivityResult, so they
     * must stay distinct.
     */
    private final static int REQUEST_CODE_ALBUM = 44;
    private final static int REQUEST_CODE_TAKE = 1;
    private final static int REQUEST_CODE_CROP_DEFAULT = 2;

    /**
     * Marks the kind of output file passed to createOutputFile.
     */
    @StringDef(value = {TYPE_TAKE, TYPE_COMPARESS, TYPE_PICK, TYPE_CROP})
    public @interface PhotoType {
    }

    /**
     * Crop schemes for pickType; CROP_TYPE_DEFAULT and CROP_TYPE_UCROP take these values.
     */
    @IntDef(value = {CROP_TYPE_DEFAULT, CROP_TYPE_UCROP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CropScheme {
        int DEFAULT = 1;
        int UCROP = 2;
    }

    @StringDef({
            UserTag.USER_AVATAR,
            UserTag.USER_COVER,
            UserTag.UPLOADWEBVIEW,
            UserTag.CONTEST,
            UserTag.PHOTOALBUM,
            UserTag.TOPIC_STATUS,
            UserTag.GROUP_ICON,
            UserTag.TOPIC_CREATE
    })
    public @interface UserTag {
        String USER_AVATAR = "user_avatar";
        String USER_COVER = "user_cover";
        String UPLOADWEBVIEW = "uploadwebview";
        String CONTEST = "contest";
        String PHOTOALBUM = "photoalbum";
        String TOPIC_STATUS = "topic_status";
        String GROUP_ICON = "group_icon";
        String TOPIC_CREATE = "topic_create";
    }

    /**
     * onPhotoPickSuc gets the delivered file, onPhotoPickFail a message when delivery throws, and
     * onPhotoCancle a cancel tap or a denied permission.
     */
    public interface OnPhotoPickListener {
        void onPhotoPickSuc(File file);

        void onPhotoPickFail(String msg);

        void onPhotoCancle();
    }

    /**
     * Hand the host screen's activity results here (the same as {@link #handleActivityResult}).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }
}
