/*
 * Connects FZReleaseTaskActivity's view fields and click handler to a view tree, and undoes that
 * on unbind. The constructor looks up nine views by id and assigns them to the activity's fields,
 * then routes clicks on the release button and both time layouts to the activity's onClick. unbind
 * may run only once; it nulls the fields and detaches the three click listeners.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.widget.FZNoScrollGridView;
import com.fz.lib.childbase.widget.FZNoScrollListView;

public class FZReleaseTaskActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private FZReleaseTaskActivity target;

  /**
   * These three views are kept only so that unbind can detach their listeners.
   */
  private View viewTextRelease;

  private View viewLayoutStartTime;

  private View viewLayoutEndTime;

  @UiThread
  public FZReleaseTaskActivity_ViewBinding(final FZReleaseTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing or the view
    // has the wrong type.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
    target.textSelectNum = Utils.findRequiredViewAsType(source, R.id.textSelectNum, "field 'textSelectNum'", TextView.class);
    target.gridViewCourses = Utils.findRequiredViewAsType(source, R.id.gridViewCourses, "field 'gridViewCourses'", FZNoScrollGridView.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.textStartTime, "field 'textStartTime'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.textEndTime, "field 'textEndTime'", TextView.class);
    target.listViewClazz = Utils.findRequiredViewAsType(source, R.id.listViewClazz, "field 'listViewClazz'", FZNoScrollListView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.editDesc, "field 'editDesc'", EditText.class);
    target.textDescNum = Utils.findRequiredViewAsType(source, R.id.textDescNum, "field 'textDescNum'", TextView.class);
    // The release button is looked up once and serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.textRelease, "field 'textRelease' and method 'onClick'");
    target.textRelease = Utils.castView(view, R.id.textRelease, "field 'textRelease'", TextView.class);
    viewTextRelease = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two time layouts have no fields; they are bound for click handling only.
    view = Utils.findRequiredView(source, R.id.layoutStartTime, "method 'onClick'");
    viewLayoutStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEndTime, "method 'onClick'");
    viewLayoutEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZReleaseTaskActivity target = this.target;
    // A second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.textSelectNum = null;
    target.gridViewCourses = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.listViewClazz = null;
    target.editDesc = null;
    target.textDescNum = null;
    target.textRelease = null;

    viewTextRelease.setOnClickListener(null);
    viewTextRelease = null;
    viewLayoutStartTime.setOnClickListener(null);
    viewLayoutStartTime = null;
    viewLayoutEndTime.setOnClickListener(null);
    viewLayoutEndTime = null;
  }
}
