/*
 * Row for one blocked user, showing the avatar, a display name and a remove button. The name comes
 * from NicknameResolver, which is given both the user id and the nickname. A tap on remove is
 * forwarded to the listener passed in at construction.
 */
package refactor.business.me.black_list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;
import refactor.service.db.dao.NicknameResolver;
import refactor.thirdParty.image.ImageLoader2;

public class FZBlackListVH extends BaseViewHolder<FZBlackList> {

    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_remove)
    TextView mTvRemove;
    @BindView(R.id.view_line)
    View mViewLine;

    private AdapterView.OnItemClickListener itemClickListener;

    FZBlackListVH(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bind(FZBlackList blackList, final int position) {

        // Only the first row hides its divider: position 0 shows no line, and positions 1 and up
        // show it.
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }

        ImageLoader2.getInstance().loadAvatar(context, mImgHead, blackList.getHead());
        mTvName.setText(NicknameResolver.getInstance().getNickname(blackList.getUid(), blackList.getName()));

        // A new listener is set on each bind so that the captured position follows the row when it
        // is recycled.
        mTvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No AdapterView exists here, so parent is null and the position also fills the id
                // argument; the fragment reads only the position.
                itemClickListener.onItemClick(null, mTvRemove, position, position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_black;
    }
}
