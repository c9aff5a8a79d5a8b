/*
 * Handles a tap on a level choice by hiding the level panel, then telling the presenter to select
 * the level named by the tapped view's tag.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import android.view.View;

public class LevelClickListener implements View.OnClickListener {
    private final CheckPicbookListFragment fragment;

    public LevelClickListener(CheckPicbookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.hideLevelLayout();
        // Each level view must carry a String tag, or this cast throws.
        String tag = (String) v.getTag();
        CheckPicbookListFragment.presenterOf(fragment).setLevelSelected(tag, true);
    }
}
