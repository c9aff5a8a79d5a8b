/*
 * Runs the comment list for either a homework task or a show, picking the branch in each request
 * by whether showId is empty. loadData fills the shared comments list and tells the view to show
 * data or an empty state. addComment posts text, and deleteComment posts an audio comment, and
 * both call loadData again on success. The audio path measures the clip with a MediaPlayer,
 * uploads it, then submits the returned key with a rounded length, all as one RxJava chain. Nearly
 * every method first offers its call to the PatchProxy hook and returns early, or returns the
 * patched result, when the hook reports isSupported.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZCommentItem;
import com.fz.childmodule.mclass.data.bean.ShowDetailComment;
import com.fz.childmodule.mclass.net.ClassApi;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZTaskCommentContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.pay.Base64;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.util.CommonHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FZTaskCommentPresenter extends FZBasePresenter implements FZTaskCommentContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view reads this same instance through getComments, so loadData refills it in place
     * instead of replacing it.
     */
    public List<FZCommentItem> comments = new ArrayList<>();
    public final FZTaskCommentContract.View view;
    public final String userId;
    public final ClassApi api;
    public final String taskId;

    /**
     * Returned as-is by hasMoreComments and never changed after construction.
     */
    public boolean enabled;

    /**
     * Clip length in milliseconds, set in onPrepared just before the seconds value is emitted, so
     * it is already set when the request map is built.
     */
    public int duration;
    /**
     * Created lazily in deleteComment and released in unsubscribe.
     */
    public MediaPlayer player;

    /**
     * An empty or null showId selects the task endpoints, and any other value selects the show
     * endpoints.
     */
    public final String showId;
    public final String showUid;
    public User user;

    public FZTaskCommentPresenter(FZTaskCommentContract.View view, String userId, String taskId, boolean enabled, String showUid, String showId) {
        this.view = view;
        // Registers this presenter with the view before any other field is set.
        view.setPresenter(this);
        this.api = ClassNetManager.getInstance().api;
        this.userId = userId;
        this.taskId = taskId;
        this.showUid = showUid;
        this.showId = showId;
        this.user = ClassProviderManager.getInstance().getUser();
        this.enabled = enabled;
    }

    @Override
    public List<FZCommentItem> getComments() {
        return comments;
    }

    @Override
    public void addComment(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 15229, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Task comments are Base64-encoded with encode set to 1 and comment_type 1 for text. The
        // show branch sends the raw text and has no repeat-call guard.
        if (TextUtils.isEmpty(showId)) {
            // Returns without sending when Utils.isTimeWithin(1500L) is true.
            if (Utils.isTimeWithin(1500L)) {
                return;
            }
            final HashMap<String, String> map = new HashMap<>();
            map.put("user_id", userId);
            map.put("task_id", taskId);
            map.put("comment_type", "1");
            map.put("encode", "1");
            // getBytes uses the platform default charset, and a null text throws here.
            map.put("comment", Base64.encode(text.getBytes()));
            FZNetBaseSubscription.subscribe(api.commitTaskComment(map), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 15238,
                            new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    FZToast.showShortToast(view.getContext(), error);
                }

                @Override
                public void onSuccess(FZResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15237,
                            new Class[]{FZResponse.class}, void.class).isSupported) {
                        return;
                    }
                    FZToast.showShortToast(view.getContext(), "评论发送成功");
                    // Reloads the list so the new comment appears. The same happens after every
                    // successful send below.
                    loadData();
                }
            });
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("show_id", showId);
            map.put("show_uid", showUid);
            map.put("comment_text", text);
            FZNetBaseSubscription.subscribe(api.addShowComment(map), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 15240,
                            new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    FZToast.showShortToast(view.getContext(), error);
                }

                @Override
                public void onSuccess(FZResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15239,
                            new Class[]{FZResponse.class}, void.class).isSupported) {
                        return;
                    }
                    FZToast.showShortToast(view.getContext(), "评论发送成功");
                    loadData();
                }
            });
        }
    }

    @Override
    public void deleteComment(final String audioPath) {
        if (PatchProxy.proxy(new Object[]{audioPath}, this, changeQuickRedirect, false, 15230, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Shares the same 1500 ms check as addComment, and it applies to both branches.
        if (Utils.isTimeWithin(1500L)) {
            return;
        }
        // In RxJava the subscribeOn nearest the source decides where subscribe runs, so this setup
        // runs on the Android main thread. The io scheduler given later has no effect on it.
        final Observable<String> uploadAudioObservable = Observable.create(new ObservableOnSubscribe<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 15247,
                        new Class[]{ObservableEmitter.class}, void.class).isSupported) {
                    return;
                }
                // Resetting first lets the same player measure a new file on each send.
                player.reset();
                player.setDataSource(audioPath);
                player.prepareAsync();

                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 15248,
                                new Class[]{MediaPlayer.class}, void.class).isSupported) {
                            return;
                        }
                        int duration1 = player.getDuration();   //后一部分貌似是为了凑整
                        // Clips shorter than one second end the chain with an error, so nothing is
                        // uploaded or posted.
                        if (duration1 < 1000) {
                            CommonHelper.emitError("录音时间不能低于1秒", emitter);
                        } else {
                            duration = duration1;
                            // Rounds up to whole seconds: 2300 ms emits 3, and exactly 2000 ms
                            // emits 2. The upload step does not use this value.
                            emitter.onNext(duration1 / 1000 + (duration1 % 1000 == 0 ? 0 : 1));
                        }
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).flatMap(new FZTaskCommentPresenter$6(this, audioPath)).subscribeOn(Schedulers.io());

        CommonHelper.logInfoConcat("sendAudioComment  audioPath == ", audioPath, TAG);
        // The observable above is lazy, so creating the player here, before the subscription,
        // ensures player is non-null when reset runs.
        if (player == null) {
            player = new MediaPlayer();
        }

        // After the upload emits its key, observeOn moves the request building onto an io thread.
        FZNetBaseSubscription.subscribe(uploadAudioObservable.observeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<?>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override

            public ObservableSource<?> apply(String key) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 15241,
                        new Class[]{String.class}, ObservableSource.class);
                if (result.isSupported) {
                    return (ObservableSource<?>) result.result;
                }
                HashMap<String, String> map = new HashMap<>();
                // Task audio comments use comment_type 2 and Base64-encode the upload key. Show
                // comments send the key or response text unencoded as comment_audio.
                if (TextUtils.isEmpty(showId)) {
                    map.put("user_id", userId);
                    map.put("task_id", taskId);
                    map.put("comment_type", "2");
                    map.put("encode", "1");     //需要编码，键值用base64编码
                    map.put("comment", Base64.encode(key.getBytes()));
                    // The length sent here comes from toSeconds, which rounds to the nearest
                    // second, while the emitted value rounds up. For example, 2300 ms is sent as
                    // 2.
                    map.put("comment_duration", toSeconds(FZTaskCommentPresenter.this, duration) + "");
                    return api.commitTaskComment(map);
                }
                map.put("show_id", showId);
                map.put("show_uid", showUid);
                map.put("comment_audio", key);
                map.put("comment_audio_timelen", toSeconds(FZTaskCommentPresenter.this, duration) + "");
                return api.addShowComment(map);
            }
        }), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 15250,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                FZToast.showShortToast(view.getContext(), error);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15249,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                FZToast.showShortToast(view.getContext(), "评论发送成功");
                loadData();
            }
        });
    }

    /**
     * Converts milliseconds to whole seconds, rounding up only when the remainder is strictly over
     * 500 ms. For example, 2501 gives 3, 2500 gives 2, and 999 gives 1. The presenter argument is
     * not read.
     */
    public static int toSeconds(FZTaskCommentPresenter presenter, int ms) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{presenter, ms}, null, changeQuickRedirect, true, 15232,
                new Class[]{FZTaskCommentPresenter.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int i = ms / 1000;
        if (ms % 1000 > 500) {
            i++;        //余数超过500毫秒时进一
        }
        return i;
    }

    @Override
    public String getShowId() {
        return showId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15228, new Class[0], void.class).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(showId)) {
            // Task comments are fetched by user, task and the constant "1". Show comments are
            // fetched by showId with the arguments 0 and 100.
            FZNetBaseSubscription.subscribe(api.requestCommentList(userId, taskId, "1"), new FZNetBaseSubscriber<FZResponse<List<FZCommentItem>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<List<FZCommentItem>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15233,
                            new Class[]{FZResponse.class}, void.class).isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    // An empty or null result shows the empty state but leaves earlier items in
                    // comments.
                    if (Utils.isListEmpty(response.data)) {
                        view.showEmpty();
                    } else {
                        comments.clear();
                        comments.addAll(response.data);
                        view.showData();
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 15234,
                            new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    super.onFail(errorMsg);
                    // Only the task branch switches to the empty state when the request fails.
                    view.showEmpty();
                }
            });
        } else {
            FZNetBaseSubscription.subscribe(api.getCollectShareInfoList(showId, 0, 100), new FZNetBaseSubscriber<FZResponse<List<ShowDetailComment>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<List<ShowDetailComment>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15235,
                            new Class[]{FZResponse.class}, void.class).isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    if (Utils.isListEmpty(response.data)) {
                        view.showEmpty();
                    } else {
                        comments.clear();
                        // Converts each show comment to the task comment shape. An item without
                        // audio becomes a text comment of type 1, and an item with audio becomes
                        // type 2, with its audio reference stored in the comment field.
                        for (int i = 0; i < response.data.size(); i++) {
                            FZCommentItem item = new FZCommentItem();
                            item.id = response.data.get(i).id;
                            item.stu_nickname = response.data.get(i).nickname;
                            if (TextUtils.isEmpty(response.data.get(i).audio)) {
                                item.comment_type = 1;
                                item.comment = response.data.get(i).comment;
                            } else {
                                item.comment_type = 2;
                                item.comment = response.data.get(i).audio;
                                try {
                                    // The length is parsed as a float and truncated, so "12.7"
                                    // becomes "12". A missing or unparsable value becomes "0".
                                    item.comment_duration = ((int) Float.parseFloat(response.data.get(i).audio_timelen)) + "";
                                } catch (Exception e) {
                                    item.comment_duration = "0";
                                }
                            }
                            try {
                                // Parses create_time as "yyyy-MM-dd HH:mm" in the device time zone
                                // into epoch milliseconds. On failure it falls back to 0.
                                item.create_time = (new SimpleDateFormat("yyyy-MM-dd HH:mm")).parse(response.data.get(i).create_time).getTime();
                            } catch (Exception e) {
                                item.create_time = 0;
                            }
                            comments.add(item);
                        }
                        view.showData();
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 15236,
                            new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    super.onFail(errorMsg);
                }
            });
        }
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15227, new Class[0], void.class).isSupported) {
            return;
        }
        // Each MediaPlayer call can throw on a player in an unsuitable state, for example stop on
        // a player that was never prepared. The catch keeps teardown from failing.
        super.unsubscribe();
        if (player != null) {
            try {
                player.stop();
                player.reset();
                player.release();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean hasMoreComments() {
        // Reports the flag passed to the constructor and never checks the server.
        return enabled;
    }

    @Override
    public void replyComment(String commentId) {
        if (PatchProxy.proxy(new Object[]{commentId}, this, changeQuickRedirect, false, 15231, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Sends the task id and comment id to removeMark. On success the view is told the comment
        // was recalled and the list is reloaded.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("task_id", taskId);
        hashMap.put("id", commentId);
        FZNetBaseSubscription.subscribe(api.removeMark(hashMap), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15251,
                        new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.onSuccess(response);
                if (FZTaskCommentPresenter.this.view != null) {
                    FZTaskCommentPresenter.this.view.onCommentRecalled();
                }
                loadData();
            }

            @Override
            public void onFail(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 15252,
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.onFail(errorMsg);
            }
        });
    }
}
