package com.fz.childmodule.square.ui.squareHome.hot.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * Describe 动画明星机器人适配
 **/
@Keep
public class AniStarAlbumBean implements IKeep, Serializable {
}
