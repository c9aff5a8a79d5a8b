/*
 * Footer row for a class list with one action, chosen by the type passed at construction. Type 1
 * shows the create-more-class label and opens the create-class screen when tapped. Any other value
 * shows the add-more-class label and opens the join-class screen. The AdInfo item passed to
 * bindData is never read.
 */
package refactor.business.school.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.advert.model.AdInfo;
import refactor.business.school.activity.FZCreateClassActivity;
import refactor.business.school.activity.FZJoinClassActivity;
import refactor.common.baseUi.BaseViewHolder;

public class FZClassFooterVH extends BaseViewHolder<AdInfo> {


    @BindView(R.id.btn_add_more_class)
    TextView mTvAction;
    @BindView(R.id.layout_add_more_class)
    View mViewAction;

    /**
     * 1 selects the create flow; every other value selects the join flow.
     */
    private int type;

    public FZClassFooterVH(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_footer_class;
    }

    @Override
    public void bindData(AdInfo item, int position) {
        if (type == 1) {
            mTvAction.setText(R.string.create_more_class);
        } else {
            mTvAction.setText(R.string.add_more_class);
        }

        // The click handler reads type when tapped, and type is set only in the constructor, so
        // the screen that opens matches the label.
        mViewAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    mContext.startActivity(FZCreateClassActivity.createIntent(mContext));
                } else {
                    mContext.startActivity(FZJoinClassActivity.createIntent(mContext));
                }
            }
        });
    }
}
