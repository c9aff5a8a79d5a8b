/*
 * Renders one collected course as a selectable list row. bindData fills the title, cover, creation
 * time, tags and checkbox from the model, and it stores that model and its position. The click
 * handler then flips the stored model's selected flag and reports the new state, with the stored
 * position, to CollectionCheckListener. bindData must therefore run before any click.
 */
package refactor.business.collection.view.viewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.collection.contract.CollectionCheckListener;
import refactor.business.collection.model.bean.FZCollectionCourse;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.TagUtil;
import refactor.common.utils.DateUtil;
import refactor.thirdParty.image.ImageLoader2;

public class FZCollectionCourseItemVH extends BaseViewHolder<FZCollectionCourse> {
    CollectionCheckListener listener;
    FZCollectionCourse course;
    /**
     * Created once per holder and reused on every bind. The pattern prints the date followed by
     * 24-hour time to the minute, such as 21:30.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    @BindView(R.id.checkbox) CheckBox mCheckbox;
    @BindView(R.id.img_cover) ImageView mImgCover;
    @BindView(R.id.layoutCheck) RelativeLayout mLayoutCheck;
    @BindView(R.id.tv_tag) TextView mTvTag;
    @BindView(R.id.tv_tag_strategy) TextView mTvTagStrategy;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.view_line) View mViewLine;
    int position;

    public FZCollectionCourseItemVH(CollectionCheckListener listener){
        this.listener = listener;
    }

    @Override
    public void bindData(FZCollectionCourse model, int position) {
        // Position 0 hides its separator, so dividers appear only between rows. Other positions
        // must set the line visible again because holders are reused.
        if(position == 0){
            mViewLine.setVisibility(View.GONE);
        }else{
            mViewLine.setVisibility(View.VISIBLE);
        }
        course = model;
        this.position = position;
        mTvTitle.setText(model.getTitle());
        ImageLoader2.getInstance().loadImage(context,mImgCover,model.getCover());
        // DateUtil.toMillis converts the raw creation time into the epoch milliseconds that the
        // Date constructor expects.
        Date date = new Date(DateUtil.toMillis(model.getCreate_time()));
        mTvTime.setText(dateFormat.format(date));
        TagUtil.showTag(model, mTvTag);
        if(model.isStrategy()){
            mTvTagStrategy.setVisibility(View.VISIBLE);
        }else{
            mTvTagStrategy.setVisibility(View.GONE);
        }

        // Rows outside selection mode hide the whole check area. The checkbox state is refreshed
        // only when that area is shown.
        if(model.isCanSelect()){
            mLayoutCheck.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(model.isSelected());
        }else{
            mLayoutCheck.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layoutCheckClick)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutCheckClick:
                // The toggle is written to the model first, so it survives rebinding. It is then
                // mirrored on the checkbox and sent to the listener with the position saved in
                // bindData.
                boolean isChecked = !course.isSelected();
                course.setIsSelected(isChecked);
                mCheckbox.setChecked(isChecked);
                if(listener!=null){
                    listener.onSelectChanged(isChecked, position);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_purchased_album;
    }
}
