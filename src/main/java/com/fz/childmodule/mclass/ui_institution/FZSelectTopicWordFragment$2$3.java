package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.vh.FZKnowledgeTypeVH;
import com.meituan.robust.ChangeQuickRedirect;

public class FZSelectTopicWordFragment$2$3 implements FZKnowledgeTypeVH.OnChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSelectTopicWordFragment$2 adapter;

    public FZSelectTopicWordFragment$2$3(FZSelectTopicWordFragment$2 adapter) {
        this.adapter = adapter;
    }
}
