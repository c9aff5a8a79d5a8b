/*
 * Fills the view holder's two ImageView fields by id, and each lookup throws if the id is missing
 * from the layout. unbind() nulls those fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.fz.childmodule.mine.personhome.person_album;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;

public class FZPhotoNewVH_ViewBinding implements Unbinder {
	public FZPhotoNewVH target;

	@UiThread
	public FZPhotoNewVH_ViewBinding(FZPhotoNewVH target, View source) {
		this.target = target;

		target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", ImageView.class);
		target.mImgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'mImgSelect'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		FZPhotoNewVH target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mImgPhoto = null;
		target.mImgSelect = null;
	}
}
