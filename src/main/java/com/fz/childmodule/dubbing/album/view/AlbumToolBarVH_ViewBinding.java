/*
 * Fills AlbumToolBarVH's two buttons by id from the source view and clears them in unbind. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.fz.childmodule.dubbing.album.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;

public class AlbumToolBarVH_ViewBinding implements Unbinder {

  
  public AlbumToolBarVH target;

  
  @UiThread
  public AlbumToolBarVH_ViewBinding(AlbumToolBarVH target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks that id or the view found is not an ImageView.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    
    AlbumToolBarVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnMore = null;
  }
}
