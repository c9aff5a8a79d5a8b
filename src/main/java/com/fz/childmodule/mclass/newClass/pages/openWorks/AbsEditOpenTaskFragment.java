/*
 * Base fragment for editing an open task made of text plus audio, image and video items listed in
 * a RecyclerView. The presenter holds the text and the item list. The view pushes each edit to it:
 * typing, a recorded audio path, a picked photo or video path, or a confirmed delete. It is
 * redrawn through setSaveEnabled, while showError and hideWaitDialog drive one shared WaitDialog.
 * initView reads mPresenter during onCreateView, so the presenter must be set before the view is
 * created. Every method first calls PatchProxy.proxy and, when that result isSupported, returns it
 * instead of running its own body.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.vh.EditOpenTaskAudioVH;
import com.fz.childmodule.mclass.vh.EditOpenTaskImageVH;
import com.fz.childmodule.mclass.vh.EditOpenTaskVideoVH;
import com.fz.childmodule.mclass.widget.ImageRecorderView;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZRecyclerScrollUtil;
import com.fz.lib.childbase.common.UnKnowVH;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.videopicker.OnVideoPickListener;
import com.fz.lib.childbase.videopicker.VideoPickerDialog;
import com.fz.lib.childbase.widget.AudioRecorderView;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;

public abstract class AbsEditOpenTaskFragment extends FZBaseFragment<FZEditOpenTaskContract.Presenter> implements FZEditOpenTaskContract.View, View.OnClickListener {
    /**
     * Hook passed to each PatchProxy.proxy call of this class; the nested listeners each declare
     * their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageRecorderView audioRecorderView;
    public ImageButton imageButton;
    public ImageButton videoButton;
    public RecyclerView recyclerView;
    public EditText contentEdit;
    public CommonRecyclerAdapter adapter;
    public WaitDialog waitDialog;
    /**
     * Null until showPhotoPickerDialog first builds it, which is why onActivityResult checks it
     * before forwarding.
     */
    public FZPhotoPickerDialog photoPickerDialog;
    /**
     * Built on the first video tap with needCut and timeLimit set once, then reused.
     */
    public VideoPickerDialog videoPickerDialog;
    /**
     * Shows the character count of contentEdit as "n/500"; only the text watcher updates it.
     */
    public TextView surplusCountView;
    /**
     * Created in onCreateView and used only by the delayed scroll in setSaveEnabled.
     */
    public FZRecyclerScrollUtil scrollUtil;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9999, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_edit_opentask, container, false);
        // initView must run on the inflated view and needs mPresenter already set, since it reads
        // the presenter's text and list.
        initView(view);
        scrollUtil = new FZRecyclerScrollUtil();
        return view;
    }

    /**
     * 提交结果数据
     */
    public void submitResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10008, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The text is read from the edit field, which afterTextChanged keeps equal to the
        // presenter's text; the list comes straight from the presenter.
        Intent intent = new Intent();
        intent.putExtra("KEY_TEXT", contentEdit.getText().toString());
        intent.putExtra("key_list_1", mPresenter.getListData());
        mActivity.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] args = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(args, this, redirect, false, 10006, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo picker receives activity results, and only once showPhotoPickerDialog has
        // created it; the video picker is not forwarded anything.
        FZPhotoPickerDialog dialog = this.photoPickerDialog;
        if (dialog != null) {
            dialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10000, new Class[]{View.class}, Void.TYPE).isSupported) {
            // trackViewOnClick is called on every exit path, including this patched one and both
            // limit returns, so each click is recorded once.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the image and video buttons are registered with this listener.
        if (view == this.imageButton) {
            // Caps media at 10 items: with 9 listed the picker opens, with 10 only a toast shows.
            // Audio recordings are not counted against the cap here.
            if (this.mPresenter.getListData().size() >= 10) {
                FZToast.showShortToast(this.mActivity, "多媒体内容不得超过10个哦");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            showPhotoPickerDialog();
        } else if (view == this.videoButton) {
            if (this.mPresenter.getListData().size() >= 10) {
                FZToast.showShortToast(this.mActivity, "多媒体内容不得超过10个哦");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            showVideoPickerDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10009, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ConstraintLayout mLayoutHeader = (ConstraintLayout) view.findViewById(R.id.mLayoutHeader);
        this.contentEdit = (EditText) view.findViewById(R.id.mEtContent);
        this.surplusCountView = (TextView) view.findViewById(R.id.mTvSurplus);
        ConstraintLayout mLayoutBottom = (ConstraintLayout) view.findViewById(R.id.mLayoutBottom);
        this.audioRecorderView = (ImageRecorderView) view.findViewById(R.id.mBtnAudio);
        this.videoButton = (ImageButton) view.findViewById(R.id.mBtnVideo);
        this.imageButton = (ImageButton) view.findViewById(R.id.mBtnImage);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        // Registered before the presenter's text is restored below, so that setText fires this
        // watcher and the counter matches restored text too.
        this.contentEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 10018, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every edit is pushed to the presenter, keeping its text in step with the field.
                AbsEditOpenTaskFragment.this.mPresenter.setText(contentEdit.getText().toString());
                // The counter shows the length in chars, e.g. "hello" gives "5/500", and an empty
                // field gives "0/500".
                if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                    surplusCountView.setText("0/500");
                } else {
                    surplusCountView.setText(String.format("%s/500", Integer.valueOf(contentEdit.getText().toString().length())));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Restores text the presenter already holds; with none, the field and counter are left as
        // inflated.
        if (!TextUtils.isEmpty(this.mPresenter.getText())) {
            this.contentEdit.setText(this.mPresenter.getText());
        }
        this.videoButton.setOnClickListener(this);
        this.imageButton.setOnClickListener(this);
        this.audioRecorderView.useAmr = false;
        // A finished recording hands its file path to mPresenter.saveDescription; the duration is
        // not used.
        this.audioRecorderView.setSendAudioBtnClickListener(new AudioRecorderView.ISendAudioBtnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSendAudio(String audioFilePath, int audioDuration) {
                if (PatchProxy.proxy(new Object[]{audioFilePath, new Integer(audioDuration)}, this, changeQuickRedirect, false, 10019, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.saveDescription(audioFilePath);
            }
        });
        // The adapter is built over mPresenter.getListData(), and getItemViewType below also
        // indexes that list by position.
        this.adapter = new CommonRecyclerAdapter<OpenTaskPubItem>(this.mPresenter.getListData()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 10020, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Each view type gets its own holder, and every holder's delete callback goes
                // through the same confirm dialog with the item's file path; -1 or any other type
                // gets an UnKnowVH.
                if (viewType == 1) {
                    return new EditOpenTaskAudioVH(new EditOpenTaskAudioVH.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDelete(String filePath) {
                            if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 10022, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            showDeleteConfirm(filePath);
                        }
                    });
                }
                if (viewType == 2) {
                    return new EditOpenTaskImageVH(new EditOpenTaskImageVH.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onDelete(String filePath) {
                            if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 10023, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            showDeleteConfirm(filePath);
                        }
                    });
                }
                if (viewType != 3) {
                    return new UnKnowVH();
                }
                return new EditOpenTaskVideoVH(new EditOpenTaskVideoVH.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDelete(String filePath) {
                        if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 10024, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        showDeleteConfirm(filePath);
                    }
                });
            }

            /**
             * @return 1 音频，2 图片，3 视频，其余 -1
             */
            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10021, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                // The key is matched by string value: the hashCode checks narrow by the hash of
                // one-character strings ("2" is 50, "3" is 51, "4" is 52), then equals confirms. c
                // keeps its start value when nothing matches.
                String key = ((OpenTaskPubItem) mPresenter.getListData().get(position)).key;
                char c = 65535;
                int hashCode = key.hashCode();
                if (hashCode != 50) {
                    if (hashCode != 51) {
                        if (hashCode == 52 && key.equals("4")) {
                            c = 2;
                        }
                    } else if (key.equals("3")) {
                        c = 0;
                    }
                } else if (key.equals("2")) {
                    c = 1;
                }
                // Maps c to the view type: key "3" gives c 0 and type 1, "2" gives c 1 and type 2,
                // and "4" gives c 2 and type 3. A key such as "5" leaves c unchanged and returns
                // -1.
                if (c == 0) {
                    return 1;
                }
                if (c == 1) {
                    return 2;
                }
                if (c != 2) {
                    return -1;
                }
                return 3;
            }
        };
        // Orientation 1 is vertical, not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity, 1, false));
        DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(this.mActivity, 12), 1);
        decoration.drawFirstDivider = true;
        this.recyclerView.addItemDecoration(decoration);
        this.recyclerView.setAdapter(this.adapter);
        // The wait dialog exists only from here on, so showError must not run before onCreateView.
        this.waitDialog = new WaitDialog(this.mActivity);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Stops the shared FZAudioHelper2 instance, then dismisses any progress dialog.
        FZAudioHelper2.getInstance().stop();
        dimissProgressDialog();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Stopped on every pause as well, not only on destroy.
        FZAudioHelper2.getInstance().stop();
    }

    @Override
    public void hideWaitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check covers calls made before initView has created the dialog.
        WaitDialog waitDialog = this.waitDialog;
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10002, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Errors reuse the wait dialog as a message box: the message is replaced and the dialog
        // shown only if hidden, so repeated errors update one dialog.
        this.waitDialog.setMessage(msg);
        if (!this.waitDialog.isShowing()) {
            this.waitDialog.show();
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 10001, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The whole list is redrawn on every call, whatever enabled is.
        this.adapter.notifyDataSetChanged();
        if (enabled) {
            // When enabled, scrolls 300 ms later so the refresh has had time to lay out; with 3
            // items the position passed is 3, the list size.
            this.recyclerView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10015, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    scrollUtil.scrollToPosition(AbsEditOpenTaskFragment.this.mPresenter.getListData().size(), AbsEditOpenTaskFragment.this.recyclerView, true);
                }
            }, 300L);
        }
        // The title counter is refreshed on every call, e.g. 4 items give "提交(4/10)".
        getHoldingActivity().mTvTitleRight.setText(String.format("提交(%s/10)", Integer.valueOf(this.mPresenter.getListData().size())));
    }

    private void showDeleteConfirm(final String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 10012, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // key holds the file path passed from a view holder. Only confirm acts, handing it to
        // mPresenter.setTitle; cancel does nothing.
        MagicSimpleDialog dialog = new MagicSimpleDialog(this.mActivity);
        dialog.setContent("确认删除？").dialogClickListener = new SimpleDialog.OnDialogClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirmClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10029, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.setTitle(key);
            }

            @Override
            public void onCancelClick(View view) {
            }
        };
        dialog.show();
    }

    private String getUid() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10013, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the uid from the current user of the ClassProviderManager singleton.
        return ClassProviderManager.getInstance().getUser().getStringUid();
    }

    private void showPhotoPickerDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Built once and reused, so the uid from getUid is fixed at first use; later calls only
        // show the existing dialog.
        if (this.photoPickerDialog == null) {
            this.photoPickerDialog = new FZPhotoPickerDialog(getUid(), this.mActivity, new FZPhotoPickerDialog.OnPhotoPickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPhotoCancle() {
                }

                @Override
                public void onPhotoPickSuc(File file) {
                    if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 10027, new Class[]{File.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A picked photo's absolute path goes to mPresenter.updateText; cancel does
                    // nothing and failure shows the message as a toast.
                    mPresenter.updateText(file.getAbsolutePath());
                }

                @Override
                public void onPhotoPickFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10028, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZToast.showShortToast(AbsEditOpenTaskFragment.this.mActivity, msg);
                }
            });
        }
        this.photoPickerDialog.show();
    }

    private void showVideoPickerDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // ignore repeated taps within one second
        if (Utils.isTimeWithin(1000L)) {
            return;
        }
        // needCut and timeLimit are set only when the dialog is first built; later taps reuse it
        // with those settings.
        if (this.videoPickerDialog == null) {
            this.videoPickerDialog = new VideoPickerDialog(this.mActivity, new OnVideoPickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onVideoPicked(String path) {
                    if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 10025, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A picked video's path goes to mPresenter.setDescription; errors show as a
                    // toast and cancel does nothing.
                    mPresenter.setDescription(path);
                }

                @Override
                public void onError(String error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 10026, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZToast.showShortToast(AbsEditOpenTaskFragment.this.mActivity, error);
                }

                @Override
                public void onCancel() {
                }
            });
            this.videoPickerDialog.needCut = true;
            this.videoPickerDialog.timeLimit = 300;
        }
        this.videoPickerDialog.show();
    }
}
