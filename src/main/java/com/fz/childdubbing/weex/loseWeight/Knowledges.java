/*
 * Groups the data of a knowledge page: the knowledge cards, the user's training record with its
 * star counts, and the exercise questions.
 */
package com.fz.childdubbing.weex.loseWeight;

import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class Knowledges implements IKeep {
    public List<KnowledgeCard> knowledges;
    public UserTrainRecord userTrain;
    public ArrayList<QuestBean> exercises;
}
