/*
 * Process-wide store of institution data: the institution id, feedback settings, equity records,
 * public URLs and sentence translations. Callers fill equityMap through putEquity, and
 * hasPrivilege later reads it to decide whether any requested scene is granted. getFeedBackConfig
 * wraps the feedback-channel request from CommonNetManager in an Observable. It caches a
 * successful result in feedBackBean for later non-forced calls.
 */
package com.fz.lib.childbase.common;

import android.text.TextUtils;

import com.fz.lib.childbase.data.anno.GradeScene;
import com.fz.lib.childbase.data.javabean.FZInsFeedBackBean;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.data.javabean.InstituteEquity;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public class FZApplicationGlobalData {
    public static FZApplicationGlobalData instance;

    public String institutionId;

    /**
     * Holds the result of the last successful feedback request. It stays null until a request
     * succeeds and is not set from a failed one.
     */
    public FZInsFeedBackBean feedBackBean;

    /** The institution feedback settings last loaded by a show page (as feedBackBean). */
    public FZInsFeedBackBean insFeedBackBean;

    /** Translations of the sentences the dubbing report has shown, by sentence text. */
    public Map<String, String> sentenceTranslations = new HashMap<>();

    public PublishExerciseInfo publishExerciseInfo;

    public FZPublicUrl publicUrl;

    /** Alternative host that media URLs are moved to when loading from their own host fails. */
    public String domain;

    /**
     * Equity records are keyed by institution id, and putEquity with the same id replaces the
     * earlier record.
     */
    public Map<String, InstituteEquity> equityMap = new HashMap<>();

    public int retryCount = 0;

    /** The signed-in user's role in the institution (4 grants every course without a privilege check). */
    public int roleType;

    /** Keeps the translation of the sentence (the text "null" when it has none). */
    public void writeGlobalData(CharSequence sentence, String translation) {
        sentenceTranslations.put(String.valueOf(sentence), translation);
    }

    /**
     * In this double-checked creation, the second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static FZApplicationGlobalData getInstance() {
        if (instance == null) {
            synchronized (FZApplicationGlobalData.class) {
                if (instance == null) {
                    instance = new FZApplicationGlobalData();
                }
            }
        }
        return instance;
    }

    public void  putEquity(String id, InstituteEquity equity) {
        equityMap.put(id, equity);
    }
    public InstituteEquity getEquity(String id) {
        return equityMap.get(id);
    }

    /**
     * 获取反馈渠道相关的配置
     *
     * @param force 是否强制刷一下新的配置
     */
    public Observable<FZInsFeedBackBean> getFeedBackConfig(final String insId, boolean force) {
        // Both branches build the request only when subscribed, so the cache is checked at
        // subscribe time rather than when this method is called.
        if (force) {
            return new Observable<FZInsFeedBackBean>() {

                @Override
                public void subscribeActual(final Observer<? super FZInsFeedBackBean> observer) {
                    // The forced path always sends the request and overwrites the cache on
                    // success, even when a bean is already cached.
                    FZNetBaseSubscription.subscribe(CommonNetManager.getInstance().api.getFeedBackChannelConfig(insId), new FZNetBaseSubscriber<FZResponse<FZInsFeedBackBean>>() {
                        @Override
                        public void onFail(String errorMsg) {
                            // A failure emits a new empty bean without caching it, so a later
                            // non-forced call asks the server again. Only onNext is called here,
                            // never onComplete or onError.
                            observer.onNext(new FZInsFeedBackBean());
                        }

                        @Override
                        public void onSuccess(FZResponse<FZInsFeedBackBean> result) {
                            // A success with no data is replaced by an empty bean, so observers
                            // never receive null.
                            feedBackBean = result.data != null ? result.data : new FZInsFeedBackBean();
                            observer.onNext(feedBackBean);
                        }
                    });
                }
            };
        } else {
            return new Observable<FZInsFeedBackBean>() {
                @Override
                public void subscribeActual(final Observer<? super FZInsFeedBackBean> observer) {
                    // On the non-forced path, a cached bean from any earlier success is emitted
                    // without a request, whichever insId it was loaded for.
                    if (feedBackBean == null) {
                        FZNetBaseSubscription.subscribe(CommonNetManager.getInstance().api.getFeedBackChannelConfig(insId), new FZNetBaseSubscriber<FZResponse<FZInsFeedBackBean>>() {
                            @Override
                            public void onFail(String errorMsg) {
                                observer.onNext(new FZInsFeedBackBean());
                            }

                            @Override
                            public void onSuccess(FZResponse<FZInsFeedBackBean> result) {
                                feedBackBean = result.data != null ? result.data : new FZInsFeedBackBean();
                                observer.onNext(feedBackBean);
                            }
                        });
                    } else {
                        observer.onNext(feedBackBean);
                    }
                }
            };
        }

    }

    /**
     * 是否有任一场景的权限
     */
    public boolean hasPrivilege(String insId, @GradeScene int ...scenes) {
        // An empty or null institution id, or an id with no stored equity, means no privilege.
        if (TextUtils.isEmpty(insId)) {
            return false;
        }
        InstituteEquity equity = getEquity(insId);
        return hasPrivilege(equity, scenes);
    }

    /**
     * Scenes are checked in order and the loop stops at the first granted one, so the result is
     * true if any scene is granted. An unknown scene or an empty list gives false. For example,
     * scenes 10 and 32 with match_free_score "0" and task_pay "1" give false for 10, then true for
     * 32.
     */
    private boolean hasPrivilege(InstituteEquity equity,   @GradeScene int [] scenes) {
        boolean result = false;
        if (equity != null) {
            for (int scene : scenes) {
                switch (scene) {
                    // A flag counts only when it is exactly the string "1", and "0", null or any
                    // other text means not granted.
                    case 0:
                        //分数专用套餐有效
                        result = "1".equals(equity.task_free_score);
                        break;
                    case 1:
                        //VIP套餐专用
                        result = "1".equals(equity.task_vip_free);
                        break;
                    case 10:
                        result = "1".equals(equity.match_free_score);
                        break;
                    case 11:
                        result = "1".equals(equity.match_vip_free);
                        break;
                    case 12:
                        result = "1".equals(equity.match_pay);
                        break;
                    case 30:
                        result = "1".equals(equity.illustration_free_score);
                        break;
                    case 31:
                        result = "1".equals(equity.illustration_vip_see);
                        break;
                    case 32:
                        // Scene 32 is granted when either of these two flags is "1".
                        result = "1".equals(equity.album_cate_free_score) ||
                                "1".equals(equity.task_pay);
                        break;
                    case 20:
                        result = "1".equals(equity.material_free_score);
                        break;
                    default:
                        break;
                }
                // Leaving at the first true keeps a later, ungranted scene from resetting result
                // to false.
                if (result) {
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The app's public page addresses, as the server last sent them.
     */
    public FZPublicUrl getPublicUrl() {
        return publicUrl;
    }

    public void setPublicUrl(FZPublicUrl publicUrl) {
        this.publicUrl = publicUrl;
    }

    /**
     * The institution's feedback settings (the same as {@link #getFeedBackConfig}).
     */
    public Observable<FZInsFeedBackBean> getInsFeedBack(String insId, boolean force) {
        return getFeedBackConfig(insId, force);
    }
}
