/*
 * Wraps the word entries of one knowledge point together with select-all and select-none flags.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZKnowledgePointBean implements IKeep {

    public List<TopicBean.WordBean> mList;
    public boolean isSelectedAll, isSelectedNone;

    public FZKnowledgePointBean(List<TopicBean.WordBean> list) {
        mList = list;
    }
}
