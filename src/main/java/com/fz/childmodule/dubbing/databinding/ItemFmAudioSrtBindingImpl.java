/*
 * Binds one subtitle row: setSrt stores the FmAudioSrt model and sets a dirty bit, requestRebind
 * schedules a pass, and executeBindings copies the model's text, selected flag and visibility onto
 * the root layout, index label, spacer and text view. dirtyFlags is the shared state, guarded by
 * synchronized(this) in invalidateAll, setSrt, hasPendingBindings and executeBindings. The
 * constructor ends with invalidateAll so the first pass runs even before any model is set.
 */
package com.fz.childmodule.dubbing.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.childmodule.dubbing.newFm.view.viewholder.FmAudioSrtVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemFmAudioSrtBindingImpl extends ItemFmAudioSrtBinding  {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Bit 0x1 means the model changed and 0x2 means a full refresh; starting at -1 sets every bit
	 * until the constructor's invalidateAll replaces it with 0x2.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final LinearLayout rootLayout;
	public ItemFmAudioSrtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root tree and fills a four-slot array: slot 0 the root layout,
		// slots 1 to 3 the tagged children.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
	}
	private ItemFmAudioSrtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 1 to 3 become indexText, spacer and srtText; the local field count is 0 because no
		// observable fields are tracked.
		super(bindingComponent, root, 0, (TextView) bindings[1], (Space) bindings[2], (TextView) bindings[3]);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		indexText.setTag(null);
		spacer.setTag(null);
		srtText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2829, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		synchronized(this) {
			// Only 0x2 is set here, but executeBindings tests the mask 0x3, so a full refresh
			// updates every view just as a model change does.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		// True while any dirty bit remains, meaning executeBindings has not yet consumed the
		// latest change.
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		Object[] args = new Object[]{variableId, variable};
		com.meituan.robust.PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 2830, new Class<?>[]{int.class,Object.class}, boolean.class);
		if (proxyResult.isSupported) {
			return (boolean) proxyResult.result;
		}
 else {
			boolean variableSet = true;
			// 15 is the only variable id this binding accepts for the row model; any other id
			// leaves the binding unchanged and returns false.
			if (15 == variableId) {
				setSrt((FmAudioSrtVH.FmAudioSrt) variable);
			}
 else {
				variableSet = false;
			}
			return variableSet;
		}
	}
	@Override
	public void setSrt(@Nullable FmAudioSrtVH.FmAudioSrt Srt) {
		if (PatchProxy.proxy(new Object[]{Srt}, this, changeQuickRedirect, false, 2831, new Class[]{FmAudioSrtVH.FmAudioSrt.class}, Void.TYPE).isSupported) {
			return;
		}
		// The reference is stored before the dirty bit is set, so a pass that sees 0x1 after
		// taking the lock reads the new model.
		this.mSrt = Srt;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// Property-change callbacks hear about id 15, then requestRebind schedules executeBindings
		// instead of running it at once.
		notifyPropertyChanged(15);
		super.requestRebind();
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public void executeBindings() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2832, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		long dirtyFlags = 0;
		// Snapshot and clear under the lock, so a setSrt arriving mid-pass sets a fresh bit and
		// gets its own rebind.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		FmAudioSrtVH.FmAudioSrt Srt = this.mSrt;
		String SrtText = null;
		boolean SrtSelected = false;
		boolean SrtTextVisible = false;
		boolean SrtNotSelected = false;
		int indexTextVisibility = 0;
		int SrtTextVisibility = 0;
		int spacerVisibility = 0;
		boolean SrtTextSelected = false;
		// With a null model the defaults stay: text null, index and text gone, nothing selected,
		// and the spacer also resolves to gone below.
		if ((dirtyFlags & 0x3L) != 0) {
			if(Srt != null) {
				SrtSelected = Srt.showIndex;
				SrtText = Srt.text;
				SrtTextSelected = Srt.selected;
				SrtTextVisible = Srt.isTextVisible();
			}
			// Bits 0x4 to 0x200 only record which branch each condition took; of them, only 0x10
			// is tested later.
			if((dirtyFlags & 0x3L) != 0) {
				if(SrtSelected) {
					dirtyFlags |= 0x200L;
				}
 else {
					dirtyFlags |= 0x100L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(SrtTextVisible) {
					dirtyFlags |= 0x8L;
				}
 else {
					dirtyFlags |= 0x4L;
				}
			}
			SrtNotSelected = !SrtSelected;
			// 0 is View.VISIBLE and 8 is View.GONE, so showIndex decides whether the index label
			// takes space at all.
			indexTextVisibility = SrtSelected ? 0 : 8;
			SrtTextVisibility = SrtTextVisible ? 0 : 8;
			if((dirtyFlags & 0x3L) != 0) {
				if(SrtNotSelected) {
					dirtyFlags |= 0x20L;
				}
 else {
					dirtyFlags |= 0x10L;
				}
			}
		}
		// Computed only when 0x10 was set, which happens when showIndex is true; otherwise the
		// spacer check short-circuits on SrtNotSelected and never reads it.
		boolean SrtTextHidden = false;
		if((dirtyFlags & 0x10L) != 0) {
			SrtTextHidden = !SrtTextVisible;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// the spacer is shown only when both the index and the text are visible
			boolean SrtSelectedOptions = SrtNotSelected ? true : SrtTextHidden;
			if ((dirtyFlags & 0x3L) != 0) {
				if (SrtSelectedOptions) {
					dirtyFlags |= 0x80L;
				}
 else {
					dirtyFlags |= 0x40L;
				}
			}
			// Example: showIndex true and text visible give SrtSelectedOptions false, so the
			// spacer is 0; showIndex false makes it true and the spacer 8.
			spacerVisibility = SrtSelectedOptions ? 8 : 0;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// The same selected flag goes to the root, the index and the text, keeping their
			// selected states in step.
			rootLayout.setSelected(SrtTextSelected);
			this.indexText.setVisibility(indexTextVisibility);
			this.indexText.setSelected(SrtTextSelected);
			this.spacer.setVisibility(spacerVisibility);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.srtText, SrtText);
			this.srtText.setVisibility(SrtTextVisibility);
			this.srtText.setSelected(SrtTextSelected);
		}
	}
}
