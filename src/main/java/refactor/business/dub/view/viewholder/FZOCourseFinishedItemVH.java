/*
 * Shows one person who finished a course: an avatar loaded through ImageLoader2 with the default
 * avatar as placeholder and error image, and a display name from NicknameResolver given the uid
 * and nickname.
 */
package refactor.business.dub.view.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;

import refactor.business.dub.model.FZCourseDubPeopleBean;
import refactor.common.baseUi.BaseViewHolder;
import refactor.service.db.dao.NicknameResolver;

public class FZOCourseFinishedItemVH extends BaseViewHolder<FZCourseDubPeopleBean>{

    @BindView(R.id.imgAvatar)
    public ImageView imgAvatar;
    @BindView(R.id.textName)
    public TextView textName;

    @Override
    public void bindData(FZCourseDubPeopleBean dubPeopleBean, int position) {
        // A null bean leaves the row showing whatever it held before, because nothing is cleared.
        if (dubPeopleBean != null && dubPeopleBean instanceof FZCourseDubPeopleBean){
            ImageLoader2.getInstance().displayAvatar(this,
                    imgAvatar,
                    dubPeopleBean.avatar,
                    R.drawable.img_default_avatar,
                    R.drawable.img_default_avatar);
            textName.setText(NicknameResolver.getInstance().resolve(dubPeopleBean.uid,dubPeopleBean.nickname));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_course_finished_item;
    }
}
