/*
 * Cover-image and pause controls that the whole-dubbing view hands out through getVHController.
 */
package com.fz.childmodule.dubbing.ui.contract;

public interface DubWholeContract$VHCtroller {
    void setCoverVisible(boolean isVisible);
    void pause();
    void showCover( String imageUrl);
    void hideCover();
}
