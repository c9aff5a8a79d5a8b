/*
 * Shows a single next button whose label reflects how many elements are in FZFunAlbumHelper's
 * shared list. Each constructor inflates the layout, adds it so it fills this view, and sets the
 * label once. refreshNumber must be called again whenever that list changes, because nothing here
 * watches it.
 */
package com.fz.childmodule.mclass.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.impl.FunAlbumAddElement;
import com.fz.childmodule.mclass.ui_institution.helper.FZFunAlbumHelper;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZFunAlbumListElementsNumView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView btnNextView;

    public FZFunAlbumListElementsNumView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16262, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout is inflated with a null parent, so its root's own layout params are ignored;
        // the params passed to addView below make it fill this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.child_class_view_fun_album_elements_num, null);
        btnNextView = (TextView) view.findViewById(R.id.btnNext);
        addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // btnNextView is assigned just above, so refreshNumber can run now; calling it before
        // initView would fail on a null field.
        refreshNumber();
    }

    public FZFunAlbumListElementsNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FZFunAlbumListElementsNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZFunAlbumListElementsNumView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void refreshNumber() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16263, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The list belongs to the shared helper singleton and is only read here; a list that
        // Utils.isListEmpty treats as empty takes the first branch, so size() is never called on
        // it.
        List<FunAlbumAddElement> elements = FZFunAlbumHelper.getInstance().elements;
        if (Utils.isListEmpty(elements)) {
            btnNextView.setText("");
        } else {
            btnNextView.setText(String.format("", elements.size()));
        }
    }
}
