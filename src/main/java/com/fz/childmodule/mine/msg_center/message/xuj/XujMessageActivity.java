/*
 * Runs a chat-style message screen: it loads system messages from the server page by page, lets
 * the user send text or recorded audio, and plays audio messages. onCreate loads page 0 and the
 * FAQ link, and scrolling up (onLoadMore) calls loadMoreMessages, which pushes older items onto
 * the front of the shared messages list that the adapter renders. Outgoing messages go from the
 * input panel listeners through appendMessage. Text goes straight to sendToServer, while audio
 * first goes through sendMessage, the file upload and sendUploadedMessage. The network result then
 * sets sendState through setSendState. Each method first asks PatchProxy whether a registered
 * replacement handles the call, and if it does, the replacement's result is used and the body is
 * skipped.
 */
package com.fz.childmodule.mine.msg_center.message.xuj;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.data.javabean.SystemMessage;
import com.fz.childmodule.mine.msg_center.message.xuj.panel.XqjInputPanelHelper;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.childmodule.mine.recharge.FZHtml5UrlRequest;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.http.ResponseInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;

import org.json.JSONObject;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Also acts as the adapter's button listener, so the rows call back into onAudioClick,
 * onReSendClick and onUserLogoClick with the tapped view and its message.
 */
public class XujMessageActivity extends FZBaseActivity implements View.OnClickListener, XujMessageAdapter.OnBtnClickListener {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the calling method returns that result or simply returns, instead of running
     * its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Found in initView; its onLoadMore callback drives paging, and several callbacks post
     * setSelection on it to scroll after layout.
     */
    public RTPullListView listView = null;
    /**
     * The one list the adapter renders, created in initData before the adapter exists. Messages
     * sent from this screen are added with addLast and older pages are pushed on the front, so the
     * first element is the top row.
     */
    public LinkedList<SystemMessage> messages;

    public XujMessageAdapter adapter;
    /**
     * Next page index for getSystemMessages. It starts at 0 and is raised only after a non-empty
     * page. For example, a first load of 20 items sets it to 1, so the next pull asks for page 1.
     */
    public int page;
    /**
     * Sent as the "cate" field of each outgoing message; nothing in this class changes it from 0.
     */
    public int category = 0;
    public float density; //设备密度
    /**
     * Filled in asynchronously by the FZHtml5UrlRequest callback, so it stays null until that
     * response arrives or if the response carries no url object.
     */
    public String faqUrl;
    /**
     * Created in initAudioManager with both send listeners attached.
     */
    public XqjInputPanelHelper inputPanelHelper;
    /**
     * The audio button that last started playing, kept so a tap on another row can stop it first;
     * set to null after a tap that stops playback.
     */
    public View playingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a replacement handles onCreate, it returns before super.onCreate, so nothing below
        // runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18731, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_xqj_message);
        // initData must run before initView, because initView builds the adapter from the messages
        // list, which is null until initData creates it.
        initData();
        initView();


