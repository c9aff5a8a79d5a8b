/*
 * Loads a lesson's knowledge cards for the fragment and holds the data its clicks and bindings
 * read. subscribe requests the train detail by train id. On success it stores the user train
 * record, repeats the card list mMulti times, stamps each entry with its original index and calls
 * showData; a failure or a thrown error calls showError instead. The getters, isRetry and
 * getWordList all read this state, so they give meaningful values only after a successful load.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import app.util.CommonHelper;

import com.fz.childdubbing.net.MainModel;
import com.fz.childdubbing.weex.loseWeight.KnowledgeCard;
import com.fz.childdubbing.weex.loseWeight.Knowledges;
import com.fz.childdubbing.weex.loseWeight.UserTrainRecord;
import com.fz.childmodule.stage.service.data.MagicSensorData;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeCardPresenter extends FZBasePresenter implements KnowledgeCardContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public KnowledgeCardContract.View mView;
    public MainModel mNetApi;
    public int mTransId;
    public int mCourseId;
    /**
     * The adapter and the swipe callback hold this same list object, which is why it is cleared
     * and refilled in place rather than replaced.
     */
    public List<KnowledgeCard> mListData = new ArrayList<>();
    public UserTrainRecord mUserTrainRecord;
    /**
     * Number of distinct cards in the last response; it stays 0 until a load succeeds.
     */
    public int mRealLength;
    public final int mMulti = 16;
    public MagicSensorData mSensorData;

    /**
     * Registers itself with the view, so the fragment's mPresenter refers to this object.
     */
    public KnowledgeCardPresenter(KnowledgeCardContract.View view, int transId, int courseId, MagicSensorData sensorData) {
        mView = view;
        mView.setPresenter(this);
        this.mTransId = transId;
        this.mCourseId = courseId;
        this.mSensorData = sensorData;
        mNetApi = new MainModel();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        mView.showLoading();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mNetApi.getTrainDetail(CommonHelper.newBuilderOf("").append(mTransId).toString()), new FZNetBaseSubscriber<FZResponse<Knowledges>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<Knowledges> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 930, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                mUserTrainRecord = response.data.userTrain;
                mListData.clear();
                mRealLength = response.data.knowledges.size();
                // repeat the cards so the stack can be swiped through several rounds
                for (int i = 0; i < mMulti; i++) {
                    mListData.addAll(response.data.knowledges);
                }
                // Every copy in the list is the same object as its original, and i % mRealLength
                // gives the same value for each copy, so each card's mPosition ends as its
                // original index. With 3 cards, indexes 0, 3, 6 and so on all set mPosition 0. An
                // empty response leaves the list empty, so the loop body and its modulo by zero
                // never run.
                for (int i = 0; i < mListData.size(); i++) {
                    KnowledgeCard temp = mListData.get(i);
                    temp.mPosition = i % mRealLength;
                    mListData.set(i, temp);
                }
                mView.showData();
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 931, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                mView.showError();
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // An error thrown on the stream ends the same way as a failed response.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 932, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                mView.showError();
            }
        }));
    }

    @Override
    public int getCourseId() {
        return mCourseId;
    }

    @Override
    public UserTrainRecord getUserTrainRecord() {
        return mUserTrainRecord;
    }

    @Override
    public int getTransId() {
        return mTransId;
    }

    @Override
    public List<KnowledgeCard> getListData() {
        return mListData;
    }

    @Override
    public MagicSensorData getMagicSensorData() {
        return mSensorData;
    }

    @Override
    public int getRealLength() {
        return mRealLength;
    }

    /**
     * True when is_first_access is 0, or when the list holds at most mRealLength × 15 + 1 entries.
     * With 3 cards the threshold is 46 and a fresh load holds 48, so on a first access this stays
     * false until the list loses at least 2 entries. An empty response gives 0 ≤ 1, so it returns
     * true. mSensorData must be non-null.
     */
    @Override
    public boolean isRetry() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 928, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return mSensorData.is_first_access == 0 || mListData.size() <= (mRealLength * mMulti) - mRealLength + 1 ? true : false;
    }

    /**
     * Collects root_en from each entry with is_single_word 1 across the repeated list, so each
     * word appears mMulti times, in list order.
     */
    @Override
    public ArrayList<String> getWordList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 929, new Class[0], ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList<String> wordList = new ArrayList<>();
        for (int i = 0; i < getListData().size(); i++) {
            if (getListData().get(i).is_single_word == 1) {
                wordList.add(getListData().get(i).root_en);
            }
        }
        return wordList;
    }

}
