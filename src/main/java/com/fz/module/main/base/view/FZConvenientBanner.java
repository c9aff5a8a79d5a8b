package com.fz.module.main.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The home page's picture carousel (banner and common advert rows), a ConvenientBanner used from
 * the rows' layouts.
 */
public class FZConvenientBanner<T> extends ConvenientBanner<T> {

    public FZConvenientBanner(Context context) {
        super(context);
    }

    public FZConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
