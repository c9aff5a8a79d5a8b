/*
 * Binds one purchased-album row: title, cover, divider, an optional out-of-date section header and
 * an expiry time line. The adapter passes each FZPurchasedAlbum and its position to updateView,
 * which sets every view state on each call, so a recycled row carries nothing over from its
 * previous album.
 */
package refactor.business.purchase.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.purchase.model.FZPurchasedAlbum;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.DateUtil;
import refactor.thirdParty.image.ImageLoader2;

public class FZPurchasedAlbumVH extends BaseViewHolder<FZPurchasedAlbum> {


    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_out_of_date)
    TextView mTvOutOfDate;

    /**
     * Characters outside A–Z and a–z are not pattern letters for SimpleDateFormat, so the trailing
     * Chinese text is copied literally after the time; each holder keeps its own pair of
     * formatters.
     */
    private SimpleDateFormat expiredFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm已过期", Locale.CHINA);
    private SimpleDateFormat expiringFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm过期", Locale.CHINA);

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_purchased_album;
    }

    @Override
    public void updateView(FZPurchasedAlbum data, int pos) {

        // The divider is hidden above the first row and above a row that opens the out-of-date
        // section.
        if (pos == 0 || data.isShowOutOfDateTitle) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText(data.getTitle());
        ImageLoader2.getInstance().loadImage(mContext, mImgCover, data.getCover());

        // INVISIBLE rather than GONE keeps the row's height when there is no end time; the time
        // text below is still set either way.
        if (data.end_time > 0) {
            mTvTime.setVisibility(View.VISIBLE);
        } else {
            mTvTime.setVisibility(View.INVISIBLE);
        }

        //过期处理
        if (data.isShowOutOfDateTitle) {
            mTvOutOfDate.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.GONE);//隐藏过期下面的第一条线
        } else {
            mTvOutOfDate.setVisibility(View.GONE);
        }

        Date date = new Date(DateUtil.toMillis(data.end_time));
        if (data.isOutOfDate) {
            mTvTime.setText(expiredFormat.format(date));
            mTvTitle.setAlpha(0.5f);
        } else {
            mTvTime.setText(expiringFormat.format(date));
            mTvTitle.setAlpha(1f);
        }
    }
}
