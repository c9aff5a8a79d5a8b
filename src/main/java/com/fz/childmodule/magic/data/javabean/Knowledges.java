/*
 * Response body for one training: its knowledge cards, its exercise questions and the user's star
 * record, fetched by MagicNetApi.getKnowledges.
 */
package com.fz.childmodule.magic.data.javabean;

import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class Knowledges implements IKeep {
    public List<KnowledgeCard> knowledges;
    public ArrayList<QuestBean> exercises;
    public UserTrainRecord userTrain;
}
