/*
 * Fragment whose screen is only the layout from getContentId; initView does nothing, so no views
 * are looked up or wired.
 */
package com.fz.childmodule.stage.question.word_4;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.meituan.robust.ChangeQuickRedirect;

public class WordClassifyFragment  extends ToolbarFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WordClassifyFragment() {
    }
    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_word_classify;
    }

    @Override
    public void initView() {

    }

}
