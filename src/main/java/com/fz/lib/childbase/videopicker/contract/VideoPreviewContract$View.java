/*
 * Preview view interface; it adds nothing beyond FZIBaseView bound to the preview presenter.
 */
package com.fz.lib.childbase.videopicker.contract;

import com.fz.lib.childbase.FZIBaseView;

public interface VideoPreviewContract$View extends FZIBaseView<VideoPreviewContract$Presenter> {
}
