/*
 * Left-hand entry of the class-time picker, showing one ClassTimeMeta's name. findView caches the
 * name text and tick image, and updateView styles the entry from the bean's isCurrent and isChoose
 * flags.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.ClassTimeMeta;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description：选择班级时间 左侧
 */
public class FZSelectClassTimeLeftVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView nameText;
    public ImageView chooseImage;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16033, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must run before updateView, which uses nameText and chooseImage unguarded.
        initView(view);
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16035, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        nameText = (TextView) view.findViewById(R.id.mTvKey);
        chooseImage = (ImageView) view.findViewById(R.id.mImgKey);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_seleectclasstime_left;
    }

    @Override
    public void updateView(Object object, int pos) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(pos)}, this, changeQuickRedirect, false, 16036, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Non-ClassTimeMeta data throws ClassCastException.
        ClassTimeMeta bean = (ClassTimeMeta) object;
        updateView(bean, pos);
    }

    private void updateView(ClassTimeMeta bean, int pos) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(pos)}, this, changeQuickRedirect, false, 16034, new Class[]{ClassTimeMeta.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        nameText.setText(bean.mMetaName);
        // The entry looks highlighted if it is current or chosen, but the tick shows only for
        // chosen. For example, isCurrent true and isChoose false gives a white, bold entry with no
        // tick, while both false give a grey, normal one.
        boolean select = bean.isCurrent || bean.isChoose;
        nameText.setBackgroundColor(Color.parseColor(select ? "#ffffff" : "#f4f4f4"));
        nameText.setTypeface(Typeface.defaultFromStyle(select ? Typeface.BOLD : Typeface.NORMAL));
        chooseImage.setVisibility(bean.isChoose ? View.VISIBLE : View.GONE);
    }
}
