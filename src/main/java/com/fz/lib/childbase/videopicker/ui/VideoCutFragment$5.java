/*
 * Picks the output of the fragment's next step, running on the io thread. With a valid selection
 * it clips the source video between the presenter's start and end times into the cut output path
 * and emits whatever the clip observable emits. Without one it emits the source path unchanged, so
 * an uncut video comes back as it was.
 */
package com.fz.lib.childbase.videopicker.ui;

import com.fz.lib.childbase.utils.VideoClipUtils;
import com.fz.lib.childbase.videopicker.contract.VideoCutContract$Presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class VideoCutFragment$5 implements Function<Boolean, ObservableSource<String>> {
    public final VideoCutFragment fragment;

    public VideoCutFragment$5(VideoCutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ObservableSource<String> apply(Boolean hasSelectRange) throws Exception {
        if (hasSelectRange) {
            return VideoClipUtils.clip(((VideoCutContract$Presenter) VideoCutFragment.getCutPresenter(fragment)).getSourcePath(),
                    ((VideoCutContract$Presenter) VideoCutFragment.getCutPresenter(fragment)).getCutOutputPath(),
                    ((VideoCutContract$Presenter) VideoCutFragment.getCutPresenter(fragment)).getStartTimeMs(),
                    ((VideoCutContract$Presenter) VideoCutFragment.getCutPresenter(fragment)).getEndTimeMs());
        } else {
            return Observable.just(((VideoCutContract$Presenter) VideoCutFragment.getPlayPresenter(fragment)).getSourcePath());
        }
    }
}
