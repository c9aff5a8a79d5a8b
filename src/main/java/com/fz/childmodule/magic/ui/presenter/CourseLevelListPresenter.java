/*
 * Drives the course level list: subscribe loads the level data for the course and registers on the
 * default EventBus, and unsubscribe removes that registration. A successful load keeps the
 * CourseLevelWrapper that getLevelWrapper and getKnowledgeList read, and each network call's
 * Disposable goes into the inherited mSubscriptions. When a MagicExtra event arrives, the
 * presenter requests a report, then broadcasts completion, reloads the levels and opens the report
 * screen. The three ids are kept as ints and handed out as strings.
 */
package com.fz.childmodule.magic.ui.presenter;

import android.content.Intent;

import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.magic.data.javabean.CourseLevelWrapper;
import com.fz.childmodule.magic.data.javabean.MagicReport;
import com.fz.childmodule.magic.data.javabean.SentencePks;
import com.fz.childmodule.magic.data.javabean.WordPks;
import com.fz.childmodule.magic.data.javaimpl.IKnowledgeBean;
import com.fz.childmodule.magic.net.MagicNetApi;
import com.fz.childmodule.magic.ui.MagicReportActivity;
import com.fz.childmodule.magic.ui.contract.CourseLevelListContract;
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

    private int stageId;
    private int courseId;
    private int levelId;
    private CourseLevelListContract.View view;
    /**
     * Null until the first successful loadCourseLevel, and replaced on each later success, for
     * example the reload after a report event.
     */
    private CourseLevelWrapper levelWrapper;

    private MagicNetApi api;
    /**
     * Registers itself with the view at once, so the view can reach the presenter before subscribe
     * runs.
     */
    public CourseLevelListPresenter(CourseLevelListContract.View view, int courseId, int stageId, int levelId) {
        this.view = view;
        this.view.setPresenter(this);
        this.courseId = courseId;
        this.stageId = stageId;
        this.levelId = levelId;
        api = new MagicNetApi();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadCourseLevel();

        // The isRegistered check skips a second register on repeated subscribe calls, which
        // EventBus would reject with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unsubscribe() {
        // Guarded the same way, so calling unsubscribe twice or without a prior subscribe does not
        // unregister an unknown subscriber.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.unsubscribe();
    }

    @Override
    public void loadCourseLevel() {
        // Loading is shown first; the server's answer then moves the view to content, while both a
        // failure message and a thrown error lead to showError.
        view.showLoading();
        Disposable disposable = FZNetBaseSubscription.enqueue(
                api.getCourseLevels(courseId)
                , new FZNetBaseSubscriber<FZResponse<CourseLevelWrapper>>() {
                    @Override
                    public void onSuccess(FZResponse<CourseLevelWrapper> response) {
                        super.onSuccess(response);
                        levelWrapper = response.data;
                        view.showContent();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                        view.showError();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showError();
                    }
                });

        mSubscriptions.add(disposable);
    }

    @Override
    public String getStageId() {
        // Concatenating with an empty string gives the int's decimal text, so 12 becomes "12".
        return stageId + "";
    }

    @Override
    public String getCourseId() {
        return courseId + "";
    }

    @Override
    public String getLevelId() {
        return levelId + "";
    }

    @Override
    public CourseLevelWrapper getLevelWrapper() {
        return levelWrapper;
    }

    @Override
    public List<IKnowledgeBean> getKnowledgeList() {

        // Both beans read levelWrapper when their getters are called, not when they are created,
        // so they follow later reloads; this method itself dereferences levelWrapper.checkpoint
        // and so needs a completed load.
        final IKnowledgeBean wordKnowledge = new IKnowledgeBean() {
            @Override
            public List<WordPks> getWordList() {
                return levelWrapper.checkpoint.word_kps;
            }

            @Override
            public List<SentencePks> getSentenceList() {
                return null;
            }

            @Override
            public int getType() {
                // Type 1 marks the word group, whose sentence list is null.
                return 1;
            }
        };

        final IKnowledgeBean sentenceKnowledge = new IKnowledgeBean() {
            @Override
            public List<SentencePks> getSentenceList() {
                return levelWrapper.checkpoint.sentence_kps;
            }

            @Override
            public int getType() {
                // Type 2 marks the sentence group, whose word list is null.
                return 2;
            }

            @Override
            public List<WordPks> getWordList() {
                return null;
            }
        };

        // Only non-empty groups are added, words before sentences, so the result has zero, one or
        // two entries; a level with only sentences yields just the type 2 bean.
        List<IKnowledgeBean> knowledgeBeanList = new ArrayList<>();
        if(!Utils.isEmpty(levelWrapper.checkpoint.word_kps)) {
            knowledgeBeanList.add(wordKnowledge);
        }

        if(!Utils.isEmpty(levelWrapper.checkpoint.sentence_kps)) {
            knowledgeBeanList.add(sentenceKnowledge);
        }

        return knowledgeBeanList;
    }

    /**
     * In BACKGROUND mode an event posted from the main thread is handled on an EventBus background
     * thread, otherwise on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onGetMagicExtra(final MagicExtra magicExtra) {
        Disposable disposable = FZNetBaseSubscription.enqueue(
                api.getMagicReport(magicExtra)
                , new FZNetBaseSubscriber<FZResponse<MagicReport>>() {
                    @Override
                    public void onSuccess(FZResponse<MagicReport> response) {
                        super.onSuccess(response);
                        // The completion broadcast goes out before the level list is reloaded and
                        // before the report screen opens.
                        view.getContext().sendBroadcast(new Intent("MagicServiceConstantsACTION.TRANS.COMPLETED"));
                        loadCourseLevel();
                        // The star total is the sum of the three counts, so 3, 2 and 1 stars pass
                        // 6 to the report.
                        int total = magicExtra.starAlpha + magicExtra.starBeta + magicExtra.starGamma;
                        MagicReportActivity.createIntent(view.getContext(),
                                magicExtra,
                                response.data,
                                total,
                                "学习过程之配音预览")
                                .start();

                    }

                    // A failed or erroring report request runs only the base subscriber handling
                    // and leaves the view unchanged.
                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        mSubscriptions.add(disposable);
    }

}
