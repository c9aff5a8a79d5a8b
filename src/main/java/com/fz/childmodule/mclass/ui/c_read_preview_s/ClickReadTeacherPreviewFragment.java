/*
 * Teacher variant of the preview fragment that hides the bottom bar and shows an auto-play button
 * instead. newInstance() builds the fragment together with a ClickReadTeacherPreviewPresenter,
 * which attaches itself to the fragment. Once the book is rendered, playback starts from the first
 * page and the button label is switched, and it is switched back in onPause().
 */
package com.fz.childmodule.mclass.ui.c_read_preview_s;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;

public class ClickReadTeacherPreviewFragment extends ClickReadPreviewFragment {


    public static ClickReadTeacherPreviewFragment newInstance(
            FZCollationData.BookBean book,
            FZClickReadBookInfo bookInfo,
            String cata_id,
            String[] pageIds,
            String audioUrl) {
        ClickReadTeacherPreviewFragment fragment = new ClickReadTeacherPreviewFragment();
        // The presenter is not kept here; its base constructor calls setPresenter on the fragment
        // to link the two.
        new ClickReadTeacherPreviewPresenter(fragment, book, bookInfo, cata_id, pageIds, audioUrl);
        return fragment;
    }

    @Override
    public void renderBook() {
        super.renderBook();
        // renderBook() is called from the presenter's success path after getPages(), so pages is
        // already set when playFromPage() reads it.
        mPresenter.playFromPage(0);
        teacherAutoPlayButton.setText("结束自动播放");
    }

    @Override
    public void onPause() {
        super.onPause();
        teacherAutoPlayButton.setText("开始自动播放");
    }

    @Override
    protected void updateBottomBar() {
        bottomLayout.setVisibility(View.GONE);
        teacherAutoPlayButton.setVisibility(View.VISIBLE);
    }
}
