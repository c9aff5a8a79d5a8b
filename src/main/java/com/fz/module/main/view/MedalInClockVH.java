/*
 * Shows up to four medals in a row, plus a text view that receives the click listener given at
 * construction. findView looks up the text and the medal row. On the first bind with a non-empty
 * list, updateView posts work to the row so that its width is known. That work inflates one
 * FZMedalVH per medal, each sized as a square a quarter of the row wide. Later binds keep the
 * medals already added and only set the listener again.
 */
package com.fz.module.main.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZMedal;
import com.fz.module.main.signIn.FZMedalVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MedalInClockVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView showMedalText;
    public LinearLayout medalLayout;
    /**
     * Supplied by the constructor and set on showMedalText at each bind.
     */
    public View.OnClickListener clickListener;

    public MedalInClockVH(View.OnClickListener clickListeners) {
        super();
        clickListener = clickListeners;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view},
                this, changeQuickRedirect, false, 34427,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{view},
                this, changeQuickRedirect, false, 34429,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        showMedalText = view.findViewById(R.id.mTvShowMedal);
        medalLayout = view.findViewById(R.id.mLayoutMedal);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_main_vh_medal_in_clock;
    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)},
                this, changeQuickRedirect, false, 34430,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Raw List; items are cast to FZMedal only when bound, so other element types throw at
        // that point.
        List list = (List) object;
        if (PatchProxy.proxy(new Object[]{list, new Integer(position)},
                this, changeQuickRedirect, false, 34428,
                new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When Utils.isListEmpty reports true, the method returns before the listener is set on
        // showMedalText.
        if (Utils.isListEmpty(list)) return;
        // Children are added only while the row is empty, so medals are built once per view
        // holder; a later list does not replace them.
        if (medalLayout.getChildCount() == 0) {
            // The runnable captures list, so it uses the list from the bind that posted it.
            medalLayout.post(new Runnable() {//在view树完整的时候加载
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{},
                            this, changeQuickRedirect, false, 34431,
                            new Class[]{}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Integer division: a 1000 px row gives 250 px cells, and a 3 px row gives 0.
                    int width = medalLayout.getWidth() / 4;
                    // At most four medals are shown; a list of six shows the first four.
                    for (int i = 0; i < list.size() && i < 4; i++) {
                        FZMedalVH medalVH = new FZMedalVH();
                        View view = LayoutInflater.from(mContext).inflate(R.layout.fz_item_medal, null, false);
                        medalVH.bindView(view);
                        // Adding the view before reading its params gives the inflated view, which
                        // was inflated with no parent, LinearLayout.LayoutParams, and the cast
                        // below relies on that.
                        medalLayout.addView(medalVH.getItemView());
                        // 10 dp of padding on every side of the medal image inside its square
                        // cell.
                        int padding = FZUtils.dpToPx(mContext, 10);
                        medalVH.mImgMedal.setPadding(padding, padding, padding, padding);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) medalVH.getItemView().getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = width;
                        medalVH.getItemView().setLayoutParams(layoutParams);
                        medalVH.bindMedal((FZMedal) list.get(i), i);
                    }
                }
            });
        }
        // Runs on each non-empty bind, whether or not medals were added.
        showMedalText.setOnClickListener(clickListener);
    }


}
