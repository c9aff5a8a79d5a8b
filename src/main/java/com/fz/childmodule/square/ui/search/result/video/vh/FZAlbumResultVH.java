package com.fz.childmodule.square.ui.search.result.video.vh;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.lib.utils.FZUtils;

/**
 * An album of the phone's search results: the landscape card, two to a row, with the searched
 * keyword marked in the title. The institution id is the one the search ran for (null for none).
 */
public class FZAlbumResultVH extends FZLandAlbumResultVH {
    public final String keyword;
    public final String instituteId;

    public FZAlbumResultVH(String keyword, String instituteId) {
        this.keyword = keyword;
        this.instituteId = instituteId;
    }

    @Override
    public void findView(View view) {
        super.findView(view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        params.width = (FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 30)) / 2;
        params.height = (int) (params.width * 0.55F);
        cardView.setLayoutParams(params);
    }

    @Override
    public void updateView(VideoSearch.Album album, int position) {
        super.updateView(album, position);
        if (album == null || TextUtils.isEmpty(keyword) || TextUtils.isEmpty(album.album_title)) {
            return;
        }
        int start = album.album_title.indexOf(keyword);
        if (start >= 0) {
            SpannableString text = new SpannableString(album.album_title);
            text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9900")), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(text);
        }
    }
}
