/*
 * Base chat screen: it builds a ListView of messages above an InputView and acts as the IImView
 * that an ImPresenter drives. The presenter comes from the ImPrivateFragment subclass in onCreate,
 * must exist before onCreateView because the adapter is built over presenter.messages, and gets
 * onInit once the view exists. The presenter then calls updateList, refreshChatList or clearInput
 * to redraw, and stopping at the top of the list asks it for history. Pictures, camera photos and
 * dubbing works come back through onActivityResult under request codes 3, 4 and 6 and are sent
 * through the presenter.
 */
package com.fz.childmodule.mine.im.ui.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.javabean.MsgContent;
import com.fz.childmodule.mine.im.IConversation;
import com.fz.childmodule.mine.im.common.MessageCreator;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.fz.childmodule.mine.im.data.javaimpl.IImView;
import com.fz.childmodule.mine.im.data.javaimpl.IMessage;
import com.fz.childmodule.mine.im.ui.ImPrivateFragment;
import com.fz.childmodule.mine.im.ui.persenter.ImPrivatePresenter;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.InputView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ImFragment extends FZBaseFragment implements IImView {
    /**
     * Robust redirect slot: each method first calls PatchProxy.proxy with its own id, and when the
     * result is supported that result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout layoutRoot;
    public ListView listView;
    public CommonAdapter<IMessage> adapter;
    public Activity activity;
    public InputView inputView;
    public ImPresenter presenter;
    /**
     * Set by launchCamera before the camera starts and read when request code 4 returns, so it
     * must still hold the same file when the result arrives.
     */
    public File cameraFile;
    /**
     * One-shot flag: while set, list touches do not hide the input panel, and the next finger-up
     * clears it.
     */
    public boolean skipInputHide;

    public static Activity activityOf(ImFragment imFragment) {
        return imFragment.mActivity;
    }

    /**
     * Returns the host mActivity; the picker permission callback uses it to start the picker.
     */
    public static Activity activityForPicker(ImFragment imFragment) {
        return imFragment.mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18353, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // createInputView later uses this field, so onCreate must run before onCreateView; the
            // cast that follows needs this instance to be an ImPrivateFragment, and any other
            // subclass throws ClassCastException.
            this.activity = getActivity();
            // the presenter is owned by the private chat subclass
            this.presenter = ((ImPrivateFragment) this).privatePresenter;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18354, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View rootView = inflater.inflate(R.layout.module_mine_fragment_im, container, false);
        this.listView = (ListView) rootView.findViewById(R.id.list_view);
        this.layoutRoot = (LinearLayout) rootView.findViewById(R.id.layout_root);
        this.inputView = createInputView();
        // createAdapter reads presenter, so it must already be set; with a null presenter the list
        // is backed by an empty ArrayList.
        this.adapter = createAdapter();
        // The list starts fully transparent; in this class only the delayed step in clearInput
        // fades it back in, so its first positioning happens while invisible.
        this.listView.setAlpha(0.0f);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 18372, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // 1 is MotionEvent.ACTION_UP and 2 is ACTION_MOVE: moving hides the panel unless
                // skipInputHide is set, and a finger-up either hides it or, with the flag set,
                // only clears the flag so the next gesture hides again.
                int action = event.getAction();
                if (action != 1) {
                    if (action == 2 && !ImFragment.this.skipInputHide && ImFragment.this.inputView != null) {
                        ImFragment.this.inputView.hidePanel();
                    }
                } else if (!ImFragment.this.skipInputHide) {
                    if (ImFragment.this.inputView != null) {
                        ImFragment.this.inputView.hidePanel();
                    }
                } else {
                    ImFragment.this.skipInputHide = false;
                }
                // Returning false leaves the event unconsumed, so the ListView still scrolls and
                // handles item clicks.
                return false;
            }
        });
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state 0 is SCROLL_STATE_IDLE, so history is requested only once scrolling
                // stops with the first row visible.
                if (!PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 18373, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported && view.getFirstVisiblePosition() == 0 && scrollState == 0) {
                    ImPresenter imPresenter = ImFragment.this.presenter;
                    // Loads only while isHistoryLoaded is false and isRefreshing is true;
                    // refreshChatList and clearInput set isHistoryLoaded back to false,
                    // re-allowing a load.
                    if (!imPresenter.isHistoryLoaded && imPresenter.isRefreshing) {
                        imPresenter.loadHistory();
                    }
                }
            }
        });
        this.inputView.inputListener = new ImFragment$3(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onInputActive() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18379, new Class[0], Void.TYPE).isSupported) {
                    // Jumps straight to the last row, then 300 ms later scrolls smoothly to it
                    // again, so a list whose size or height changed in the meantime still ends on
                    // the newest message.
                    ImFragment.this.listView.setSelection(ImFragment.this.adapter.getCount() - 1);
                    ImFragment.this.listView.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18383, new Class[0], Void.TYPE).isSupported) {
                                ImFragment.this.listView.smoothScrollToPosition(ImFragment.this.adapter.getCount() - 1);
                            }
                        }
                    }, 300);
                }
            }
        };
        this.layoutRoot.addView(this.inputView.getInputView());
        ImPresenter presenter2 = this.presenter;
        // With a presenter, the saved draft is restored only now that the input view exists; the
        // cast requires an ImPrivatePresenter.
        if (presenter2 != null) {
            ((ImPrivatePresenter) presenter2).loadDraft();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 18357, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            ImPresenter imPresenter = this.presenter;
            if (imPresenter != null) {
                // onInit runs after the views exist, so presenter callbacks such as updateList can
                // already reach listView and adapter.
                imPresenter.onInit();
            }
        }
    }

    @Override
    public void showToast(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18355, new Class[]{String.class}, Void.TYPE).isSupported) {
            FZToast.showShortToast(this.mActivity, message);
        }
    }

    @Override
    public void updateList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18363, new Class[0], Void.TYPE).isSupported) {
            // Redraws the rows from the adapter's data, which was built from presenter.messages.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getInputText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18364, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return this.inputView.getInputText();
    }

    @Override
    public void showHint(String hint) {
        if (!PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 18365, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.inputView.setInputText(hint);
        }
    }

    @Override
    public void showProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18369, new Class[0], Void.TYPE).isSupported) {
            showWaitingDialog(null);
        }
    }

    @Override
    public void hideProgress() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18370, new Class[0], Void.TYPE).isSupported) {
            cancelWaitingDialog();
        }
    }

    @Override
    public void scrollToBottom() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18356, new Class[0], Void.TYPE).isSupported) {
            FZToast.showShortToast(this.mActivity, "根据该用户的设置，你无法向ta发送消息");
        }
    }

    @Override
    public void showImage(String pUrl) {
        if (!PatchProxy.proxy(new Object[]{pUrl}, this, changeQuickRedirect, false, 18359, new Class[]{String.class}, Void.TYPE).isSupported) {
            GlobalRouter.getInstance().startWebViewActivity(pUrl);
        }
    }

    @Override
    public void refreshChatList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18362, new Class[0], Void.TYPE).isSupported) {
            // Unlike clearInput this does not go to the bottom: it clears isHistoryLoaded, which
            // re-enables the history load in the scroll listener, and selects row
            // presenter.pageIndex.
            this.adapter.notifyDataSetChanged();
            ImPresenter imPresenter = this.presenter;
            imPresenter.isHistoryLoaded = false;
            this.listView.setSelection(imPresenter.pageIndex);
        }
    }

    @Override
    public void clearInput() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18361, new Class[0], Void.TYPE).isSupported) {
            // Redraws and jumps to the last row, then after 500 ms selects it again and fades the
            // list from the alpha 0 set in onCreateView to opaque over 300 ms; the second
            // selection covers rows laid out during the delay.
            this.presenter.isHistoryLoaded = false;
            this.adapter.notifyDataSetChanged();
            this.listView.setSelection(this.adapter.getCount() - 1);
            this.listView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18384, new Class[0], Void.TYPE).isSupported) {
                        ImFragment.this.listView.setSelection(ImFragment.this.adapter.getCount() - 1);
                        ImFragment.this.listView.animate().alpha(1.0f).setDuration(300).start();
                    }
                }
            }, 500);
        }
    }

    public CommonAdapter<IMessage> createAdapter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18366, new Class[0], CommonAdapter.class);
        if (proxy.isSupported) {
            return (CommonAdapter) proxy.result;
        }
        // Without a presenter the adapter gets a fresh empty list; otherwise it is built over
        // presenter.messages.
        final ImPresenter presenter2 = this.presenter;
        return new ImFragment$5(this, presenter2 == null ? new ArrayList<>() : presenter2.messages);
    }

    public InputView createInputView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18367, new Class[0], InputView.class);
        if (proxy.isSupported) {
            return (InputView) proxy.result;
        }
        // Uses the activity saved in onCreate, so calling this before onCreate would pass null.
        return new InputView(this.activity);
    }

    @Override
    public void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        if (!PatchProxy.proxy(new Object[]{new Integer(pRequestCode), new Integer(pResultCode), pData}, this, changeQuickRedirect, false, 18358, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(pRequestCode, pResultCode, pData);
            // Cancelled or failed results are ignored.
            if (pResultCode == Activity.RESULT_OK) {
                // 3: pictures picked, 4: photo taken by camera, 6: dubbing work chosen
                if (pRequestCode == 3) {
                    // Code 3 comes from the picker in ImFragment$3$1; each path in
                    // selected_pictures is sent as its own image message in list order, and a
                    // missing or empty list sends nothing.
                    if (pData != null) {
                        ArrayList<String> selectedPictures = pData.getStringArrayListExtra("selected_pictures");
                        if (selectedPictures != null && selectedPictures.size() > 0) {
                            ImPresenter imPresenter = this.presenter;
                            // The loop is guarded by an ImPresenter redirect id, so a redirect on
                            // the presenter side replaces it entirely.
                            if (!PatchProxy.proxy(new Object[]{selectedPictures}, imPresenter, ImPresenter.changeQuickRedirect, false, 18393, new Class[]{List.class}, Void.TYPE).isSupported) {
                                for (String pic : selectedPictures) {
                                    imPresenter.sendImageMessage(pic);
                                }
                            }
                        }
                    }
                } else if (pRequestCode == 4) {
                    // Code 4 comes from launchCamera; cameraFile is the file the camera was told
                    // to write, and its path is sent as an image.
                    if (this.cameraFile != null) {
                        this.presenter.sendImageMessage(this.cameraFile.getPath());
                    }
                } else if (pRequestCode == 6) {
                    // Code 6 carries the chosen work as the serializable extra dubbing_art; a null
                    // work sends nothing.
                    DubbingArt dubbingArt = (DubbingArt) pData.getSerializableExtra("dubbing_art");
                    ImPresenter imPresenter2 = this.presenter;
                    if (!PatchProxy.proxy(new Object[]{dubbingArt}, imPresenter2, ImPresenter.changeQuickRedirect, false, 18398, new Class[]{DubbingArt.class}, Void.TYPE).isSupported && dubbingArt != null) {
                        ImMessage imMessage = imPresenter2.createMessage();
                        IConversation conversation = imPresenter2.conversation;
                        User user = imPresenter2.user;
                        // The MessageCreator block fills the new message; sendMessage below runs
                        // whether or not this block is redirected.
                        if (!PatchProxy.proxy(new Object[]{imMessage, dubbingArt, conversation, user}, null, MessageCreator.changeQuickRedirect, true, 18217, new Class[]{ImMessage.class, DubbingArt.class, IConversation.class, User.class}, Void.TYPE).isSupported && imMessage != null) {
                            imMessage.msgContent.type = 3;
                            // The title depends on ownership: the current user's own work with
                            // getTaskShare() == 1 gets the first text, their own work otherwise
                            // the second, and anyone else's work the third, which embeds the
                            // author's nickname.
                            if (dubbingArt.getUid() == user.uid && dubbingArt.getTaskShare() == 1) {
                                imMessage.msgContent.dataName = "\u5c0f\u4f19\u4f34\u4eec\uff01\u6211\u5b8c\u6210\u4e86\u65b0\u4efb\u52a1\uff0c\u6c42\u70b9\u8bc4\uff01";
                            } else if (dubbingArt.getUid() == user.uid) {
                                imMessage.msgContent.dataName = "\u6211\u5206\u4eab\u4e86\u6211\u914d\u97f3\u7684\u4f5c\u54c1\uff0c\u6c42\u70b9\u8bc4\uff01";
                            } else {
                                imMessage.msgContent.dataName = CommonHelper.appendAndBuild(CommonHelper.newBuilderOf("\u6211\u5206\u4eab\u4e86"), dubbingArt.nickname, "\u7684\u914d\u97f3\u4f5c\u54c1\uff0c\u5411\u5927\u795e\u81f4\u656c\uff01");
                            }
                            // content joins the nickname, a fixed phrase, course_title and a
                            // closing mark, in that order.
                            imMessage.msgContent.content = CommonHelper.appendAndBuild(new StringBuilder().append(dubbingArt.nickname).append("\u7684\u914d\u97f3\u4f5c\u54c1\u300a"), dubbingArt.course_title, "\u300b");
                            MsgContent msgContent = imMessage.msgContent;
                            msgContent.dataUrl = dubbingArt.pic;
                            // art_id becomes a string, so 1024 gives "1024"; isSend true below
                            // gives the row type 1 in ImFragment$5, and the message goes from
                            // user.uid to the conversation's id.
                            msgContent.dataId = String.valueOf(dubbingArt.art_id);
                            imMessage.status = 0;
                            imMessage.isSend = true;
                            imMessage.userId = user.uid;
                            imMessage.targetId = conversation.getId();
                            MessageCreator.fillUserInfo(imMessage.msgContent, conversation, user);
                        }
                        imPresenter2.sendMessage(imMessage);
                    }
                }
            }
        }
    }

    public static void launchCamera(ImFragment imFragment) {
        // Static entry for the camera permission callback; it and the instance body each have
        // their own redirect id, checked in turn.
        if (!PatchProxy.proxy(new Object[]{imFragment}, null, changeQuickRedirect, true, 18371, new Class[]{ImFragment.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[0], imFragment, changeQuickRedirect, false, 18360, new Class[0], Void.TYPE).isSupported) {
                try {
                    // cameraFile is replaced on every call, even when the fast-click check then
                    // skips the camera, and is null when the cache directory cannot be made, which
                    // stops the launch.
                    imFragment.cameraFile = imFragment.createCaptureFile();
                    if (!Utils.isFastClick() && imFragment.cameraFile != null) {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // The authority is the package name plus .fileProvider;
                        // FileProvider.getUriForFile throws IllegalArgumentException unless a
                        // provider with that authority covers the cache directory.
                        Uri uri = FileProvider.getUriForFile(imFragment.mActivity, imFragment.mActivity.getApplicationContext().getPackageName() + ".fileProvider", imFragment.cameraFile);
                        // "output" is MediaStore.EXTRA_OUTPUT, so the camera writes the full image
                        // into cameraFile instead of returning a thumbnail.
                        intent.putExtra("output", uri);
                        try {
                            // Started from the activity with request code 4; with no camera app an
                            // ActivityNotFoundException is printed and the launch dropped.
                            imFragment.mActivity.startActivityForResult(intent, 4);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (ActivityNotFoundException e2) {
                }
            }
        }
    }

    public final File createCaptureFile() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18368, new Class[0], File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        // Returns null when the cache directory is missing and cannot be created; launchCamera
        // then does nothing.
        File destDir = new File(IFileConstants.APP_GENERATE_CACHE_DIR);
        if (!destDir.exists() && !destDir.mkdirs()) {
            return null;
        }
        // Name is child_im_, the user's uid, an underscore and a 14-digit timestamp with no
        // extension, so uid 1001 gives child_im_1001_ followed by the digits.
        return new File(destDir.getPath() + "/" + CommonHelper.newBuilderOf("child_im_").append(MineProviderManager.getInstance().getUser().uid).append("_").append(new SimpleDateFormat("yyyyMMddhhmmss", Locale.CHINA).format(new Date())).toString());
    }

}
