/*
 * Combines the three parallel review responses inside the zip. It copies the unmastered words and
 * the error word into the presenter and passes the study-report response on, so
 * ReviewReportSubscriber can read those fields afterwards.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.functions.Function3;

import java.util.List;

public class ReviewReportCombineFunction implements Function3<FZResponse<List<FZUnHolderWordInfo>>, FZResponse<InsStudyReport>, FZResponse<FZErrorWord>, FZResponse<InsStudyReport>> {
    public final FZReviewStudentTaskPresenter presenter;

    public ReviewReportCombineFunction(FZReviewStudentTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public FZResponse<InsStudyReport> apply(FZResponse<List<FZUnHolderWordInfo>> first,
                                            FZResponse<InsStudyReport> second,
                                            FZResponse<FZErrorWord> third) throws Exception {
        //查单词
        if (!Utils.isListEmpty(first.data)) {
            // The old words are replaced only when the response has some, so an empty or null list
            // keeps the previous words.
            presenter.wordList.clear();
            presenter.wordList.addAll(first.data);
        }
        //查短句
        presenter.errorWord = third.data;
        // Only the report response continues downstream to ReviewReportSubscriber.
        return second;
    }
}
