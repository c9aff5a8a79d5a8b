/*
 * Draws one tile of the publish-work dialog from a PubWork value, which supplies the card color,
 * the icon resource and the label. Both the icon size and the label text size depend on measured
 * layout, so each is adjusted in a posted runnable that runs after the view has been laid out.
 */
package com.fz.childmodule.mclass.vh;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.javaenum.PubWork;
import com.fz.lib.childbase.FZBaseViewHolder;

public class PublishWorkItemVH extends FZBaseViewHolder<PubWork> {
    public CardView cardView;
    public ImageView iconView;
    public TextView nameView;

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_dialog_publish_work_item;
    }

    @Override
    public void findView(View itemView) {
        cardView = (CardView) itemView.findViewById(R.id.mCardView);
        iconView = (ImageView) itemView.findViewById(R.id.mImgIcon);
        nameView = (TextView) itemView.findViewById(R.id.mTvName);
        // Posting defers the read until the card has been measured; reading the width earlier
        // could give 0. For example, a card 200px wide gives a 112px square icon.
        cardView.post(new Runnable() {
            @Override
            public void run() {
                // icon size is 56% of the card width
                int padding = (int) (cardView.getWidth() * 56f / 100);
                ViewGroup.LayoutParams params = iconView.getLayoutParams();
                params.width = padding;
                params.height = padding;
                iconView.setLayoutParams(params);
            }
        });
    }

    @Override
    public void updateView(PubWork work, int position) {
        // backgroundColor is a color resource id that is resolved here, not a raw color value.
        cardView.setCardBackgroundColor(mContext.getResources().getColor(work.backgroundColor));
        iconView.setBackgroundResource(work.iconResId);

        nameView.setText(work.name);
        // The line count is only known after the text has been laid out, so the check runs in a
        // posted runnable. A label that wraps to two or more lines drops to 10sp so it fits the
        // tile.
        nameView.post(new Runnable() {
            @Override
            public void run() {
                if (nameView.getLineCount() >= 2) {
                    nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                }
            }
        });
    }
}
