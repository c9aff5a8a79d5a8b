/*
 * Sentence-pattern variant of the word-selection fragment. It reuses FZSelectTopicWordFragment's
 * screen but is created with FZSelectTopicSentencePresenter and reports topic type 2. newInstance
 * hands the keyword list, earlier word exercises and exercise-type entries to that presenter.
 * initViews lets the parent build the list first, then renames its select-all header.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.TopicBean;
import com.fz.childmodule.mclass.data.bean.TopicExerciseTypeBean;
import com.fz.childmodule.mclass.ui_institution.presenter.FZSelectTopicSentencePresenter;
import com.fz.childmodule.mclass.ui_institution.presenter.FZSelectTopicWordPresenter;
import com.fz.lib.childbase.data.javabean.PublishExerciseInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Function: 选择句型
 */
public class FZSelectTopicSentenceFragment extends FZSelectTopicWordFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZSelectTopicSentenceFragment newInstance(List<TopicBean.WordBean> keywordList,
                                                            List<PublishExerciseInfo.WordExercise> oldWordExercises, List<TopicExerciseTypeBean> topicAdapters) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keywordList, oldWordExercises, topicAdapters}, null,
                changeQuickRedirect, true, 14656, new Class[]{List.class, List.class, List.class},
                FZSelectTopicSentenceFragment.class);
        if (result.isSupported) {
            return (FZSelectTopicSentenceFragment) result.result;
        }
        FZSelectTopicSentenceFragment fragment = new FZSelectTopicSentenceFragment();
        // The presenter receives the fragment and all three lists, and the created presenter is
        // not kept here.
        new FZSelectTopicSentencePresenter(fragment, keywordList, oldWordExercises, topicAdapters);
        return fragment;
    }

    /**
     * mPresenter is cast to FZSelectTopicWordPresenter, so the sentence presenter must be of that
     * type, or the title assignment throws ClassCastException.
     */
    @Override
    public void initViews(View view) {
        // When a hot-patch replacement is registered, the parent's setup and the title change are
        // both skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14657, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The parent builds the list, whose first row is the select-all header of the sentences;
        // its title is set after super.initViews.
        super.initViews(view);
        ((FZSelectTopicWordPresenter) mPresenter).wordSelectAll.titile = "句型";
    }

    /**
     * Overrides the parent's getTopicType with the constant 2 for every instance, independent of
     * any input.
     */
    @Override
    public int getTopicType() {
        return 2;
    }

}
