/*
 * Shows one class member as a list row: bindData loads the member's avatar into a circular image,
 * with the default avatar drawable used while loading and when loading fails.
 */
package refactor.business.school.view.viewholder;

import android.widget.ImageView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;

import refactor.business.school.model.bean.FZClassMemberBean;
import refactor.common.baseUi.BaseViewHolder;

/**
 * 班级详情成员信息
 */
public class FZClassDetailMemberVH extends BaseViewHolder<FZClassMemberBean> {

    @BindView(R.id.imgMemberAvatar)
    ImageView imgMemberAvatar;
    @BindView(R.id.img_icon)
    ImageView imgIcon;


    @Override
    public int getLayoutId() {
        return R.layout.fz_view_class_member_item;
    }

    @Override
    public void bindData(FZClassMemberBean clazzMember,int position) {
        // A null member changes nothing, so a rebound holder keeps the avatar from its previous
        // binding.
        if (clazzMember!=null){
            ImageLoader2.getInstance().loadCircleImage(this, imgMemberAvatar,clazzMember.avatar,cn.galvetor.fltv.R.drawable.default_avatar,cn.galvetor.fltv.R.drawable.default_avatar);
        }
    }
}
