package com.fz.childmodule.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Holds the two text views of the private message control layout; view_line is accepted but not
 * stored.
 */
public abstract class ModuleMaineActivityPrivateMsgControlBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ModuleMaineActivityPrivateMsgControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        , View view_line
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Binds an already inflated view using the default binding component; the view must come from
     * the private message control layout.
     */
    public static ModuleMaineActivityPrivateMsgControlBinding bind(@NonNull View view) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17131, new Class[]{View.class}, ModuleMaineActivityPrivateMsgControlBinding.class);
      if(patchProxyResult.isSupported){
          return (ModuleMaineActivityPrivateMsgControlBinding)patchProxyResult.result;
      }
      return (ModuleMaineActivityPrivateMsgControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.module_maine_activity_private_msg_control);
  }

    /**
     * Both text views share this one listener, so the handler must tell them apart by the view it
     * receives.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public final TextView firstText;

    @Bindable
    public View.OnClickListener clickListener;

    @NonNull
    public final TextView secondText;
}
