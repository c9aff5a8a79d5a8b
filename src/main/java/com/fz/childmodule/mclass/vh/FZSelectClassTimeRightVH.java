/*
 * Right-hand entry of the class-time picker, showing one IChooseMaterial. findView caches the
 * name, check image and forward label, and updateView draws the name, bolds and checks it when
 * chosen, and shows the forward label only when isForwardChoose is true.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.impl.IChooseMaterial;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description：选择班级时间 右侧
 */
public class FZSelectClassTimeRightVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView checkImage;
    public TextView nameText, forwardText;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16037, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must run before updateView, which uses all three views unguarded.
        initView(view);
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16039, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        nameText = (TextView) view.findViewById(R.id.mTvKey);
        checkImage = (ImageView) view.findViewById(R.id.mImgChoose);
        forwardText = (TextView) view.findViewById(R.id.mTvForward);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_seleectclasstime_right;
    }

    @Override
    public void updateView(Object object, int pos) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(pos)}, this, changeQuickRedirect, false, 16040, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any item not implementing IChooseMaterial throws ClassCastException.
        IChooseMaterial material = (IChooseMaterial) object;
        updateView(material, pos);
    }

    private void updateView(IChooseMaterial material, int pos) {
        if (PatchProxy.proxy(new Object[]{material, new Integer(pos)}, this, changeQuickRedirect, false, 16038, new Class[]{IChooseMaterial.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        nameText.setText(material.getName());
        // Chosen entries show bold text and a selected check image. Both are read from isChoose,
        // so they always agree.
        nameText.setTypeface(Typeface.defaultFromStyle(material.isChoose() ? Typeface.BOLD : Typeface.NORMAL));
        checkImage.setSelected(material.isChoose());
        // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift
        // when it toggles.
        forwardText.setVisibility(material.isForwardChoose() ? View.VISIBLE : View.INVISIBLE);

    }
}
