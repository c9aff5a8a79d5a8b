/*
 * A sentence-section presenter that reuses the behaviour of FZSelectTopicWordPresenter unchanged,
 * with sentences passed in where that class expects words.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.TopicBean;
import com.fz.childmodule.mclass.data.bean.TopicExerciseTypeBean;
import com.fz.childmodule.mclass.ui_institution.contract.FZSelectTopicWordContract;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;

import java.util.List;

public class FZSelectTopicSentencePresenter extends FZSelectTopicWordPresenter{

    /**
     * The sentences are stored in the parent's words field, so every word method works on them.
     */
    public FZSelectTopicSentencePresenter(FZSelectTopicWordContract.View view, List<TopicBean.WordBean> sentences, List<PublishExerciseInfo.WordExercise> exerciseBeans, List<TopicExerciseTypeBean> mSelectTypes){
        super(view, sentences, exerciseBeans, mSelectTypes);
    }
}
