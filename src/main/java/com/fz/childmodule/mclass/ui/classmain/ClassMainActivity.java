package com.fz.childmodule.mclass.ui.classmain;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * The class zone (ClassMainFragment) as a screen of its own, without the activity toolbar: the
 * fragment's pages bring their own titles.
 */
public class ClassMainActivity extends FZBaseFragmentActivity {
    private static final String KEY_CLASS_ID = "key_class_id";

    public static OriginJump createJump(Context context, String classId) {
        return new OriginJump(context, ClassMainActivity.class).putExtra(KEY_CLASS_ID, classId);
    }

    @Override
    public Fragment createFragment() {
        return ClassMainFragment.newInstance(getIntent().getStringExtra(KEY_CLASS_ID));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
    }
}
