/*
 * A dialog in the module's image style that, when created, sets its image layout and binds its
 * views through ButterKnife. The FZImageDialog_ViewBinding class wires up the image and the close
 * button.
 */
package com.fz.childmodule.mine;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZImageDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZImageDialog(@NonNull Context context) {
        super(context, R.style.module_mine_ImageDialog);
    }

    @BindView(R2.id.img)
    public ImageView mImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16467, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.module_mine_dialog_image);
        // Binding must come after setContentView, because the binder looks up views in the content
        // that was just set.
        ButterKnife.bind(this);
        ChildImageLoader.getInstance().loadImage(getContext(), mImg, null);
    }
}
