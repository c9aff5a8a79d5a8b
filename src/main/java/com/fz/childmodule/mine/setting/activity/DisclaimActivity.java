/*
 * Shows the disclaimer screen by reading the raw disclaimer resource as text and putting it into
 * the layout's TextView when the activity is created.
 */
package com.fz.childmodule.mine.setting.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 免责声明
 */
public class DisclaimActivity extends FZBaseActivity {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Self-reference set in onCreate and used as the Context for reading the raw resource.
   */
  public DisclaimActivity activity;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20001, new Class[]{Bundle.class}, Void.TYPE).isSupported)
      return;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.module_mine_activity_disclaim);
    // Must be assigned before loadData, which passes activity to Utils.readRawResource; otherwise
    // a null Context would be passed there.
    activity = this;
    loadData();
  }

  private void loadData(){
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20002, new Class[0], Void.TYPE).isSupported)
      return;
    final String text = Utils.readRawResource(activity,R.raw.disclaimer);
    final TextView tv = (TextView) findViewById(R.id.txt);
    tv.setText(text);
  }
}
