// Stand-in for com.zhy.view.flowlayout.TagView: the frame TagFlowLayout wraps around each tag's view.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.widget.FrameLayout;

public class TagView extends FrameLayout {

    public TagView(Context context) {
        super(context);
    }
}
