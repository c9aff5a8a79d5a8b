/*
 * Wraps the home banner's slider list with a visibility flag, and extends
 * OnItemExposeListener.BaseExposeItem so it can stand in that list type.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.List;

/**
 * Description 首页banner
 */

public class HomeBannerWrapper extends OnItemExposeListener.BaseExposeItem implements IKeep {
    public List<FZHomeWrapper.Slider> slider;
    public boolean isVisible;
}
