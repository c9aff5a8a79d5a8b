package com.fz.lib.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.childbase.R;
import com.fz.lib.ui.view.SimpleToolbar;

/**
 * Screen with a simple title bar (backButton) above one fragment from
 * {@link #createFragment()}; after super.onCreate the fragment is in {@link #fragment}. The
 * screen's title shows in the title bar.
 */
public abstract class SimpleFragmentActivity extends BaseActivity {
    public BackButton backButton;
    public BaseFragment fragment;

    /**
     * Title bar whose left button goes back in the activity it is bound to.
     */
    public static class BackButton extends SimpleToolbar {
        public BackButton(Context context) {
            super(context);
        }

        public void init(final Activity activity) {
            setBaseOnClickListener(new BaseOnClickListener() {
                @Override
                public void onLeftClick(View view) {
                    activity.onBackPressed();
                }

                @Override
                public void onRightClick(View view) {
                }
            });
            if (activity.getTitle() != null) {
                setTitleText(activity.getTitle().toString());
            }
        }

        public void bindActivity(Activity activity) {
            init(activity);
        }
    }

    public abstract BaseFragment createFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        backButton = new BackButton(this);
        backButton.init(this);
        root.addView(backButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.layout_content);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // After a re-creation the fragment manager has restored the fragment already.
        fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (fragment == null) {
            fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.layout_content, fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (backButton != null) {
            backButton.setTitleText(title == null ? "" : title.toString());
        }
    }
}
