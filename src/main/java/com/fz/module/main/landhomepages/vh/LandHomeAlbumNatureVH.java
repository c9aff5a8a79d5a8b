/*
 * Category row holder. It builds an adapter over the inherited natureItems list whose cells are
 * LandAlbumNatureVh, and uses its own layouts for the row and for each cell. A tapped cell opens
 * the category album screen through the dub provider. Each cell fixes its card height from the
 * screen width once its content is bound.
 */
package com.fz.module.main.landhomepages.vh;

import com.fz.module.main.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.data.bean.HomeAlbumNatureItem;
import com.fz.module.main.view.AlbumNatureVh;
import com.fz.module.main.view.HomeAlbumNatureVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * @Description : 首页专辑分类
 */
public class LandHomeAlbumNatureVH extends HomeAlbumNatureVH {

    @Override
    public CommonRecyclerAdapter<HomeAlbumNatureItem> createAdapter() {
        // The adapter is stored in the inherited adapter field and also returned, so both refer to
        // the same instance.
        adapter = new CommonRecyclerAdapter<HomeAlbumNatureItem>(natureItems) {
            @Override
            public BaseViewHolder<HomeAlbumNatureItem> createViewHolder(int viewType) {
                return new LandAlbumNatureVh();
            }
        };

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes natureItems directly, so it must stay in step with the
                // adapter's data. The tapped item's id and nature_title, plus a fixed source
                // label, go to the provider, and the returned intent is started.
                mContext.startActivity(ProviderManager.getInstance().mDubProvider.openLandNaturtAlbumActivity(mContext, natureItems.get(position).id,
                    natureItems.get(position).nature_title, "首页分类推荐"));
            }
        });
        return adapter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_land_main_album_nature_vh;
    }

    public static class LandAlbumNatureVh extends AlbumNatureVh {
        public CardView cardView;

        @Override
        public void findView(View contentView) {
            super.findView(contentView);
            // The cell layout must contain card_view; onContentBound writes cardView's layout
            // params and would fail on null.
            cardView = (CardView) contentView.findViewById(R.id.card_view);
        }

        @Override
        public void onContentBound() {
            int screenWidth = FZUtils.getScreenWidth(mContext);
            // The width left by CommonHelper.remainingSpace (6, 3) is split by dividedSpace (50,
            // 3) into the card width.
            int spaceWidth = CommonHelper.remainingSpace(mContext, 6, 3,
                screenWidth);

            int cardWidth = CommonHelper.dividedSpace(mContext, 50, spaceWidth, 3);
            // The height is 56% of the width, truncated. For example, a 300-pixel card is 168
            // high.
            int cardHeight = (int) (0.56f * cardWidth);
            // Only the height changes; the width stays as the layout sets it. The card's parent
            // must be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            lp.height = cardHeight;
            cardView.setLayoutParams(lp);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.m_land_main_item_albumvh_content;
        }
    }
}
