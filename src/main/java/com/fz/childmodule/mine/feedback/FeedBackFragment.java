/*
 * A feedback form: the user types a message and a contact (QQ or phone) and picks photos, and each
 * photo starts uploading as soon as it is picked. Two pieces of state connect the picker callbacks
 * to the commit: photoPaths holds local paths newest first, and uploadedUrls maps each path to the
 * string its finished upload returned. Commit shows a blocking wait dialog and passes the text, a
 * comma-joined list of finished uploads and the contact to mPresenter. showToastMessage closes
 * that dialog. onCreate builds a FeedBackPresenter with this view, and onActivityResult passes
 * results to the photo picker.
 */
package com.fz.childmodule.mine.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.ui.widget.WaitDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.http.ResponseInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedBackFragment extends FZBaseFragment<FeedBackContract.Presenter> implements FeedBackContract.View, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.content)
    public EditText metContent;
    @BindView(R2.id.num_left)
    public TextView mtvLeftNum;
    @BindView(R2.id.qq_mobile)
    public EditText qqMobile;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public FZPhotoPickerDialog photoPickerDialog;
    /**
     * Starts as [""], and each pick is inserted at index 0, so the "" entry stays last; it has no
     * upload entry and so never reaches the image string.
     */
    public List<String> photoPaths;
    public CommonRecyclerAdapter<String> photoAdapter;
    public WaitDialog waitDialog = null;
    /**
     * Filled from the upload callback once an upload is done, so only finished uploads count at
     * commit time.
     */
    public Map<String, String> uploadedUrls = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17931, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_mine_fragment_feedback, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The picker is built with the current user's uid as a string and this fragment's
        // activity.
        photoPickerDialog = new FZPhotoPickerDialog(MineProviderManager.getInstance().mLoginProvider.getUser().getUid() + "", mActivity, new FZPhotoPickerDialog.OnPhotoPickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onPhotoPickSuc(final File file) {
                if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 17941, new Class[]{File.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The path is recorded before the upload starts, so a photo whose upload never
                // finishes stays listed but has no URL at commit.
                photoPaths.add(0, file.getPath());
                // Upload name is the last segment of the local path, and the user's
                // upload_msgtoken authorises it.
                QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(file, Utils.getLastSegment(file.getPath()), MineProviderManager.getInstance().mLoginProvider.getUser().upload_msgtoken);
                task.listener = new IUploadListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStart() {
                    }


                    @Override
                    public void onUploading(int percent) {
                    }

                    @Override
                    public void onDone(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                        if (PatchProxy.proxy(new Object[]{s, responseInfo, jsonObject}, this, changeQuickRedirect, false, 17943, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only success is recorded, keyed by the local path; start, progress and
                        // error callbacks do nothing, so a failed photo is left out of the
                        // submission.
                        uploadedUrls.put(file.getPath(), s);
                    }

                    @Override
                    public void onError(ResponseInfo responseInfo) {
                    }
                };
                // The listener is attached before upload() so the callbacks are in place when the
                // upload runs.
                task.upload();
                // The list is refreshed only when an adapter has been set.
                if (photoAdapter != null) {
                    photoAdapter.notifyDataSetChanged();
                }
            }

            public void onPhotoPickFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 17942, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }

            public void onPhotoCancle() {
            }
        });
        // Created after the picker dialog; picks arrive later through callbacks, so the list
        // exists by the time a pick is added to it.
        photoPaths = new ArrayList<>();
        photoPaths.add(0, "");
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 17939, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results (camera or gallery) only reach the dialog through this call;
        // photoPickerDialog is set in onCreateView, which has to run first.
        photoPickerDialog.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears metContent, mtvLeftNum and qqMobile; those fields must not be used after this
        // point.
        unbinder.unbind();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17935, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the commit button is handled; a guest user is stopped by isGeusterUser, called with
        // true, and nothing is submitted.
        if (v.getId() == R.id.commit) {
            if (MineProviderManager.getInstance().mLoginProvider.isGeusterUser(mActivity, true)) {
                // Each exit path reports the click once before leaving.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            commitFeedback();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void commitFeedback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog cannot be cancelled, so the form stays covered until showToastMessage
        // dismisses it.
        showWaitDialog();
        // The contact (QQ or phone) the user typed is sent as-is with the content and images.
        mPresenter.submitFeedback(metContent.getText().toString(), getImageString(), qqMobile.getText().toString());
    }

    /**
     * Worked example: photoPaths ["/b.jpg", "/a.jpg", ""] with uploads {"/a.jpg": "ka", "/b.jpg":
     * "kb"} gives "kb,ka"; with only "/a.jpg" finished it gives "ka", and with none it gives "".
     */
    private String getImageString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17936, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (photoPaths == null || photoPaths.size() == 0) {
            return "";
        } else {
            StringBuffer sb = new StringBuffer();
            for (String path : photoPaths) {
                // For each path the map is scanned with the null-safe TextUtils.equals, and the
                // first matching value is appended with a trailing comma.
                for (Map.Entry<String, String> entry : uploadedUrls.entrySet()) {
                    if (TextUtils.equals(entry.getKey(), path)) {
                        sb.append(entry.getValue() + ",");
                        break;
                    }
                }
            }
            // no uploaded image matched any picked path
            if (sb.length() == 0) {
                return "";
            }
            // Drops the final trailing comma; the empty case returned earlier, so length is at
            // least 2 here.
            return sb.substring(0, sb.length() - 1);
        }
    }

    @Override
    public void showToastMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 17940, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Also ends a submission: the wait dialog from commitFeedback is closed, if it is showing,
        // before the message appears.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17930, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter is given this view and a new MineModel; the fragment keeps no reference to
        // it here.
        new FeedBackPresenter(this, new MineModel());
    }

    private void showWaitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Created once and reused for later commits; it cannot be closed with back or an outside
        // touch.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity, 0);
            waitDialog.setWaitText(getString(R.string.module_mine_sending_feedback));
            waitDialog.setCancelable(false);
            waitDialog.setCanceledOnTouchOutside(false);
        }
        waitDialog.show();
    }
}
