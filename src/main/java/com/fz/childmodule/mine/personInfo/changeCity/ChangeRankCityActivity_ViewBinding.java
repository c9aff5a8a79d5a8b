/*
 * ButterKnife view binding for ChangeRankCityActivity. The constructor finds six required views by
 * id in the source view and writes them into the activity's fields, and each lookup fails if its
 * view is missing or of the wrong type. unbind clears this.target first, then nulls the same
 * fields, so a second call throws.
 */
package com.fz.childmodule.mine.personInfo.changeCity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChangeRankCityActivity_ViewBinding implements Unbinder {
  public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  public ChangeRankCityActivity target;

  @UiThread
  public ChangeRankCityActivity_ViewBinding(ChangeRankCityActivity target, View source) {
    this.target = target;

    target.tvTextSearch = Utils.findRequiredViewAsType(source, R.id.text_search_group, "field 'tvTextSearch'", TextView.class);
    target.vIcoSearch = Utils.findRequiredView(source, R.id.ico_search, "field 'vIcoSearch'");
    target.clearSearch = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'clearSearch'", ImageButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_group, "field 'etSearch'", EditText.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.list, "field 'lvCity'", ListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", Sidebar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19301, new Class[0], Void.TYPE).isSupported) {
          return;
      }
    ChangeRankCityActivity target = this.target;
    // The target being null means unbind already ran, so a repeated call fails with an exception
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextSearch = null;
    target.vIcoSearch = null;
    target.clearSearch = null;
    target.etSearch = null;
    target.lvCity = null;
    target.sidebar = null;
  }
}
