/*
 * Message-notification settings screen. onCreate binds the views, injects iDubProvider, restores
 * the two local switches and starts loadNotifySettings, which shows a loading view until the
 * server's shows, group and follows states arrive. Toggling any of the five switches goes to
 * onSelectChanged, which saves the choice locally and, once loaded is true, sends it through
 * updateNotifySetting; a failed send flips the switch back. The private-message row opens
 * FZPrivateMsgControlActivity, and its result updates sender both on screen and on the server.
 */
package com.fz.childmodule.mine.setting.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.setting.bean.FZNotifySetting;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.FZEmptyView;
import com.fz.lib.childbase.FZIEmptyView;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.concurrent.TimeUnit;

public class FZMsgManageActivity extends FZBaseActivity implements SlipButton.OnSelectChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layout_content)
    public LinearLayout layoutContent;
    @BindView(R.id.layout_root)
    public RelativeLayout layoutRoot;
    /**
     * Overlay attached to layoutRoot in onCreate; it shows loading or error for the settings
     * request and is hidden after a successful load.
     */
    public FZIEmptyView emptyView;
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider iDubProvider;
    @BindView(R.id.ll_private_letter)
    public LinearLayout llLetter;
    @BindView(R.id.layout_fans_focus)
    public LinearLayout mLayoutFansFocus;
    @BindView(R.id.layout_private_msg)
    public LinearLayout mLayoutMsg;
    @BindView(R.id.tv_who)
    public TextView mTvWho;
    /**
     * Built in the constructor so the model exists before onCreate starts the first request.
     */
    public MineModel model;
    /**
     * Shown while a switch change is sent and dismissed by either callback; because it is
     * cancelable, the user can also close it early.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.sb_class_msg)
    public SlipButton sbClassMsg;
    @BindView(R.id.sb_follow)
    public SlipButton sbFollow;
    @BindView(R.id.sb_private_letter)
    public SlipButton sbLetter;
    @BindView(R.id.sb_shows)
    public SlipButton sbShows;
    @BindView(R.id.sign_remind)
    public SlipButton signRemind;
    /**
     * 1 means private-letter notifications are on; read from key_private_talk_notify in the
     * file_setting store.
     */
    public int privateTalkNotify = 0;
    /**
     * Keeps switch changes from being sent to the server before the server's own values have been
     * applied; false until the first successful load.
     */
    public boolean loaded = false;
    /**
     * Sender mode: 0 is labelled as everyone and 1 as people the user follows; it is passed to
     * FZPrivateMsgControlActivity and replaced by that screen's result.
     */
    public int sender = 0;

    public FZMsgManageActivity() {
        MineModel mineModel = new MineModel();
        this.model = mineModel;
    }

    /**
     * Fetches the notification settings and applies them; called from onCreate and again from the
     * error view's retry button.
     */
    public final void loadNotifySettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The response reaches the subscriber 500 ms late and feeds the three server-backed
        // switches plus the sender mode.
        FZNetBaseSubscription.subscribe(this.model.getNotifySetting().delay(500L, TimeUnit.MILLISECONDS), new FZNetBaseSubscriber<FZResponse<FZNotifySetting>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String message) {
                if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 20043, new Class[]{String.class}, Void.TYPE).isSupported) {
                    super.onFail(message);
                    // Shows the error view, whose retry listener calls loadNotifySettings again.
                    FZMsgManageActivity.this.emptyView.showError();
                }
            }

            @Override
            public void onSuccess(FZResponse<FZNotifySetting> response) {
                if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20042, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    super.onSuccess(response);
                    FZNotifySetting setting = response.data;
                    if (setting != null) {
                        // States applied from the server are not sent back while loaded is false
                        FZMsgManageActivity.this.loaded = false;
                        FZMsgManageActivity.this.sbShows.setSelectState(setting.getShows());
                        FZMsgManageActivity.this.sbClassMsg.setSelectState(setting.getGroup());
                        FZMsgManageActivity.this.sbFollow.setSelectState(setting.getFollows());
                        FZMsgManageActivity.this.emptyView.hide();
                        // The content becomes visible only here, after all three switches hold
                        // server values.
                        FZMsgManageActivity.this.layoutContent.setVisibility(View.VISIBLE);
                        // From here on, user toggles of the three switches are sent to the server.
                        FZMsgManageActivity.this.loaded = true;
                        FZMsgManageActivity activity = FZMsgManageActivity.this;
                        // The server's sender mode replaces the default 0 and updates the label
                        // through setSender.
                        int newSender = setting.sender;
                        if (!PatchProxy.proxy(new Object[]{activity, new Integer(newSender)}, null, FZMsgManageActivity.changeQuickRedirect, true, 20036, new Class[]{FZMsgManageActivity.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            activity.setSender(newSender);
                        }
                        return;
                    }
                    // A response with no data is handled as a failure, showing the error view with
                    // the response message.
                    onFail(response.msg);
                }
            }
        });
    }

    /**
     * Sends one switch value as 1 or 0 under key, delayed 500 ms. If the send fails, the matching
     * switch is set back to the opposite of the sent value; for example, key "group" with enabled
     * true leaves sbClassMsg off.
     */
    public final void updateNotifySetting(final String key, boolean enabled) {
        if (PatchProxy.proxy(new Object[]{key, Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20033, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Copied to a final local so the anonymous callback can read it.
        final boolean requested = enabled;
        FZNetBaseSubscription.subscribe(this.model.setStatus(key, enabled ? 1 : 0).delay(500L, TimeUnit.MILLISECONDS), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String message) {
                if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 20045, new Class[]{String.class}, Void.TYPE).isSupported) {
                    super.onFail(message);
                    FZMsgManageActivity.this.progressDialog.dismiss();
                    String settingKey = key;
                    // Stays -1 for any key other than the three names, and then no switch is
                    // changed.
                    int which = -1;
                    // The key is matched by its hash first and then confirmed with equals, so a
                    // hash collision cannot pick the wrong switch.
                    int hashCode = settingKey.hashCode();
                    if (hashCode != -683001118) {
                        if (hashCode != 98629247) {
                            if (hashCode == 109413654 && settingKey.equals("shows")) {
                                which = 0;
                            }
                        } else if (settingKey.equals("group")) {
                            which = 1;
                        }
                    } else if (settingKey.equals("follows")) {
                        which = 2;
                    }
                    // Revert the switch that failed to update
                    if (which == 0) {
                        FZMsgManageActivity.this.sbShows.applyState(!requested, true);
                    } else if (which == 1) {
                        FZMsgManageActivity.this.sbClassMsg.applyState(!requested, true);
                    } else if (which == 2) {
                        FZMsgManageActivity.this.sbFollow.applyState(!requested, true);
                    }
                }
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20044, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    super.onSuccess(response);
                    // Success only closes the dialog, because the switch already shows the new
                    // state.
                    FZMsgManageActivity.this.progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Stores mode and updates the label for 0 and 1; any other value is stored but leaves the
     * label as it was. For example, mode 1 sets sender to 1 and shows the followed-people text.
     */
    public final void setSender(int mode) {
        if (!PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 20032, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.sender = mode;
            if (mode != 0) {
                if (mode == 1) {
                    this.mTvWho.setText("我关注的人");
                    return;
                }
                return;
            }
            this.mTvWho.setText("所有人");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 20030, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // A null Intent changes nothing.
        if (intent != null) {
            // A missing control extra falls back to 0, the everyone mode.
            final int control = intent.getIntExtra("control", 0);
            // The label and sender change at once, before the server answers, and are not reverted
            // if the request fails.
            setSender(control);
            // Unlike the switch updates, this request has no 500 ms delay.
            FZNetBaseSubscription.subscribe(this.model.setStatus("sender", control), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 20041, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.onFail(message);
                        FZMsgManageActivity.this.progressDialog.dismiss();
                    }
                }

                @Override
                public void onSuccess(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20040, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        FZMsgManageActivity.this.progressDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 20029, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            setContentView(R.layout.module_mine_activity_msg_manage);
            // Binding has to follow setContentView so the views exist, and injection has to come
            // before the sign-reminder setup reads iDubProvider.
            ButterKnife.bind(this);
            ARouter.getInstance().inject(this);
            this.mTvTitle.setText("消息管理");
            // This single dialog is reused by every switch update and by the sender update.
            ProgressDialog progressDialog = new ProgressDialog(this);
            this.progressDialog = progressDialog;
            progressDialog.setMessage(getString(R.string.module_mine_setting));
            this.progressDialog.setCancelable(true);
            // Falls back to 0 when nothing has been stored, so the private-letter switch then
            // starts off.
            this.privateTalkNotify = Utils.getInt(this, "file_setting", "key_private_talk_notify", 0);
            this.sbLetter.setSelectState(this.privateTalkNotify == 1);
            this.signRemind.setSelectState(this.iDubProvider.isSignRemindOpen());
            // Listeners are added only after the restored states are set, so those values do not
            // reach onSelectChanged.
            this.sbShows.setChangeListener(this);
            this.sbClassMsg.setChangeListener(this);
            this.sbFollow.setChangeListener(this);
            this.sbLetter.setChangeListener(this);
            this.signRemind.setChangeListener(this);
            FZEmptyView fzEmptyView = new FZEmptyView(this);
            this.emptyView = fzEmptyView;
            // The overlay sits on layoutRoot, over the content layout that onCreate hides until
            // loading ends.
            fzEmptyView.attachTo(this.layoutRoot);
            this.emptyView.setRetryListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20038, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Retry returns to the loading view and repeats the full settings request.
                    FZMsgManageActivity.this.emptyView.showLoading();
                    FZMsgManageActivity activity = FZMsgManageActivity.this;
                    if (!PatchProxy.proxy(new Object[]{activity}, null, FZMsgManageActivity.changeQuickRedirect, true, 20035, new Class[]{FZMsgManageActivity.class}, Void.TYPE).isSupported) {
                        activity.loadNotifySettings();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Starts the request; the content stays hidden and the loading view shows until
            // onSuccess reveals it.
            loadNotifySettings();
            this.layoutContent.setVisibility(View.GONE);
            this.emptyView.showLoading();
            // Users for whom isOpenGroupWhite is true see neither the private-letter row nor the
            // fans-follow row.
            if (MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
                this.llLetter.setVisibility(View.GONE);
                this.mLayoutFansFocus.setVisibility(View.GONE);
            } else {
                this.llLetter.setVisibility(View.VISIBLE);
                this.mLayoutFansFocus.setVisibility(View.VISIBLE);
            }
            this.mLayoutMsg.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20039, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    FZMsgManageActivity activity = FZMsgManageActivity.this;
                    Activity mActivity = activity.mActivity;
                    // Request code 1; the chosen mode comes back in the control extra that
                    // onActivityResult reads.
                    mActivity.startActivityForResult(FZPrivateMsgControlActivity.createIntent(mActivity, activity.sender), 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public void onSelectChanged(boolean selected, View view) {
        if (!PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 20034, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
            // Routes a switch change by view ID. The three server-backed switches are sent only
            // when loaded is true, but their per-user preference is written either way; for
            // example, turning sbShows off writes 0 to both key_shows_notify and
            // key_comment_notify for the current uid.
            int id = view.getId();
            // The uid is read on each change, so the stored values follow the logged-in user.
            int uid = MineProviderManager.getInstance().getUser().uid;
            if (id == R.id.sb_shows) {
                if (this.loaded) {
                    this.progressDialog.show();
                    updateNotifySetting("shows", selected);
                }
                PreferenceHelper.getInstance(this).putWithUid(uid, "key_shows_notify", selected ? 1 : 0);
                // The shows switch also sets the comment preference to the same 0 or 1.
                PreferenceHelper.getInstance(this).putWithUid(uid, "key_comment_notify", selected ? 1 : 0);
            } else if (id == R.id.sb_class_msg) {
                if (this.loaded) {
                    this.progressDialog.show();
                    updateNotifySetting("group", selected);
                }
                PreferenceHelper.getInstance(this).putWithUid(uid, "key_group_notify", selected ? 1 : 0);
            } else if (id == R.id.sb_follow) {
                if (this.loaded) {
                    this.progressDialog.show();
                    updateNotifySetting("follows", selected);
                }
                PreferenceHelper.getInstance(this).putWithUid(uid, "key_follow_notify", selected ? 1 : 0);
            } else if (id == R.id.sb_private_letter) {
                // Private letters are stored only on the device in file_setting, not per uid, and
                // are not sent to the server.
                Utils.saveInt(this, "file_setting", "key_private_talk_notify", selected ? 1 : 0);
            } else if (id == R.id.sign_remind) {
                // The sign reminder is flipped from iDubProvider's current value rather than taken
                // from selected.
                this.iDubProvider.setSignRemindOpen(!this.iDubProvider.isSignRemindOpen());
            }
        }
    }
}
