package com.fz.childmodule.magic.widget.slidemanager;

import android.content.Context;
import android.graphics.Color;

import com.fz.lib.childbase.widget.ChildPlaceHolderView;

/**
 * Placeholder with white primary and secondary text; the colours are set after the parent's
 * initViews has run.
 */
public class MagicPlaceHolderView extends ChildPlaceHolderView {


    public MagicPlaceHolderView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        textView.setTextColor(Color.WHITE);
        button.setTextColor(Color.WHITE);
    }
}
