/*
 * Contract for the classical-poem screen's presenter: it loads poems, exposes them as whole,
 * filtered and by-tab lists along with their natures and course videos, and takes a selected tag.
 */
package com.fz.module.main.homepages.homepoem;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.module.main.data.bean.HomePoemWrapper;

import java.util.List;

/**
 * desc :      古诗词presenter
 */
public interface HomePoemContract$Presenter extends FZIBasePresenter {
    void loadPoems();

    List<HomePoemWrapper.Child> getAllChildPoems();

    List<HomePoemWrapper.Child> getChildPoems();

    List<HomePoemWrapper.Nature> getNatures();

    List<HomePoemWrapper.Child> getChildPoemsByTab();

    void selectTag(String tag);

    List<FZICourseVideo> getCourseVideos();
}
