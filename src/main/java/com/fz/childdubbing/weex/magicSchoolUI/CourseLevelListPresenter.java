/*
 * Loads one checkpoint's level data for a list view and submits finished exercises that arrive
 * over the event bus. subscribe calls refresh, which fetches the level wrapper by checkpoint id
 * and stores it in mLevelWrapper before the view is told to show data. The accessors that read
 * mLevelWrapper assume a load has already succeeded. Every network subscription goes into
 * mSubscriptions. The presenter is registered on the default EventBus only between subscribe and
 * unsubscribe.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.content.Intent;

import com.fz.childdubbing.net.MainModel;
import com.fz.childdubbing.weex.loseWeight.CourseLevelWrapper;
import com.fz.childdubbing.weex.loseWeight.IKnowledgeBean;
import com.fz.childdubbing.weex.loseWeight.MagicReport;
import com.fz.childdubbing.weex.loseWeight.SentencePks;
import com.fz.childdubbing.weex.loseWeight.WordPks;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseLevelListPresenter extends FZBasePresenter implements CourseLevelListContract.Presenter {
    public CourseLevelListContract.View mView;
    public int mCheckPointId;
    public int mLevel;
    public int mCheckPointIndex;
    /**
     * Null until the first refresh succeeds, and replaced whole on each later success.
     */
    public CourseLevelWrapper mLevelWrapper;

    public MainModel mNetApi;

    /**
     * The constructor hands itself to the view through setPresenter, so the view can reach the
     * presenter before subscribe runs.
     */
    public CourseLevelListPresenter(CourseLevelListContract.View mView, int checkPointId, int level, int checkPointIndex) {
        this.mView = mView;
        mView.setPresenter(this);
        mCheckPointId = checkPointId;
        mLevel = level;
        mCheckPointIndex = checkPointIndex;
        mNetApi = new MainModel();

    }

    @Override
    public String getCheckPointId() {
        // Converts the int to its decimal string, so 12 becomes "12". The level and index string
        // getters work the same way.
        return new StringBuilder().append(mCheckPointId).toString();
    }

    @Override
    public String getCheckPointIndex() {
        return new StringBuilder().append(mCheckPointIndex).toString();
    }

    @Override
    public int getCheckPointIndexInt() {
        return mCheckPointIndex;
    }

    @Override
    public CourseLevelWrapper getCourseLevelWrapper() {
        return mLevelWrapper;
    }

    @Override
    public List<IKnowledgeBean> getKnowledgeBeanList() {
        // Both beans read mLevelWrapper each time a getter is called rather than copying the
        // lists, so after a later refresh they return the new data. Type 1 carries only words and
        // type 2 only sentences; the other list getter returns null.
        IKnowledgeBean word = new IKnowledgeBean() {
            @Override
            public List<WordPks> getWordList() {
                return mLevelWrapper.checkpoint.word_kps;
            }

            @Override
            public List<SentencePks> getSentenceList() {
                return null;
            }

            @Override
            public int getType() {
                return 1;
            }
        };

        IKnowledgeBean sentence = new IKnowledgeBean() {
            @Override
            public List<SentencePks> getSentenceList() {
                return mLevelWrapper.checkpoint.sentence_kps;
            }

            @Override
            public int getType() {
                return 2;
            }

            @Override
            public List<WordPks> getWordList() {
                return null;
            }
        };
        // A bean is added only when its list is non-empty, so the result has zero, one or two
        // entries, with words before sentences.
        List<IKnowledgeBean> list = new ArrayList<>();
        if(!Utils.isListEmpty(mLevelWrapper.checkpoint.word_kps)){
            list.add(word);
        }
        if(!Utils.isListEmpty(mLevelWrapper.checkpoint.sentence_kps)){
            list.add(sentence);
        }
        return list;
    }

    @Override
    public String getLevel() {
        return new StringBuilder().append(mLevel).toString();
    }

    // Index of the first train not yet passed, 0 if all are passed
    @Override
    public int getStudyingIndex() {
        int studyingIndex = 0;
        // For example, is_pass values 1, 1, 0, 1 give 2. An empty train list also gives 0.
        for (int i = 0; i < mLevelWrapper.trains.size(); i++) {
            int isPass = mLevelWrapper.trains.get(i).is_pass;
            if (isPass != 1) {
                studyingIndex = i;
                break;
            }
        }
        return studyingIndex;
    }

    /**
     * Runs on a background thread and only fires while the presenter is registered, between
     * subscribe and unsubscribe.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onGetMagicExtra(final MagicExtra magicExtra) {

        Disposable disposable = FZNetBaseSubscription.subscribe(
                mNetApi.handInTrainExercise(magicExtra),
                new FZNetBaseSubscriber<FZResponse<MagicReport>>() {

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }

                    @Override
                    public void onSuccess(FZResponse<MagicReport> t) {
                        super.onSuccess(t);
                        // On success the broadcast goes out first, then refresh reloads the level
                        // list, then the report screen opens.
                        mView.getContext().sendBroadcast(new Intent("MagicServiceConstantsACTION.TRANS.COMPLETED"));
                        CourseLevelListPresenter.this.refresh();
                        // The star total is the sum of the three star fields; for example, 1 + 2 +
                        // 0 gives 3.
                        int star = magicExtra.starAlpha + magicExtra.starBeta + magicExtra.starGamma;
                        MagicReportActivity.createJump(mView.getContext(), magicExtra, t.data, star, "学习过程之配音预览").jump();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }
        );

        mSubscriptions.add(disposable);
    }

    @Override
    public void refresh() {
        // Loading shows before the request. Either onFail or the throwable consumer moves the view
        // to error, and a success stores the data before showData so the getters can read it.
        mView.showLoading();

        Disposable disposable = FZNetBaseSubscription.subscribe(
                mNetApi.getOfficialContestList(mCheckPointId),
                new FZNetBaseSubscriber<FZResponse<CourseLevelWrapper>>() {

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        mView.showError();
                    }

                    @Override
                    public void onSuccess(FZResponse<CourseLevelWrapper> t) {
                        super.onSuccess(t);
                        mLevelWrapper = t.data;
                        mView.showData();

                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showError();
                    }
                }
        );

        mSubscriptions.add(disposable);
    }

    @Override
    public void subscribe() {
        super.subscribe();

        refresh();

        // The isRegistered check stops a repeated subscribe from registering twice, which EventBus
        // rejects.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unsubscribe() {
        // Unregistering first stops new events from starting a hand-in once subscriptions are
        // released.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        super.unsubscribe();
    }
}