        // First page load: page 0 with 20 items, written inline here instead of going through
        // loadMoreMessages.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18735, new Class[0], Void.TYPE).isSupported) {
            FZNetBaseSubscription.subscribe(new MineModel().getSystemMessages(0, 20), new FZNetBaseSubscriber<FZResponse<List<SystemMessage>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<List<SystemMessage>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18776, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    List<SystemMessage> data = response.data;
                    if (data != null) {
                        // A fresh SystemMessage instance serves as the Comparator that sets the
                        // row order.
                        Collections.sort(data, new SystemMessage());
                    }
                    // An empty or null response leaves the current list and page untouched; only
                    // the scroll below still runs.
                    if (data != null && !data.isEmpty()) {
                        // Clearing first means a repeated success replaces the rows instead of
                        // duplicating them. Items with msg_type 1 are dropped from the display.
                        XujMessageActivity.this.messages.clear();
                        for (SystemMessage msg_type : data) {
                            if (msg_type.msg_type != 1) {
                                XujMessageActivity.this.messages.add(msg_type);
                            }
                        }
                        XujMessageActivity.this.adapter.setDataList(XujMessageActivity.this.messages);
                        XujMessageActivity.this.adapter.notifyDataSetChanged();
                        try {
                            // Stores the id of the last element of the sorted response as this
                            // user's newest seen system message. It reads data, not the filtered
                            // list, so a hidden type-1 item can be the stored id. Any exception,
                            // such as a missing user, is swallowed so the screen still shows.
                            User user = MineProviderManager.getInstance().getmLoginProvider().getUser();
                            ModuleMineSp.getInstance(XujMessageActivity.this.mActivity).setNewSysMsgId(user.getStringUid(), data.get(data.size() - 1).getId());
                        } catch (Exception unused) {
                        }
                        XujMessageActivity xujMessageActivity = XujMessageActivity.this;
                        // Advances only after a non-empty first page, so a failed or empty first
                        // load retries page 0 on the next pull.
                        xujMessageActivity.page = xujMessageActivity.page + 1;
                    }
                    // Posted so the selection runs after the list has laid out the new rows;
                    // selecting adapter.getCount() scrolls to the bottom.
                    XujMessageActivity.this.listView.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18777, new Class[0], Void.TYPE).isSupported) {
                                XujMessageActivity.this.listView.setSelection(XujMessageActivity.this.adapter.getCount());
                            }
                        }
                    });
                }
            });
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18732, new Class[0], Void.TYPE).isSupported) {
            // Fetches the public web links; only the FAQ url is kept, for the online service
            // button.
            FZHtml5UrlRequest.getInstance().requestUrl(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onHtm5UrlRequestStart() {
                }

                @Override
                public void onHtm5UrlResponsed(FZPublicUrl publicUrl, String message) {
                    if (!PatchProxy.proxy(new Object[]{publicUrl, message}, this, changeQuickRedirect, false, 18769, new Class[]{FZPublicUrl.class, String.class}, Void.TYPE).isSupported && publicUrl != null) {
                        XujMessageActivity.this.faqUrl = publicUrl.getFaq_url();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18734, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }

    /**
     * Static entry point used by the refresh listener's onLoadMore.
     */
    public static void loadMoreMessages(XujMessageActivity xujMessageActivity) {
        if (!PatchProxy.proxy(new Object[]{xujMessageActivity}, null, changeQuickRedirect, true, 18762, new Class[]{XujMessageActivity.class}, Void.TYPE).isSupported) {
            xujMessageActivity.loadMoreMessages();
        }
    }

    private void loadMoreMessages() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18748, new Class[0], Void.TYPE).isSupported) {
            // Requests the page held in this.page, 20 items at a time.
            FZNetBaseSubscription.subscribe(new MineModel().getSystemMessages(this.page, 20), new FZNetBaseSubscriber<FZResponse<List<SystemMessage>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<List<SystemMessage>> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18770, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        final List<SystemMessage> data = response.data;
                        if (data != null) {
                            Collections.sort(data, new SystemMessage());
                        }
                        // Requires a non-empty response and an existing list; otherwise only
                        // onRefreshComplete runs below.
                        if (data != null && data.size() > 0 && XujMessageActivity.this.messages != null) {
                            for (int i = data.size() - 1; i >= 0; i--) {
                                // Linear scan by id: an incoming item counts as shown if any
                                // listed message has the same id. For example, if data holds ids 5
                                // and 6 and 6 is listed, only 5 is added. The cost is data size
                                // times list size.
                                boolean alreadyShown = true;
                                Iterator it = XujMessageActivity.this.messages.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        if (data.get(i).id == ((SystemMessage) it.next()).id) {
                                            break;
                                        }
                                    } else {
                                        alreadyShown = false;
                                        break;
                                    }
                                }
                                if (!alreadyShown) {
                                    // Walking data from its end and calling addFirst on each new
                                    // item keeps their order. Older pages therefore land above the
                                    // messages already shown, in the order of data.
                                    XujMessageActivity.this.messages.addFirst(data.get(i));
                                }
                            }
                            // The same list object is handed back, so notifyDataSetChanged is what
                            // redraws the new rows.
                            XujMessageActivity.this.adapter.setDataList(XujMessageActivity.this.messages);
                            XujMessageActivity.this.adapter.notifyDataSetChanged();
                            // The list was sorted with the SystemMessage comparator, and each new
                            // item is pushed to the front with addFirst, from the end of data.
                            // That puts data.get(0) at the head of the list, and the last item of
                            // data ends up just above the messages that were already shown.
                            final SystemMessage systemMessage = data.get(data.size() - 1);
                            // LinkedList.indexOf returns -1 when the object is absent, which gives
                            // 1 here, and the check below then skips repositioning. For a page of
                            // 20 new items the last new item sits at index 19, so the selection
                            // becomes 21.
                            final int indexOf = XujMessageActivity.this.messages.indexOf(systemMessage) + 2;
                            if (indexOf > 1 && systemMessage != null && XujMessageActivity.this.listView != null) {
                                // Resetting the adapter and then posting setSelection moves the
                                // view to the boundary between the newly loaded rows and the rows
                                // already shown, instead of jumping to the top.
                                XujMessageActivity.this.listView.setAdapter(XujMessageActivity.this.adapter);
                                XujMessageActivity.this.listView.clearFocus();
                                XujMessageActivity.this.listView.post(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18771, new Class[0], Void.TYPE).isSupported) {
                                            XujMessageActivity.this.listView.setSelection(indexOf);
                                        }
                                    }
                                });
                            }
                            // Incremented only for a non-empty page, so the next pull asks for the
                            // following page.
                            XujMessageActivity.this.page = XujMessageActivity.this.page + 1;
                        }
                        // Called on every success, empty or not, so the pull-to-load indicator
                        // always ends.
                        XujMessageActivity.this.listView.onRefreshComplete();
                    }
                }
            });
        }
    }

    /**
     * Sends an audio message. If isUpload is already set, as after a resend whose upload had
     * finished, content already holds the upload key and goes straight to sendUploadedMessage.
     * Otherwise the local file at content is uploaded first.
     */
    public final void sendMessage(SystemMessage systemMessage) {
        if (!PatchProxy.proxy(new Object[]{systemMessage}, this, changeQuickRedirect, false, 18746, new Class[]{SystemMessage.class}, Void.TYPE).isSupported) {
            // Stays true once an upload task has started; the task's own callbacks then decide the
            // final state.
            boolean uploadStarted = true;
            if (!systemMessage.isUpload) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{systemMessage}, this, changeQuickRedirect, false, 18749, new Class[]{SystemMessage.class}, Boolean.TYPE);
                if (result.isSupported) {
                    uploadStarted = ((Boolean) result.result).booleanValue();
                } else {
                    User currentUser = CommonHelper.currentMineUser();
                    // Uploading needs a logged-in user with an upload_msgtoken; without one the
                    // message is marked failed (state 2) at once.
                    if (currentUser != null && currentUser.upload_msgtoken != null) {
                        String key = Utils.getUploadKey(systemMessage.content);
                        Log.d("XujMessageActivity", "sendFile key:" + key);
                        new Uri.Builder().path(systemMessage.content).build();
                        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(new File(systemMessage.content), key, currentUser.upload_msgtoken);
                        // onDone hands the key on so the server receives the uploaded file's key;
                        // onError marks the message failed. Start and progress are ignored.
                        task.uploadListener = new IUploadListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onUploading(int percent) {
                            }

                            @Override
                            public void onDone(String key, ResponseInfo info, JSONObject response) {
                                if (!PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 18773, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                                    XujMessageActivity.onFileUploaded(XujMessageActivity.this, key, systemMessage);
                                }
                            }

                            @Override
                            public void onError(ResponseInfo info) {
                                if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 18772, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
                                    XujMessageActivity.markSendFailed(XujMessageActivity.this, systemMessage);
                                }
                            }
                        };
                        task.upload();
                    } else {
                        Log.d("XujMessageActivity", "sendFile user == null");
                        uploadStarted = false;
                    }
                }
                if (!uploadStarted) {
                    setSendState(systemMessage, 2);
                }
                return;
            }
            // Reached only for messages already uploaded, reusing content as the key.
            sendUploadedMessage(systemMessage.content, systemMessage);
        }
    }

    /**
     * Static bridge the upload callback uses to call sendUploadedMessage.
     */
    public static void onFileUploaded(XujMessageActivity xujMessageActivity, String key, SystemMessage systemMessage) {
        if (!PatchProxy.proxy(new Object[]{xujMessageActivity, key, systemMessage}, null, changeQuickRedirect, true, 18768, new Class[]{XujMessageActivity.class, String.class, SystemMessage.class}, Void.TYPE).isSupported) {
            xujMessageActivity.sendUploadedMessage(key, systemMessage);
        }
    }

    /**
     * Static bridge that marks a message failed (state 2) after an upload error.
     */
    public static void markSendFailed(XujMessageActivity xujMessageActivity, SystemMessage systemMessage) {
        if (!PatchProxy.proxy(new Object[]{xujMessageActivity, systemMessage}, null, changeQuickRedirect, true, 18767, new Class[]{XujMessageActivity.class, SystemMessage.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{systemMessage}, xujMessageActivity, changeQuickRedirect, false, 18751, new Class[]{SystemMessage.class}, Void.TYPE).isSupported) {
                xujMessageActivity.setSendState(systemMessage, 2);
            }
        }
    }

    // 聊天音频的本地缓存目录
    private static String HEAD_URL() {
        // Returns a replacement's path if one is registered; otherwise builds the "chat" folder
        // under the app cache base directory.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18760, new Class[0], String.class);
        if (!result.isSupported) {
            return Utils.getDirPath(IFileConstants.APP_CACHE_BASE_DIR, "chat");
        }
        return (String) result.result;
    }


    /**
     * Matches rows by create_time, not by object, so every listed message with the same
     * millisecond timestamp gets the state, and the adapter is notified once per match.
     */
    public final void setSendState(SystemMessage systemMessage, int state) {
        if (!PatchProxy.proxy(new Object[]{systemMessage, new Integer(state)}, this, changeQuickRedirect, false, 18752, new Class[]{SystemMessage.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Iterator<SystemMessage> it = this.messages.iterator();
            while (it.hasNext()) {
                SystemMessage next = it.next();
                if (next.create_time == systemMessage.create_time) {
                    next.sendState = state;
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sets up the title, list, adapter, back button, input panel and online service button, in
     * that order, using the messages list from initData.
     */
    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18738, new Class[0], Void.TYPE).isSupported) {
            mTvTitle.setText(getString(R.string.module_mine_xiaoqujun_title));
            this.listView = findViewById(R.id.pullToRefreshListView);
            // The adapter receives this activity as both context and button listener, plus the
            // display density.
            this.adapter = new XujMessageAdapter(this, this, this.messages, getDensity());
            this.adapter.setDataList(this.messages);
            this.listView.setAdapter(this.adapter);
            initListViewDate();
            mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18778, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent();
                        // Returns the bottom (last) message to the caller as "system_message" with
                        // RESULT_OK, or null when the list is empty.
                        intent.putExtra("system_message", XujMessageActivity.this.messages != null && XujMessageActivity.this.messages.size() > 0 ? (SystemMessage) XujMessageActivity.this.messages.getLast() : null);
                        XujMessageActivity.this.setResult(RESULT_OK, intent);
                        XujMessageActivity.this.finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The input panel is created after the list is ready, using the listener fields, which
            // field initializers have already set when the activity was constructed.
            initAudioManager();
            findViewById(R.id.online_service).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18779, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Passes whatever faqUrl holds at tap time, which is null if the link
                        // request has not answered.
                        GlobalRouter.getInstance().startWebViewActivity(XujMessageActivity.this.faqUrl);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Each time the screen starts, scrolls to the bottom after layout so the newest row is
     * visible.
     */
    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18733, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            this.listView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18775, new Class[0], Void.TYPE).isSupported) {
                        XujMessageActivity.this.listView.setSelection(XujMessageActivity.this.adapter.getCount());
                    }
                }
            });
        }
    }

    /**
     * Must run before initView; see onCreate.
     */
    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18736, new Class[0], Void.TYPE).isSupported) {
            this.messages = new LinkedList<>();
        }
    }

    /**
     * Pull-down refresh does nothing; only load-more fetches the next, older page.
     */
    private void initListViewDate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18739, new Class[0], Void.TYPE).isSupported) {
            this.listView.setonRefreshListener(new RTPullListView.OnRefreshListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onRefresh() {
                }

                public void onLoadMore() {
                    XujMessageActivity.loadMoreMessages(XujMessageActivity.this);
                }
            });
        }
    }

    /**
     * Reads the default display's density and also caches it in the density field.
     */
    private float getDensity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18737, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.density = displayMetrics.density;
        return this.density;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18741, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(this.mActivity, true)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        view.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initAudioManager() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18740, new Class[0], Void.TYPE).isSupported) {
            // The text listener goes in through the constructor and the audio listener is assigned
            // afterwards; both are instance fields set when the activity is constructed.
            this.inputPanelHelper = new XqjInputPanelHelper(this, this.sendBtnListener, null);
            this.inputPanelHelper.sendAudioListener = this.audioBtnListener;
        }
    }

    /**
     * Posts one message to the server as string fields: msg_type, content, timelen and cate. For
     * text, content is the text itself; for audio, it is the upload key. Success sets state 0 and
     * failure sets state 2, both matched by create_time.
     */
    public final void sendToServer(final SystemMessage systemMessage) {
        if (!PatchProxy.proxy(new Object[]{systemMessage}, this, changeQuickRedirect, false, 18747, new Class[]{SystemMessage.class}, Void.TYPE).isSupported) {
            MineModel instance = new MineModel();
            int msgType = systemMessage.msg_type;
            String content = systemMessage.content;
            String timelen = systemMessage.timelen;
            int category = this.category;
            // Asks the model's patch hook first; if no replacement is registered, the request map
            // is built here and sent through the model's netApi.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(msgType), content, timelen, new Integer(category)}, instance, MineModel.changeQuickRedirect, false, 19070, new Class[]{Integer.TYPE, String.class, String.class, Integer.TYPE}, Observable.class);
            Observable observable;
            if (result.isSupported) {
                observable = (Observable) result.result;
            } else {
                HashMap hashMap = new HashMap();
                hashMap.put("msg_type", msgType + "");
                hashMap.put("content", content);
                hashMap.put("timelen", timelen);
                hashMap.put("cate", category + "");
                observable = instance.netApi.feedBack(hashMap);
            }
            FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18783, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        XujMessageActivity.updateSendState(XujMessageActivity.this, systemMessage, 0);
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    if (!PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 18784, new Class[]{String.class}, Void.TYPE).isSupported) {
                        XujMessageActivity.updateSendState(XujMessageActivity.this, systemMessage, 2);
                    }
                }
            });
        }
    }

    /**
     * Static bridge the network callbacks use to reach setSendState.
     */
    public static void updateSendState(XujMessageActivity xujMessageActivity, SystemMessage systemMessage, int state) {
        if (!PatchProxy.proxy(new Object[]{xujMessageActivity, systemMessage, new Integer(state)}, null, changeQuickRedirect, true, 18766, new Class[]{XujMessageActivity.class, SystemMessage.class, Integer.TYPE}, Void.TYPE).isSupported) {
            xujMessageActivity.setSendState(systemMessage, state);
        }
    }

    /**
     * Static bridge the input listeners use to reach appendMessage.
     */
    public static void appendMessage(XujMessageActivity xujMessageActivity, SystemMessage systemMessage) {
        if (!PatchProxy.proxy(new Object[]{xujMessageActivity, systemMessage}, null, changeQuickRedirect, true, 18764, new Class[]{XujMessageActivity.class, SystemMessage.class}, Void.TYPE).isSupported) {
            xujMessageActivity.appendMessage(systemMessage);
        }
    }

    /**
     * Ignores null messages and a missing list. Types other than 0 (text) and 2 (audio) are only
     * shown and never sent.
     */
    private void appendMessage(SystemMessage systemMessage) {
        if (!PatchProxy.proxy(new Object[]{systemMessage}, this, changeQuickRedirect, false, 18745, new Class[]{SystemMessage.class}, Void.TYPE).isSupported && this.messages != null && systemMessage != null) {
            // The message is shown at once with sendState 1, as its creator set it, before the
            // network call. The result later changes it to 0 for sent or 2 for failed, through
            // setSendState.
            this.messages.addLast(systemMessage);
            this.adapter.notifyDataSetChanged();
            // The last index, size minus one, is the row just added, so the list jumps to it.
            this.listView.setSelection(this.messages.size() - 1);
            this.listView.onRefreshComplete();
            switch (systemMessage.msg_type) {
                case 0:
                    sendToServer(systemMessage);
                    return;
                case 2:
                    sendMessage(systemMessage);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * create_time, the current time in milliseconds, later identifies the row in setSendState.
     * timelen holds the text length, so "hello" gives "5". The current user is read three times
     * and has to be present.
     */
    private SystemMessage createTextMessage(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 18743, new Class[]{String.class}, SystemMessage.class);
        if (result.isSupported) {
            return (SystemMessage) result.result;
        }
        SystemMessage systemMessage = new SystemMessage();
        systemMessage.create_time = System.currentTimeMillis();
        systemMessage.msg_type = 0;
        systemMessage.sendState = 1;
        systemMessage.from_uid = CommonHelper.currentMineUser().uid;
        systemMessage.avatar = CommonHelper.currentMineUser().avatar;
        systemMessage.nickname = CommonHelper.currentMineUser().nickname;
        systemMessage.content = text;
        systemMessage.timelen = String.valueOf(text.length());
        return systemMessage;
    }

    /**
     * Checks two patch hooks, the static one and then the instance one, before building the
     * message. content holds the local file path until sendUploadedMessage replaces it with the
     * upload key. The duration is stored as text, so 7 gives "7".
     */
    public static SystemMessage createAudioMessage(XujMessageActivity xujMessageActivity, String audioPath, int duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{xujMessageActivity, audioPath, new Integer(duration)}, null, changeQuickRedirect, true, 18763, new Class[]{XujMessageActivity.class, String.class, Integer.TYPE}, SystemMessage.class);
        if (result.isSupported) {
            return (SystemMessage) result.result;
        }
        PatchProxyResult instanceResult = PatchProxy.proxy(new Object[]{audioPath, new Integer(duration)}, xujMessageActivity, changeQuickRedirect, false, 18744, new Class[]{String.class, Integer.TYPE}, SystemMessage.class);
        if (instanceResult.isSupported) {
            return (SystemMessage) instanceResult.result;
        } else {
            FZLogger.debug("XujMessageActivity", "发送音频数据:" + audioPath + ", 时长：" + duration + "s");
            SystemMessage systemMessage = new SystemMessage();
            systemMessage.create_time = System.currentTimeMillis();
            systemMessage.msg_type = 2;
            systemMessage.sendState = 1;
            systemMessage.from_uid = CommonHelper.currentMineUser().uid;
            systemMessage.avatar = CommonHelper.currentMineUser().avatar;
            systemMessage.nickname = CommonHelper.currentMineUser().nickname;
            systemMessage.content = audioPath;
            systemMessage.timelen = String.valueOf(duration);
            return systemMessage;
        }
    }

    /**
     * Static bridge to the private createTextMessage used by the send-text listener.
     */
    public static SystemMessage createTextMessage(XujMessageActivity xujMessageActivity, String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{xujMessageActivity, text}, null, changeQuickRedirect, true, 18765, new Class[]{XujMessageActivity.class, String.class}, SystemMessage.class);
        if (result.isSupported) {
            return (SystemMessage) result.result;
        }
        return xujMessageActivity.createTextMessage(text);
    }

    /**
     * Plain explicit Intent for this activity, with no extras.
     */
    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18730, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, XujMessageActivity.class);
    }

    /**
     * Resets the button to the static voice image for its side (mine or the other party's) and
     * stops the shared AudioFileManager player, whichever file it is playing.
     */
    public final void stopAudioPlayback(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18756, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (view != null) {
                if (view.getId() == R.id.me_audio_repple_ibtn) {
                    view.setBackgroundResource(R.drawable.img_voice_right_3);
                } else if (view.getId() == R.id.other_audio_repple_ibtn) {
                    view.setBackgroundResource(R.drawable.img_voice_left_3);
                }
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18757, new Class[0], Void.TYPE).isSupported) {
                AudioFileManager.getInstance().stopPlaying();
            }
        }
    }

    /**
     * Swapping content to the key and setting isUpload means a later resend skips the upload and
     * sends the key again.
     */
    public final void sendUploadedMessage(String key, SystemMessage systemMessage) {
        if (!PatchProxy.proxy(new Object[]{key, systemMessage}, this, changeQuickRedirect, false, 18750, new Class[]{String.class, SystemMessage.class}, Void.TYPE).isSupported) {
            systemMessage.content = key;
            systemMessage.isUpload = true;
            sendToServer(systemMessage);
        }
    }


    /**
     * Called by the input panel when a recording is ready: builds an audio message and appends it,
     * which starts the upload.
     */
    public XqjInputPanelHelper.ISendAudioBtnClickListener audioBtnListener = new XqjInputPanelHelper.ISendAudioBtnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSendAudioBtnClick(String audioPath, int duration) {
            SystemMessage systemMessage = XujMessageActivity.createAudioMessage(XujMessageActivity.this, audioPath, duration);
            XujMessageActivity.appendMessage(XujMessageActivity.this, systemMessage);
        }
    };

    /**
     * Called by the input panel with the typed text; builds a text message and appends it, which
     * sends it at once.
     */
    public XqjInputPanelHelper.ISendBtnClickListener sendBtnListener = new XqjInputPanelHelper.ISendBtnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSendBtnClick(String text) {
            if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 18782, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            SystemMessage systemMessage = XujMessageActivity.createTextMessage(XujMessageActivity.this, text);
            XujMessageActivity.appendMessage(XujMessageActivity.this, systemMessage);
        }
    };

    /**
     * Runs when playback finishes: stops the player and resets the button AudioFileManager holds
     * to its side's static image.
     */
    public MediaPlayer.OnCompletionListener playCompletionListener = new MediaPlayer.OnCompletionListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (!PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 18774, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                Log.d("XujMessageActivity", "onCompletionListener onCompletion");
                AudioFileManager instance = AudioFileManager.getInstance();
                if (instance != null) {
                    instance.stopPlaying();
                    View view = instance.view;
                    if (view != null) {
                        if (view.getId() == R.id.me_audio_repple_ibtn) {
                            instance.view.setBackgroundResource(R.drawable.img_voice_right_3);
                        } else if (instance.view.getId() == R.id.other_audio_repple_ibtn) {
                            instance.view.setBackgroundResource(R.drawable.img_voice_left_3);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onAudioClick(View view, SystemMessage systemMessage) {
        if (!PatchProxy.proxy(new Object[]{view, systemMessage}, this, changeQuickRedirect, false, 18754, new Class[]{View.class, SystemMessage.class}, Void.TYPE).isSupported) {
            Log.d("XujMessageActivity", "onReppleBtnClick comment.getContent:" + systemMessage.content);
            String description = view.getContentDescription().toString();
            boolean started = true;
            if (description == null || description.isEmpty() || !description.equals("isPlaying")) {
                if (this.playingView != null) {
                    stopAudioPlayback(this.playingView);
                    this.playingView.setContentDescription("");
                }
                PatchProxyResult result = PatchProxy.proxy(new Object[]{systemMessage, view}, this, changeQuickRedirect, false, 18755, new Class[]{SystemMessage.class, View.class}, Boolean.TYPE);
                if (result.isSupported) {
                    started = ((Boolean) result.result).booleanValue();
                } else {
                    PatchProxyResult playResult = PatchProxy.proxy(new Object[]{systemMessage, view}, this, changeQuickRedirect, false, 18758, new Class[]{SystemMessage.class, View.class}, Boolean.TYPE);
                    if (playResult.isSupported) {
                        started = ((Boolean) playResult.result).booleanValue();
                    } else {
                        String audioFilePath = getAudioFilePath(systemMessage);
                        if (audioFilePath == null || audioFilePath.isEmpty()) {
                            Log.d("XujMessageActivity", "startPlayAudio audioFilePath == null");
                            started = false;
                        } else if (!AudioFileManager.getInstance().startPlaying(audioFilePath, this.playCompletionListener, view)) {
                            Log.d("XujMessageActivity", "startPlayAudio startPlayAudioFile fail");
                            started = false;
                        }
                    }
                    // Only a successful start changes the background; a missing path or a player
                    // failure leaves the button unchanged and unflagged.
                    if (started) {
                        if (view.getId() == R.id.me_audio_repple_ibtn) {
                            view.setBackgroundResource(R.drawable.module_mine_me_audio_ripple);
                        } else if (view.getId() == R.id.other_audio_repple_ibtn) {
                            view.setBackgroundResource(R.drawable.module_mine_audio_ripple);
                        }
                        ((AnimationDrawable) ((ImageButton) view).getBackground()).start();
                    }
                }
                // Flags this view and records it so the next tap, here or on another row, can stop
                // it.
                if (started) {
                    view.setContentDescription("isPlaying");
                    this.playingView = view;
                }
            } else {
                stopAudioPlayback(view);
                view.setContentDescription("");
                this.playingView = null;
            }
        }
    }

    /**
     * Prefers a cached copy at cache/chat/<content>; if that file is absent, it returns the
     * current user's msglog_url with content appended, a remote location the player streams from.
     */
    private String getAudioFilePath(SystemMessage systemMessage) {
        String audioFilePath;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{systemMessage}, this, changeQuickRedirect, false, 18759, new Class[]{SystemMessage.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String filePath = HEAD_URL() + File.separator + systemMessage.content;
        if (Utils.isFileExist(filePath)) {
            Log.d("XujMessageActivity", "getAudioFilePath filePath:" + filePath);
            audioFilePath = filePath;
        } else {
            audioFilePath = CommonHelper.currentMineUser().msglog_url + systemMessage.content;
            Log.d("XujMessageActivity", "getAudioFilePath audioFilePath:" + audioFilePath);
        }
        return audioFilePath;
    }

    @Override
    public void onReSendClick(View view, SystemMessage systemMessage) {
        if (!PatchProxy.proxy(new Object[]{view, systemMessage}, this, changeQuickRedirect, false, 18753, new Class[]{View.class, SystemMessage.class}, Void.TYPE).isSupported) {
            switch (systemMessage.msg_type) {
                case 0:
                    sendToServer(systemMessage);
                    return;
                case 2:
                    sendMessage(systemMessage);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onUserLogoClick(View view, SystemMessage systemMessage) {
        if (!PatchProxy.proxy(new Object[]{view, systemMessage}, this, changeQuickRedirect, false, 18761, new Class[]{View.class, SystemMessage.class}, Void.TYPE).isSupported && systemMessage != null) {
            startActivity(FZPersonHomeActivity.createIntent(this, CommonHelper.currentMineUser().uid + ""));
        }
    }

}
