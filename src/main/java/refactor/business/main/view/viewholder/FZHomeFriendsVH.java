/*
 * Shows a horizontal strip of friend tiles. setFriends raises a refresh flag and calls bind. bind
 * always keeps the last non-empty list, but passes it to the adapter only while the flag is set,
 * so a routine rebind by the outer list leaves the strip as it is. The first refresh also creates
 * the adapter and a horizontal layout manager. The inner holder draws each tile; an entry whose
 * uid is zero or less becomes a "more" tile that opens the find-friends screen.
 */
package refactor.business.main.view.viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import java.util.List;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.contact.activity.FZFindFriendActivity;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.common.utils.DensityUtil;
import refactor.common.baseUi.BaseViewHolder;
import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import refactor.thirdParty.image.ImageLoader;

public class FZHomeFriendsVH extends BaseViewHolder<List<FZFriendInfo>> {

    /**
     * Holds the last non-empty list; a null or empty list never clears it.
     */
    List<FZFriendInfo> friends;
    BaseRecyclerAdapter<FZFriendInfo> adapter;
    @BindView(R.id.recyclerViewUsers)
    RecyclerView recyclerViewUsers;
    /**
     * Set by setFriends and cleared after the data reaches the adapter.
     */
    boolean needsRefresh = false;

    @Override
    public void bind(List<FZFriendInfo> data, int position) {
        if (data != null && data.size() > 0) {
            this.friends = data;
        }
        // Nothing happens until setFriends has run and a list is stored; this is also the only
        // place the row is made visible.
        if (needsRefresh && this.friends != null && recyclerViewUsers != null) {
            itemView.setVisibility(View.VISIBLE);
            // The adapter is built once; later refreshes only swap its data.
            if (adapter == null) {
                adapter = new BaseRecyclerAdapter<FZFriendInfo>() {
                    @Override
                    public AdapterViewHolder<FZFriendInfo> createHolder(int position) {
                        return new FZhomeFriendsItemVH();
                    }
                };
                recyclerViewUsers.setHasFixedSize(true);
                recyclerViewUsers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerViewUsers.setAdapter(adapter);
            }
            adapter.setData(friends);
            // Clearing the flag makes later plain binds skip setData.
            needsRefresh = false;
        }
    }

    public void setFriends(List<FZFriendInfo> data) {
        needsRefresh = true;
        // bind ignores position, so 0 is only a placeholder.
        bind(data, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_home_friends;
    }

    class FZhomeFriendsItemVH extends BaseViewHolder<FZFriendInfo> {

        @BindView(R.id.imgAvatar)
        ImageView imgAvatar;
        @BindView(R.id.imgDaV)
        ImageView imgDaV;
        @BindView(R.id.textName)
        TextView textName;

        FZFriendInfo friend;

        @Override
        public void initView(View contentView) {
            super.initView(contentView);
            // The tile width is (screen width - 13dp - 6 × 14dp) / 5.5. For example, a 1080px
            // screen at density 3 gives (1080 - 39 - 252) / 5.5 ≈ 143px.
            int width = (int) ((DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 13) - DensityUtil.dp2px(context, 14) * 6) / 5.5);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imgAvatar.getLayoutParams();
            linearParams.width = width;
            linearParams.height = width;
            imgAvatar.setLayoutParams(linearParams);

            LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) textName.getLayoutParams();
            // The name gets the same width as the avatar, so the label sits under it.
            linParams.width = width;
            textName.setLayoutParams(linParams);
        }


        @Override
        public void bind(FZFriendInfo data, int position) {
            if (data != null) {
                this.friend = data;
                // Only the first tile gets a 13dp left padding; every tile gets 13dp top and
                // bottom and 10dp right.
                if (position == 0) {
                    itemView.setPadding(DensityUtil.dp2px(context, 13), DensityUtil.dp2px(context, 13), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 13));
                } else {
                    itemView.setPadding(0, DensityUtil.dp2px(context, 13), DensityUtil.dp2px(context, 10), DensityUtil.dp2px(context, 13));
                }
                // A uid of zero or less marks the "more" tile, which uses a fixed label and icon
                // instead of a loaded avatar.
                if (this.friend.uid <= 0) {
                    textName.setText("更多");
                    imgAvatar.setImageResource(R.drawable.icon_attention_more);
                    imgDaV.setVisibility(View.GONE);
                } else {
                    textName.setText(this.friend.nickname);
                    ImageLoader.getInstance().loadAvatar(this, imgAvatar, this.friend.avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
                }
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.fz_view_home_friends_item;
        }

        @OnClick(R.id.imgAvatar)
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.imgAvatar:
                // Uses the same uid rule as bind: "more" opens find-friends; otherwise the uid
                // goes to the router as a string.
                if (friend.uid <= 0) {
                    context.startActivity(FZFindFriendActivity.newIntent(context));
                } else {
                    context.startActivity(IntentRouter.create(FZIntentCreator.class).personHomeActivity(context, friend.uid + ""));
                }

                break;
            }
        }

    }
}
