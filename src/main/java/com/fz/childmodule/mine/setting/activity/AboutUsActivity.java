/*
 * Shows the about-us screen: a fixed title and a long text from string resources, with the text
 * view made scrollable.
 */
package com.fz.childmodule.mine.setting.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 关于我们
 */
public class AboutUsActivity extends FZBaseActivity {

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // If a Robust patch handles onCreate, none of this setup runs, not even super.onCreate.
    if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19989, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.module_mine_activity_about_us);
      TextView tvAboutUs = (TextView) findViewById(R.id.tvAboutUs);
      // ScrollingMovementMethod lets the TextView scroll text taller than its bounds by itself,
      // without an enclosing ScrollView.
      tvAboutUs.setMovementMethod(ScrollingMovementMethod.getInstance());
      // mTvTitle is the title bar view inherited from FZBaseActivity.
      mTvTitle.setText("关于我们");
      tvAboutUs.setText(R.string.module_mine_about_us);
    }
  }
}
