/*
 * Draws one row of a publisher list grouped by initial letter. It compares each row's initial with
 * the previous entry in the publishers list passed at construction, showing an initial header at
 * the start of each group and a divider between rows of the same group. That list must be the same
 * list the adapter displays, since it is indexed by the bound position.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import java.util.List;

import refactor.business.main.model.bean.FZChoosePublisher;
import refactor.common.baseUi.BaseViewHolder;

public class FZChoosePublisherVH extends BaseViewHolder<FZChoosePublisher> {

    @BindView(R.id.tv_prefix)
    TextView mTvPrefix;
    @BindView(R.id.tv_publisher)
    TextView mTvPublisher;
    @BindView(R.id.img_choose)
    ImageView mImgChoose;

    @BindView(R.id.view_line)
    View mViewLine;

    /**
     * Looked up with pos - 1, so it must hold at least pos entries in display order.
     */
    public List<FZChoosePublisher> publishers;

    public FZChoosePublisherVH(List<FZChoosePublisher> publishers){
        this.publishers = publishers;
    }

    @Override
    public void bindData(FZChoosePublisher bean, int pos) {
        // Example with initials A, A, B: row 0 takes the last branch and shows header "A", row 1
        // matches row 0 and gets a divider, row 2 differs and shows header "B" without a divider.
        if(pos!=0 && bean.initial != null) {
            if (!bean.initial.equals(publishers.get(pos - 1).initial)) {
                mTvPrefix.setVisibility(View.VISIBLE);
                mTvPrefix.setText(bean.initial);
                mViewLine.setVisibility(View.GONE);
            }else{
                mViewLine.setVisibility(View.VISIBLE);
                mTvPrefix.setVisibility(View.GONE);
            }
        }else if(bean.initial == null || bean.initial.isEmpty()){
            mTvPrefix.setVisibility(View.GONE);
            mViewLine.setVisibility(View.VISIBLE);
        }else{
            mTvPrefix.setVisibility(View.VISIBLE);
            mTvPrefix.setText(bean.initial);
            mViewLine.setVisibility(View.GONE);
        }
        mTvPublisher.setText(bean.name);
        mImgChoose.setSelected(bean.isChose);
        mTvPublisher.setSelected(bean.isChose);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_choose_publisher;
    }
}
