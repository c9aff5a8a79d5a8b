/*
 * Renders one teacher-class card in a list. bindData fills in the cover, name, id code and three
 * statistics, and sizes a top spacer by list position. It also shows or hides the invite controls
 * according to the style passed at construction. The holder remembers the bound class and position
 * so that the click handler can report taps on the detail, invite and all-work areas to the
 * listener. That listener is set through setListener, and without it taps do nothing.
 */
package refactor.business.school.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.school.model.bean.FZClassBean;
import refactor.common.utils.DensityUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader;
import com.welvonor.publicutils.util.DisplayUtils;

/**
 * 教师班级Item
 */
public class FZClassVH extends BaseViewHolder<FZClassBean> {

    /**
     * 1 shows the invite-student area and its divider, and 2 hides both. Any other value leaves
     * their visibility as the layout or an earlier binding set it.
     */
    private int style;//被使用的场景

    /**
     * The last bound class and position, read by onClick. They are updated only when bindData
     * receives a non-null class.
     */
    private FZClassBean item;
    int position = 0;

    public FZClassVH(int style) {
        this.style = style;
    }

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_class_name)
    TextView mTvName;
    @BindView(R.id.tv_class_id)
    TextView mTvId;
    @BindView(R.id.tv_dubbing_num)
    TextView mTvDubbingNum;
    @BindView(R.id.tv_work_average)
    TextView mTvWorkAverage;
    @BindView(R.id.tv_work_data)
    TextView mTvCommitRate;
    @BindView(R.id.function_line)
    View mViewLine;
    @BindView(R.id.layout_invite_student)
    View mViewInvite;
    @BindView(R.id.view_space)
    View mViewSpace;

    private ClassItemListener listener;

    public void setListener(ClassItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_class;
    }

    @Override
    public void bindData(FZClassBean classBean,int position) {
        if (classBean != null) {
            this.position = position;
            item = classBean;
            // The cover corners are rounded by 6 dp converted to pixels. The study_img_class
            // drawable covers both loading and failure.
            ImageLoader.getInstance().loadRoundImage(mContext, mImgCover, classBean.image, DensityUtil.dp2px(mContext,6), com.prilavex.child.peiyin.R.drawable.study_img_class, com.prilavex.child.peiyin.R.drawable.study_img_class);
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) mViewSpace.getLayoutParams();
            // Only the first row gets a gap above it: position 0 gives 8 dp, position 3 gives 0
            // dp. The height is reset on every bind, so a holder first bound at position 0 and
            // then at another position loses the gap.
            if(position==0){
                params.height= DisplayUtils.dp2px(mContext,8);
            }else{
                params.height= DisplayUtils.dp2px(mContext,0);
            }
            mViewSpace.setLayoutParams(params);
            mTvName.setText(classBean.name);
            // Appending an empty string turns code into text for the class_id format string.
            mTvId.setText(mContext.getString(R.string.class_id, classBean.code + ""));
            // Null or empty statistic strings are shown as "0".
            mTvCommitRate.setText(TextUtils.isEmpty(classBean.task_rate) ? "0" : classBean.task_rate);
            mTvDubbingNum.setText(TextUtils.isEmpty(classBean.shows) ? "0" : classBean.shows);
            mTvWorkAverage.setText(TextUtils.isEmpty(classBean.avg_score) ? "0" : classBean.avg_score);

            switch (style) {
                case 1:
                    mViewInvite.setVisibility(View.VISIBLE);
                    mViewLine.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mViewInvite.setVisibility(View.GONE);
                    mViewLine.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each case forwards the remembered item, which stays null if the holder was never bound with
     * a non-null class.
     */
    @OnClick({R.id.layout_detail, R.id.layout_invite_student, R.id.layout_all_work})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_detail:
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
                break;
            case R.id.layout_invite_student:
                if (listener != null) {
                    listener.onInviteClick(item);
                }
                break;
            case R.id.layout_all_work:
                if (listener != null) {
                    listener.onAllWorkClick(item);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the card's three tap targets. Only onItemClick also receives the list
     * position.
     */
    public interface ClassItemListener {
        void onInviteClick(FZClassBean classBean);

        void onItemClick(FZClassBean classBean,int position);

        void onAllWorkClick(FZClassBean classBean);
    }
}
