/*
 * Hosts PersonResolveFragment in a single-fragment screen, carrying a PersonResolve from the
 * caller through the Intent extra "resolve_data". start packs the data, initData reads it back and
 * createFragment hands it to the fragment, so if createFragment ran before initData the fragment
 * would receive null.
 */
package com.fz.childmodule.stage.resolve.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZSystemBarUtils;

public class PersonResolveActivity extends SingleFragmentActivity {

    public PersonResolve resolveData;

    public static void start(Context context, PersonResolve person) {
        Intent intent = new Intent(context, PersonResolveActivity.class);
        intent.putExtra("resolve_data",person);
        context.startActivity(intent);
    }

    @Override
    public BaseFragment createFragment() {
        return new PersonResolveFragment(resolveData);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // A missing extra leaves resolveData null, and the fragment then hides its audio card.
            resolveData = (PersonResolve) getIntent().getSerializableExtra("resolve_data");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar icons on a white bar keep the icons readable against the white
        // background.
        FZSystemBarUtils.setStatusBarDarkFont(this);
        FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0f);

    }
}
