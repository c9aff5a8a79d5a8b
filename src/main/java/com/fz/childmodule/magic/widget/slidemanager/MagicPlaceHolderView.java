package com.fz.childmodule.magic.widget.slidemanager;

import android.content.Context;
import android.graphics.Color;

import com.fz.lib.childbase.widget.ChildPlaceHolderView;

/**
 * Placeholder with white primary and secondary text; the colours are set after the parent's
 * initView has run.
 */
public class MagicPlaceHolderView extends ChildPlaceHolderView {


    public MagicPlaceHolderView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        primaryTextView.setTextColor(Color.WHITE);
        secondaryTextView.setTextColor(Color.WHITE);
    }
}
