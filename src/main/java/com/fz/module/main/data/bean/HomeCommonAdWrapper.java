/*
 * Holds the common advert sliders plus a visibility flag, extending
 * OnItemExposeListener.BaseExposeItem like the banner wrapper.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.List;

public class HomeCommonAdWrapper extends OnItemExposeListener.BaseExposeItem implements IKeep {
    public List<FZHomeWrapper.Slider> common_ad;
    public boolean isVisible;
}
