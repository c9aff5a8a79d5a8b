/*
 * Connects NewWordsSettingFragment to its inflated layout. The constructor finds each required
 * view, stores it in the fragment's public fields, and routes clicks on the four count labels and
 * the save view to onViewClicked. It keeps its own references to the five clickable views so
 * unbind can remove their listeners after the fragment's fields are cleared. target becomes null
 * once unbound, and that is how a repeat unbind is detected.
 */
package com.fz.childmodule.dubbing.nwords;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;

public class NewWordsSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  public NewWordsSettingFragment target;

  /**
   * Clickable views are held here, apart from the fragment's fields, so their listeners can still
   * be removed after those fields are nulled.
   */
  public View viewWordOne;

  public View viewWordTwo;

  public View viewWordThree;

  public View viewWordFour;

  public View viewSetting;

  @UiThread
  public NewWordsSettingFragment_ViewBinding(final NewWordsSettingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife raises an exception naming the field if the id is
    // missing or the view has the wrong type.
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbMid = Utils.findRequiredViewAsType(source, R.id.rb_mid, "field 'rbMid'", RadioButton.class);
    target.rbHigh = Utils.findRequiredViewAsType(source, R.id.rb_high, "field 'rbHigh'", RadioButton.class);
    target.rbAddWord = Utils.findRequiredViewAsType(source, R.id.rb_add_word, "field 'rbAddWord'", RadioGroup.class);
    target.cbCount = Utils.findRequiredViewAsType(source, R.id.cb_count, "field 'cbCount'", CheckBox.class);
    target.cbScore = Utils.findRequiredViewAsType(source, R.id.cb_score, "field 'cbScore'", CheckBox.class);
    // The view is found first and cast in a separate step because the same view is needed both for
    // the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_word_one, "field 'tvWordOne' and method 'onViewClicked'");
    target.tvWordOne = Utils.castView(view, R.id.tv_word_one, "field 'tvWordOne'", TextView.class);
    viewWordOne = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_two, "field 'tvWordTwo' and method 'onViewClicked'");
    target.tvWordTwo = Utils.castView(view, R.id.tv_word_two, "field 'tvWordTwo'", TextView.class);
    viewWordTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_three, "field 'tvWordThree' and method 'onViewClicked'");
    target.tvWordThree = Utils.castView(view, R.id.tv_word_three, "field 'tvWordThree'", TextView.class);
    viewWordThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_word_four, "field 'tvWordFour' and method 'onViewClicked'");
    target.tvWordFour = Utils.castView(view, R.id.tv_word_four, "field 'tvWordFour'", TextView.class);
    viewWordFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    // The fragment has no field for this view; the cast only checks its type.
    Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    // This is the only reference to the save view, and unbind uses it to detach the listener.
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWordsSettingFragment target = this.target;
    // Fails fast if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call fails the check above even if clearing the fields
    // below throws.
    this.target = null;

    target.rbNo = null;
    target.rbAll = null;
    target.rbMid = null;
    target.rbHigh = null;
    target.rbAddWord = null;
    target.cbCount = null;
    target.cbScore = null;
    target.tvWordOne = null;
    target.tvWordTwo = null;
    target.tvWordThree = null;
    target.tvWordFour = null;

    // Removing each listener drops the anonymous listener that captured the fragment, so the views
    // no longer reference it.
    viewWordOne.setOnClickListener(null);
    viewWordOne = null;
    viewWordTwo.setOnClickListener(null);
    viewWordTwo = null;
    viewWordThree.setOnClickListener(null);
    viewWordThree = null;
    viewWordFour.setOnClickListener(null);
    viewWordFour = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
