/*
 * Success callback for subtitle parsing: links explanations to subtitles, fills the presenter's
 * list, notifies the subclass, then starts the audio download with the course URL.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import com.fz.childmodule.dubbing.dub.model.DubbingAnalysis;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.lib.logger.FZLogger;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AbsDubPresenter$3 implements Consumer<List<DubbingSrt>> {
    public final AbsDubPresenter presenter;

    public AbsDubPresenter$3(final AbsDubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final List<DubbingSrt> dubbingSrts) throws Exception {
        List<DubbingAnalysis> explain = presenter.courseDetail.explain;
        // 按序号把讲解挂到对应的字幕上
        if (dubbingSrts != null && explain != null) {
            for (int i = 0; i < dubbingSrts.size(); i++) {
                for (DubbingAnalysis analysis : explain) {
                    FZLogger.debug("DubModel", analysis.sort);
                    String sort = analysis.sort;
                    // sort is 1-based while i is 0-based, so an explanation with sort "3" goes to
                    // the subtitle at index 2; the break keeps only the first match per subtitle,
                    // and a non-numeric sort makes parseInt throw.
                    if (sort != null && Integer.parseInt(sort) == i + 1) {
                        dubbingSrts.get(i).analysis = analysis;
                        break;
                    }
                }
            }
        }
        presenter.fillDubbingSrts(dubbingSrts);
        FZLogger.error(FZLogger.loganTag(presenter.TAG), "字幕解析完成");
        presenter.onDubbingSrtsLoaded(presenter.dubbingSrts);
        presenter.downloadAudio(false);
    }
}
