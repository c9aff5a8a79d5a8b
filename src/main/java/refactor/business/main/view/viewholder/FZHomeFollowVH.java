/*
 * Fills one list row with a followed user's activity entry: avatar, shown name, time, title, cover
 * picture, and support and comment counts, plus VIP, birthday and certification marks. initView
 * sizes the cover once from the screen width. bind then fills the views and keeps the entry, so a
 * tap on the avatar can open that user's home page. A separator line is shown only on the row at
 * position 0.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;

import refactor.AppContext;
import refactor.business.IconTypes;
import refactor.business.main.model.bean.FZDynamicBean;
import refactor.business.me.person_home.FZPersonHomeActivity;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ViewUtils2;
import refactor.common.baseUi.BaseViewHolder;
import refactor.service.db.dao.NicknameResolver;

public class FZHomeFollowVH extends BaseViewHolder<FZDynamicBean> {
    @BindView(R.id.textTitle)
    public TextView textTitle;
    @BindView(R.id.imgAvatar)
    public ImageView imgAvatar;
    @BindView(R.id.imgMaster)
    public ImageView imgMaster;
    @BindView(R.id.imgBirthday)
    public ImageView imgBirthday;
    @BindView(R.id.textTime)
    public TextView textTime;
    @BindView(R.id.imgImg)
    public ImageView imgImg;
    @BindView(R.id.textSuportNum)
    public TextView textSuportNum;
    @BindView(R.id.textCommentNum)
    public TextView textCommentNum;
    @BindView(R.id.textName)
    public TextView textName;
    @BindView(R.id.viewLine)
    View viewLine;
    private FZDynamicBean dynamic;

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_dynamic_list_item;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // The cover keeps a fixed width-to-height ratio: (screen width minus 85dp) / ~1.871. For
        // example, a 1080px screen at density 3 has 85dp = 255px, so (1080 - 255) / 1.871 ≈ 441px.
        float imgH = (DensityUtil.getScreenWidth(AppContext.getContext()) - DensityUtil.dp2px(AppContext.getContext(), 85)) / 1.87096774193548387096774193548387f;
        RelativeLayout.LayoutParams linParams = (RelativeLayout.LayoutParams) imgImg.getLayoutParams();
        // The float height is cut to an int, not rounded, before it is set on the layout params.
        linParams.height = (int) imgH;
        imgImg.setLayoutParams(linParams);
    }

    @Override
    public void bind(FZDynamicBean data, int position) {
        // With null data the row keeps whatever an earlier bind put in it, and the stored entry is
        // not replaced.
        if (data == null) return;
        if (position == 0) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }
        // The entry is stored so onClick opens the uid of the entry bound last.
        this.dynamic = data;
        ImageLoader2.getInstance().loadAvatar(AppContext.getContext(), imgAvatar, data.avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
        textName.setText(NicknameResolver.getInstance().getDisplayName(data.uid, data.nickname));
        textTime.setText(data.getTimeString());
        // data.info is read with no null check, so each bound entry must carry an info object.
        textTitle.setText(data.info.title);
        ImageLoader2.getInstance().loadImage(AppContext.getContext(), imgImg, data.info.pic, R.drawable.img_default_pic, R.drawable.img_default_pic);
        textSuportNum.setText(data.info.getSupportsString());
        textCommentNum.setText(data.info.getCommentsString());
        textName.setTag("首页关注");
        ViewUtils2.setVipStyle(textName, dynamic.isVip());
        imgBirthday.setVisibility(dynamic.isBirthday() ? View.VISIBLE : View.GONE);//生日
        IconTypes.showIcon(imgMaster, data);// 认证
    }

    @OnClick(R.id.imgAvatar)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAvatar:
                // Opens the person home screen for the uid of the entry stored by the latest bind.
                context.startActivity(FZPersonHomeActivity.createIntent(context, dynamic.uid));
                break;
        }
    }


}
