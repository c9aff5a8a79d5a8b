/*
 * Grid cell for one collation in a two-column list, showing its title and cover plus either a
 * selection check in select mode or a download progress overlay. Tapping the check toggles the
 * item's isSelected flag and reports the position and new state to the optional listener.
 */
package refactor.business.learn.collation.myCollation;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.utils.DensityUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZMyCollationVH extends BaseViewHolder<FZMyCollation> {
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.img_check)
    ImageView mImgCheck;
    @BindView(R.id.layout_cover)
    FrameLayout mLayoutCover;
    @BindView(R.id.layout_progress)
    FrameLayout mLayoutProgress;

    /**
     * Stays null when the no-argument constructor is used, in which case taps only toggle the
     * item.
     */
    private OnSelectChangeListener listener;

    public FZMyCollationVH(@NonNull OnSelectChangeListener listener) {
        this.listener = listener;
    }

    public FZMyCollationVH() {

    }

    @Override
    public void onInitView(View itemView) {
        super.onInitView(itemView);

        itemSpacing = DensityUtil.dp2px(context, 3);

        // Cover is half the screen width wide with a 64:34 aspect ratio
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutCover.getLayoutParams();
        // The arithmetic is integer-only; for example, a 1080 px wide screen gives 540 * 34 =
        // 18360, and dividing by 64 yields 286 px.
        params.height = ((DensityUtil.getScreenWidth(context) + 0) / 2) * 34 / 64;
        mLayoutCover.setLayoutParams(params);
    }

    protected int columnCount = 2;
    protected int itemSpacing = 0;

    @Override
    public void bindData(final FZMyCollation data, final int pos) {

        // Column 0 gets right padding and column 1 gets left padding, each half of itemSpacing, so
        // the gap between columns adds up to itemSpacing. For example, 9 px splits into 4 and 4
        // because of integer division.
        int mod = pos % columnCount;
        if (mod == 0) {
            itemView.setPadding(0, 0, itemSpacing / 2, 0);
        } else {
            itemView.setPadding(itemSpacing / 2, 0, 0, 0);
        }

        mTvTitle.setText(data.name);
        ImageLoader2.getInstance().loadImage(context, mImgCover, data.pic);

        // In select mode the progress overlay is always hidden, whatever the download state.
        if (data.isCanSelect) {
            mLayoutProgress.setVisibility(View.GONE);
            mImgCheck.setVisibility(View.VISIBLE);
            mImgCheck.setSelected(data.isSelected);
            // pos is captured at bind time, so the listener receives the position from the most
            // recent bind.
            mImgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.isSelected = !data.isSelected;
                    mImgCheck.setSelected(data.isSelected);
                    if (listener != null) {
                        listener.onSelectChanged(pos, data.isSelected);
                    }
                }
            });
        } else {
            updateProgress(data);
            mImgCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_collation;
    }

    private void updateProgress(FZMyCollation data) {
        // The text reads downloading only while isDownloading is true; any other visible state,
        // such as a stopped task, reads as pausing.
        if (data.isShowProgress) {
            mLayoutProgress.setVisibility(View.VISIBLE);
            mProgress.setProgress(data.progress);
            if (data.isDownloading) {
                mTvProgress.setText(R.string.collation_downloading);
            } else {
                mTvProgress.setText(R.string.collation_pausing);
            }
        } else {
            mLayoutProgress.setVisibility(View.GONE);
        }
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(int pos, boolean isSelected);
    }
}
