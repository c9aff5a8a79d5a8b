/*
 * Shared base screen for editing an open task: a text field plus a list of audio, image and video
 * items, both held by the presenter. onCreateView inflates the layout and initContentView wires up
 * the listener classes. Text edits, recordings, picked photos and picked videos all flow into the
 * presenter, and the adapter renders the presenter's list. The presenter's view callbacks refresh
 * the list, the submit counter and the wait dialog. The picker buttons cap the list at 10, and
 * submitResult returns the text and list to the calling activity as RESULT_OK.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZEditOpenTaskContract;
import com.fz.childmodule.mclass.widget.ImageRecorderView;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZRecyclerScrollUtil;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.videopicker.VideoPickerDialog;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public abstract class AbsEditOpenTaskFragment extends FZBaseFragment<FZEditOpenTaskContract.Presenter> implements
        FZEditOpenTaskContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created at the end of initContentView. showError shows it with a message and showLoading
     * dismisses it.
     */
    public WaitDialog waitDialog;
    /**
     * Created in onCreateView after initContentView. It is used only by the delayed scroll in
     * setSubmitEnabled.
     */
    public FZRecyclerScrollUtil scrollUtil;


    public EditText editContent;
    public TextView surplusCountView;
    public ImageRecorderView audioRecorderView;
    public ImageButton videoButton;
    public ImageButton imageButton;
    public RecyclerView recyclerView;
    /**
     * An AbsEditOpenTaskFragment$5 bound to the presenter's list.
     */
    public CommonRecyclerAdapter adapter;

    /**
     * Both pickers are built lazily on the first accepted button click and then reused, so each
     * listener is created once per fragment.
     */
    public VideoPickerDialog videoPickerDialog;
    public FZPhotoPickerDialog photoPickerDialog;

    // Accessors for the listener classes, which cannot reach the protected base fields directly.
    public static IBasePresenter getPresenterForDelete(AbsEditOpenTaskFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Each presenter accessor returns the same mPresenter field. The listener classes cast the
     * result to FZEditOpenTaskContract.Presenter.
     */
    public static IBasePresenter getPresenterForText(AbsEditOpenTaskFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForAudio(AbsEditOpenTaskFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForItemType(AbsEditOpenTaskFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForVideo(AbsEditOpenTaskFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Returns mActivity, which the video listener uses as the toast context.
     */
    public static Activity getActivityForToast(AbsEditOpenTaskFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter getPresenterForPhoto(AbsEditOpenTaskFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getActivityForPhoto(AbsEditOpenTaskFragment fragment) {
        return fragment.mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 13929,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View contentView = inflater.inflate(R.layout.child_class_fragment_edit_opentask, container, false);
        initContentView(contentView);
        scrollUtil = new FZRecyclerScrollUtil();
        return contentView;
    }


    /**
     * Finds the views, attaches the listeners and adapter, and creates the wait dialog. It reads
     * mPresenter, so the presenter must already be set when onCreateView runs.
     */
    private void initContentView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 13939,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        ConstraintLayout headerLayout = contentView.findViewById(R.id.mLayoutHeader);

        editContent = contentView.findViewById(R.id.mEtContent);
        surplusCountView = contentView.findViewById(R.id.mTvSurplus);

        ConstraintLayout bottomLayout = contentView.findViewById(R.id.mLayoutBottom);

        audioRecorderView = contentView.findViewById(R.id.mBtnAudio);
        videoButton = contentView.findViewById(R.id.mBtnVideo);
        imageButton = contentView.findViewById(R.id.mBtnImage);
        recyclerView = contentView.findViewById(R.id.mRecyclerView);

        // The watcher is attached before the saved text is restored. setText below therefore fires
        // afterTextChanged, which writes the text back to the presenter and sets the counter; for
        // example, a saved 12-character text shows "12/500".
        editContent.addTextChangedListener(new AbsEditOpenTaskFragment$3(this));

        // Only non-empty saved text is restored. With empty text no change event fires, so the
        // counter is not set here.
        if (!TextUtils.isEmpty(mPresenter.getText())) {
            editContent.setText(mPresenter.getText());
        }

        videoButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        audioRecorderView.needIcon = false;

        audioRecorderView.setSendAudioBtnClickListener(new AbsEditOpenTaskFragment$4(this));

        // The adapter gets the presenter's list, the same source that getItemViewType reads when
        // choosing holder types.
        adapter = new AbsEditOpenTaskFragment$5(this, mPresenter.getListData());

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // The spacing is 12 dp converted to pixels for the current display. firstItemHasDivider is
        // switched on before the decoration is added.
        DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(mActivity, 12), 1);
        decoration.firstItemHasDivider = true;
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        waitDialog = new WaitDialog(mActivity);
    }


    /**
     * The null check covers calls made before initContentView has created the dialog.
     */
    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13933, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }
    /**
     * Redraws the whole list and the title-bar counter. When enabled is true, it also waits 300 ms
     * and then scrolls, passing the list size as the position. The title shows the item count
     * against 10; for example, three items give "提交(3/10)".
     */
    @Override
    public void setSubmitEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                13931, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
        if (enabled) {
            recyclerView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13945, new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    AbsEditOpenTaskFragment.this.scrollUtil.scrollToPosition(mPresenter.getListData().size(), recyclerView, true);
                }
            }, 300);
        }
        getHoldingActivity().mTvTitleRight.setText(String.format("提交(%s/10)", mPresenter.getListData().size()));

    }

    /**
     * Sets the message and shows the dialog only if it is not already up, so repeated calls just
     * replace the text. Unlike showLoading it has no null check, so it relies on initContentView
     * having run.
     */
    @Override
    public void showError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13932,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        waitDialog.setMessage(message);
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    /**
     * After the base teardown it stops the shared FZAudioHelper2 instance and calls
     * dimissProgressDialog.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13935, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onDestroy();
        FZAudioHelper2.getInstance().stop();
        dimissProgressDialog();
    }

    /**
     * Audio is stopped each time the screen pauses, not only when it is destroyed.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13934, new Class[0],
                void.class).isSupported) {
            return;
        }
        super.onPause();
        FZAudioHelper2.getInstance().stop();
    }

    /**
     * Static so the adapter's holders can call it with the fragment. It runs two patch checks: the
     * first for the static method itself (null target, static flag true) and the second as an
     * instance call on fragment. If either is supported, no dialog is shown. Confirming goes
     * through AbsEditOpenTaskFragment$8 to the presenter with the path the holder reported.
     */
    public static void showDeleteConfirmDialog(AbsEditOpenTaskFragment fragment, String path) {
        if (PatchProxy.proxy(new Object[]{fragment, path}, null, changeQuickRedirect, true, 13944,
                new Class[]{AbsEditOpenTaskFragment.class, String.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{path}, fragment, changeQuickRedirect, false, 13942,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        MagicSimpleDialog deleteDialog = new MagicSimpleDialog(fragment.mActivity);
        deleteDialog.setMessageText("确认删除？").listener = new AbsEditOpenTaskFragment$8(fragment, path);
        deleteDialog.show();
    }

    /**
     * Current user's id string from ClassProviderManager. It is used only as the first argument
     * when the photo picker is built.
     */
    private String getStringUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13943,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ClassProviderManager.getInstance().getUser().getStringUid();
    }

    /**
     * Handles the image and video buttons. Each first checks the 10-item cap and shows a toast
     * instead of a picker; with 10 or more items listed, nothing opens. Every exit path, including
     * the patched and capped ones, records the click with trackViewOnClick.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13930, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == imageButton) {

            if (mPresenter.getListData().size() >= 10) {
                FZToast.showShortToast(mActivity, "多媒体内容不得超过10个哦");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // This second patch check covers only the image-picking step. If it is supported, the
            // picker does not open but the click is still tracked.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13941, new Class[0],
                    void.class).isSupported) {
                if (photoPickerDialog == null) {
                    // Built on first use with the user id and then reused. Its listener,
                    // AbsEditOpenTaskFragment$7, sends the picked file to the presenter.
                    photoPickerDialog = new FZPhotoPickerDialog(getStringUid(), mActivity, new AbsEditOpenTaskFragment$7(this));
                }
                photoPickerDialog.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == videoButton) {

            if (mPresenter.getListData().size() >= 10) {
                FZToast.showShortToast(mActivity, "多媒体内容不得超过10个哦");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The picker opens only when this patch check is unsupported and
            // Utils.isTimeWithin(1000L) returns false.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13940, new Class[0],
                    void.class).isSupported && !Utils.isTimeWithin(1000L)) {
                if (videoPickerDialog == null) {
                    videoPickerDialog = new VideoPickerDialog(mActivity, new AbsEditOpenTaskFragment$6(this));
                    // needCut and timeLimit are set once, when the dialog is first built.
                    videoPickerDialog.needCut = true;
                    videoPickerDialog.timeLimit = 300;
                }
                videoPickerDialog.show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends the text under "KEY_TEXT" and the presenter's list under "key_list_1" to the calling
     * activity with RESULT_OK. The caller must read those same keys. setResult runs before finish
     * so the result is in place when the screen closes.
     */
    public void submitResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13938, new Class[0],
                void.class).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_TEXT", editContent.getText().toString());
        intent.putExtra("key_list_1", mPresenter.getListData());
        mActivity.setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Only the photo picker receives the forwarded result, and only after a first image click has
     * created it. The video picker is given nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                changeQuickRedirect, false, 13936, new Class[]{int.class, int.class, Intent.class},
                void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (photoPickerDialog != null) {
            photoPickerDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }
}
