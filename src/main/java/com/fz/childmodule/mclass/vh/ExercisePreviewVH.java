/*
 * Binds one row of a list of users who completed an exercise group: a 1-based rank, an avatar, a
 * nickname and a completion time. findView caches the four views, so it must run before
 * updateView, which writes into them; getLayoutResId names the row layout those ids are looked up
 * in. The public updateView receives the adapter's item as Object, casts it to
 * ExerciseGroupDetail.CompleteUsersBean and hands it to the typed private overload. Any other item
 * type fails the cast with ClassCastException.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.ExerciseGroupDetail;
import com.fz.childmodule.mclass.widget.CircleImage;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExercisePreviewVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView indexText;
    public CircleImage avatar;
    public TextView nameText;
    public TextView timeText;

    @Override
    public void findView(View rootView) { if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15834, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
    }
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15836, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        indexText = rootView.findViewById(R.id.mTvIndex);
        avatar = rootView.findViewById(R.id.mImgAvatar);
        nameText = rootView.findViewById(R.id.mTvName);
        timeText = rootView.findViewById(R.id.mTvTime);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_exercise_preview;
    }

    @Override
    public void updateView(Object o, int position) { if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 15837, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        ExerciseGroupDetail.CompleteUsersBean bean = (ExerciseGroupDetail.CompleteUsersBean) o;
updateView(bean, position);
}

private void updateView(ExerciseGroupDetail.CompleteUsersBean bean, int position) { if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 15835, new Class[]{ExerciseGroupDetail.CompleteUsersBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        // Position is zero-based, so the first row (position 0) shows 1 and the fifth row shows 5.
        indexText.setText(String.valueOf(position + 1));

        // The loader fills the circular avatar from the bean's avatar value, using mContext from
        // the base holder.
        ChildImageLoader.getInstance().loadImage(mContext, avatar, bean.avatar);

        nameText.setText(bean.nickname);
        timeText.setText(bean.complete_time);
    }
}
