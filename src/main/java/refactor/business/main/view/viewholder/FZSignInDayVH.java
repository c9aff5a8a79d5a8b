/*
 * Renders one day cell of a sign-in calendar: the day number, an optional hollow highlight
 * background, and a status label whose text and color are chosen from the day's status code. Each
 * bind resets the background and the label's visibility, because a recycled view may still show
 * the previous day's state.
 */
package refactor.business.main.view.viewholder;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.main.model.bean.FZSignInDay;
import refactor.common.baseUi.BaseViewHolder;

public class FZSignInDayVH extends BaseViewHolder<FZSignInDay> {
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.layout_content)
    View mLayoutContent;

    @Override
    public void bind(FZSignInDay fzSignInDay, int i) {
        // A day of 0 or below marks an empty slot, handled in the else branch.
        if (fzSignInDay.getDay() > 0) {
            itemView.setVisibility(View.VISIBLE);

            mTvDay.setText(String.valueOf(fzSignInDay.getDay()));

            if (fzSignInDay.isHighlighted()){
                mLayoutContent.setBackgroundResource(R.drawable.bg_c1_hollow);
            }else {
                // Resource id 0 clears the background, so a recycled cell does not keep an earlier
                // item's highlight.
                mLayoutContent.setBackgroundResource(0);
            }

            // The label is made visible again on every bind because the default branch may have
            // hidden it for an earlier item.
            mTvStatus.setVisibility(View.VISIBLE);
            switch (fzSignInDay.getStatus()) {
                case 0:
                    mTvStatus.setText(R.string.no_sign_in);
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.c11));
                    break;

                case 1:
                    mTvStatus.setText(R.string.to_sign_in);
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.c6));
                    break;

                case 2:
                    mTvStatus.setText(R.string.sign_in_done);
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.c3));
                    break;

                case 3:
                    mTvStatus.setText(R.string.remedy_sign_in);
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.c12));
                    break;

                case 4:
                    mTvStatus.setText(R.string.box);
                    mTvStatus.setTextColor(ContextCompat.getColor(context, R.color.c10));
                    break;

                // Any other status code hides only the label and keeps its space; for example,
                // status 5 shows the day number with no text under it.
                default:mTvStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's size, so the cells around it do
            // not shift.
            itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_sign_in_day;
    }
}
