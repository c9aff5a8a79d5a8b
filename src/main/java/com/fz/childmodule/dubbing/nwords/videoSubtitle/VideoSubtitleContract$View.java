/*
 * List view for this presenter that can also show a header and be told loading is complete.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataContract$View;

public interface VideoSubtitleContract$View extends FZListDataContract$View<VideoSubtitleContract$Presenter> {
    void showHead(VideoSubtitleHead head);

    void onLoadComplete();
}
