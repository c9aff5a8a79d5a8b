/*
 * Binds one contest user row: a circular avatar with a default image, the nickname, and the
 * numeric uid after an "ID: " prefix. The avatar goes into the field imgCover, which is bound to
 * R.id.imgAvatar.
 */
package refactor.business.contest.view.viewHolder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.im.image.ImageLoader;

import refactor.business.contest.model.bean.FZContestUser;
import refactor.common.baseUi.BaseViewHolder;

public class FZContestUsersVH extends BaseViewHolder<FZContestUser> {
    @BindView(R.id.imgAvatar)
    ImageView imgCover;
    @BindView(R.id.textUserName)
    TextView textUserName;
    @BindView(R.id.textId)
    TextView textId;

    @Override
    public void bindData(FZContestUser obj, int pos) {
        if (obj != null) {
            ImageLoader.getInstance().loadCircleImage(this, imgCover, obj.getAvatar(), R.drawable.img_default_avatar, R.drawable.img_default_avatar);
            textUserName.setText(obj.getNickName());
            // The uid is appended as text, e.g. uid 1024 shows "ID: 1024".
            textId.setText("ID: " + obj.getUid());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_contest_user_item;
    }
}
