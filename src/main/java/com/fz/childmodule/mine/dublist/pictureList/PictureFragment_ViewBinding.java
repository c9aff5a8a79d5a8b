/*
 * Binds the fields PictureFragment marks with @BindView to views found in a source view, and
 * clears them again on unbind. Each lookup requires a view with that id and of the given type, and
 * the quoted field name is used in the error when one is not found.
 */
package com.fz.childmodule.mine.dublist.pictureList;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;

public class PictureFragment_ViewBinding implements Unbinder {
  private PictureFragment target;

  @UiThread
  public PictureFragment_ViewBinding(PictureFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'etSearch'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.mRefreshListView, "field 'mRefreshListView'", SwipeRefreshRecyclerView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureFragment target = this.target;
    // Only the first call to unbind clears the fields. Any later call throws, because target is
    // set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.searchBtn = null;
    target.clear = null;
    target.mRefreshListView = null;
    target.delete = null;
  }
}
