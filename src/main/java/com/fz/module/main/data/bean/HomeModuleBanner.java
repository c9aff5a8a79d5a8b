/*
 * Holds the single banners of a home banner module.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class HomeModuleBanner implements IKeep {
    public List<HomeBannerSingle> bannerList;
}
