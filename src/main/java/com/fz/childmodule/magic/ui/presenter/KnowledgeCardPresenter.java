/*
 * Builds a deck of knowledge cards for one level: subscribe fetches the level's knowledges, keeps
 * the user's training record, repeats the list sixteen times into cards and tags each card with
 * its index in the original list. The view then reads the live deck through getCards, and
 * hasMoreCards and getSingleWordRoots work on that same list together with the sensor data passed
 * in.
 */
package com.fz.childmodule.magic.ui.presenter;

import com.fz.childmodule.magic.data.javabean.KnowledgeCard;
import com.fz.childmodule.magic.data.javabean.Knowledges;
import com.fz.childmodule.magic.data.javabean.UserTrainRecord;
import com.fz.childmodule.magic.net.MagicNetApi;
import com.fz.childmodule.stage.service.data.MagicSensorData;
import com.fz.childmodule.magic.ui.contract.KnowledgeCardContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeCardPresenter extends FZBasePresenter implements KnowledgeCardContract.Presenter{

    private KnowledgeCardContract.View view;
    private int levelId;
    private int stageId;
    /**
     * Size of one copy of the knowledge list, zero until a load succeeds.
     */
    private int knowledgeCount;
    private MagicSensorData sensorData;
    private UserTrainRecord userTrainRecord;

    /**
     * Number of copies of the knowledge list placed in the deck; hasMoreCards also uses it for its
     * limit.
     */
    private final int repeatCount = 16;
    private List<KnowledgeCard> cards = new ArrayList<>();
    private MagicNetApi api;

    public KnowledgeCardPresenter(KnowledgeCardContract.View view, int levelId, int stageId, MagicSensorData sensorData) {
        this.view = view;
        this.view.setPresenter(this);
        this.levelId = levelId;
        this.stageId = stageId;
        this.sensorData = sensorData;
        api = new MagicNetApi();
    }

    @Override
    public void subscribe() {
        super.subscribe();

        view.showLoading();

        Disposable disposable = FZNetBaseSubscription.enqueue(
                api.getKnowledges(levelId+"")
                , new FZNetBaseSubscriber<FZResponse<Knowledges>>() {
                    @Override
                    public void onSuccess(FZResponse<Knowledges> response) {
                        super.onSuccess(response);
                        userTrainRecord = response.data.userTrain;

                        // Clearing first keeps a repeated subscribe from stacking a second deck on
                        // top of the first.
                        cards.clear();
                        knowledgeCount = response.data.knowledges.size();

                        // The copies hold the same card objects, so the deck has 16 times n
                        // entries but only n distinct cards.
                        for (int i = 0; i < repeatCount; i++) {
                            cards.addAll(response.data.knowledges);
                        }

                        for (int i = 0; i < cards.size(); i++) {
                            KnowledgeCard card = cards.get(i);
                            // Because copies share objects, each card ends with its original
                            // index: with 3 knowledges, positions 0, 3 and 6 all get 0. With an
                            // empty list the deck stays empty and the modulo is never reached, so
                            // a zero count causes no division.
                            card.mPosition = i % knowledgeCount;
                            cards.set(i, card);
                        }

                        view.showCards();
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
    public int getLevelId() {
        return levelId;
    }

    @Override
    public int getStageId() {
        return stageId;
    }

    @Override
    public MagicSensorData getSensorData() {
        return sensorData;
    }

    @Override
    public List<KnowledgeCard> getCards() {
        return cards;
    }

    @Override
    public int getKnowledgeCount() {
        return knowledgeCount;
    }

    @Override
    public boolean hasMoreCards() {
        // When is_first_access is 0 the answer is true whatever the deck size.
        if(sensorData.is_first_access == 0){
            return true;
        }

        // The limit is 15n + 1. Right after a load the deck has 16n cards, so n = 3 gives 48 > 46
        // and false, while n = 1 gives 16, not above 16, so true; before any load both are 0 and
        // the result is true.
        if(cards.size() > repeatCount * knowledgeCount - knowledgeCount + 1){
            return false;
        }else{
            return true;
        }
    }

    @Override
    public ArrayList<String> getSingleWordRoots() {
        // Walks the whole repeated deck, so each single-word root appears once per copy, sixteen
        // times after a load.
        ArrayList<String> words = new ArrayList<>();
        for (int i = 0; i < getCards().size(); i++) {
            if(getCards().get(i).is_single_word == 1){
                words.add(getCards().get(i).root_en);
            }
        }
        return words;
    }

    @Override
    public UserTrainRecord getUserTrainRecord() {
        return userTrainRecord;
    }
}
