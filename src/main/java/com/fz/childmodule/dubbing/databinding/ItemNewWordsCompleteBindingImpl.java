/*
 * Binds a word row: setWordBean stores the bean and sets a dirty bit, requestRebind schedules a
 * pass, and executeBindings writes the bean's word and meaning into two text views. dirtyFlags is
 * the shared state, read and written under synchronized(this). The constructor finishes with
 * invalidateAll so an initial pass clears the texts even with no bean set.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsCompleteBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemNewWordsCompleteBindingImpl extends ItemNewWordsCompleteBinding  {
	public static ChangeQuickRedirect changeQuickRedirect;
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static{
		// The divider has an id but no binding tag, so this map tells mapBindings to store it in
		// slot 3.
		viewIdMap.put(R.id.viewLine, 3);
	}
	/**
	 * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2, and
	 * setWordBean adds 0x1.
	 */
	public long dirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootLayout;
	public ItemNewWordsCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Four slots are filled: 0 the root ConstraintLayout, 1 and 2 the tagged text views, 3 the
		// divider found through viewIdMap.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
	}
	private ItemNewWordsCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 goes to meaningText and slot 1 to wordText, in the parent's parameter order
		// rather than slot order.
		super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (View) bindings[3]);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		meaningText.setTag(null);
		wordText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2836, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		synchronized(this) {
			// Setting 0x2 is enough for a full refresh, because executeBindings checks the
			// combined mask 0x3.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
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
		com.meituan.robust.PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 2837, new Class<?>[]{int.class,Object.class}, boolean.class);
		if (proxyResult.isSupported) {
			return (boolean) proxyResult.result;
		}
 else {
			boolean variableSet = true;
			// 9 is the only variable id accepted, for the word bean; any other id leaves the
			// binding unchanged and returns false.
			if (9 == variableId) {
				setWordBean((FZNewWordsCompleteBean.WordListBean) variable);
			}
 else {
				variableSet = false;
			}
			return variableSet;
		}
	}
	@Override
	public void setWordBean(@Nullable FZNewWordsCompleteBean.WordListBean WordBean) {
		if (PatchProxy.proxy(new Object[]{WordBean}, this, changeQuickRedirect, false, 2838, new Class[]{FZNewWordsCompleteBean.WordListBean.class}, Void.TYPE).isSupported) {
			return;
		}
		// The field is written before the dirty bit is set, so a pass that sees 0x1 reads this
		// bean.
		this.mWordBean = WordBean;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// Property-change callbacks learn of id 9 before the rebind is scheduled for a later pass.
		notifyPropertyChanged(9);
		super.requestRebind();
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	public void executeBindings() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2839, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		long dirtyFlags = 0;
		// Take and clear the flags under the lock, so a change arriving during the pass sets a
		// fresh bit and triggers another rebind.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		FZNewWordsCompleteBean.WordListBean WordBean = this.mWordBean;
		String meaningTextJavaLangString = null;
		String wordTextJavaLangString = null;
		if ((dirtyFlags & 0x3L) != 0) {
			// A null bean leaves both strings null, so both text views are cleared rather than
			// keeping stale text.
			if(WordBean != null) {
				wordTextJavaLangString = WordBean.getWord();
				meaningTextJavaLangString = WordBean.getMeaning();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meaningText, meaningTextJavaLangString);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordText, wordTextJavaLangString);
		}
	}
}
