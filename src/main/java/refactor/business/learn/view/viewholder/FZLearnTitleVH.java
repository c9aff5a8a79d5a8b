/*
 * Fills a section header row with a title, an optional icon and a split line, and makes its "more"
 * text open the section's full listing. bindData casts the item to FZLearnTitleWrapper, stores the
 * module name and sets a new click listener on mTvMore on each bind. The listener picks its target
 * by moduleName. "video_recording" opens the TV home screen. "album" builds a HomeCategory from
 * the wrapper's learnWrapper and opens it through Navigator. Any other module does nothing.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.entity.HomeCategory;
import com.prilavex.child.peiyin.route.Navigator;

import refactor.business.learn.model.bean.FZLearnTitleWrapper;
import refactor.business.tv.activity.FZTVsHomeActivity;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.ViewUtils;
import refactor.thirdParty.analytics.EventTracker;
import refactor.thirdParty.image.FZImageLoader;

public class FZLearnTitleVH extends BaseViewHolder<Object> {
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.view_split)
    View mViewSplit;
    /**
     * Read by the click listener at tap time, so it holds the value from the most recent bind.
     */
    private String moduleName;

    @Override
    public void bindData(Object item, int pos) {
        // Unchecked cast: item must be an FZLearnTitleWrapper.
        final FZLearnTitleWrapper titleWrapper = (FZLearnTitleWrapper) item;
        moduleName = titleWrapper.learnWrapper.module;
        mTvTitle.setText(titleWrapper.title);
        mViewSplit.setVisibility(titleWrapper.hasSplit ? View.VISIBLE : View.GONE);
        // A null or empty icon hides the image view instead of starting a load.
        if (titleWrapper.icon != null && !titleWrapper.icon.isEmpty()) {
            mImgIcon.setVisibility(View.VISIBLE);
            // Both extra image arguments use the transparent color resource.
            FZImageLoader.getInstance().setImageType(1)
                    .displayImage(context, mImgIcon, titleWrapper.icon, cn.galvetor.fltv.R.color.transparent,
                            cn.galvetor.fltv.R.color.transparent);
        } else {
            mImgIcon.setVisibility(View.GONE);
        }
        ViewUtils.setOnClickListener(mTvMore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (moduleName) {
                    case "video_recording":
                        // Tracking failures are swallowed, so the screen still opens.
                        try {
                            EventTracker.track("course_recommend_use", "course_module_type",
                                    "TV",
                                    "using_behavior", "\u67e5\u770b\u66f4\u591a");
                        } catch (Exception e) {
                        }
                        context.startActivity(FZTVsHomeActivity.createIntent(context));
                        break;
                    case "album":
                        try {
                            EventTracker.track("course_recommend_use", "course_module_type",
                                    "\u653b\u7565",
                                    "using_behavior", "\u67e5\u770b\u66f4\u591a");
                        } catch (Exception e) {
                        }
                        HomeCategory category = new HomeCategory();
                        // learnWrapper.id is text and must parse as an integer: "12" gives
                        // category.id 12, while non-numeric text makes parseInt throw
                        // NumberFormatException.
                        category.id = Integer.parseInt(titleWrapper.learnWrapper.id);
                        category.type = titleWrapper.learnWrapper.module;
                        category.icon = titleWrapper.learnWrapper.icon;
                        category.title = titleWrapper.learnWrapper.title;
                        Navigator.getInstance()
                                .openCategory(context, category);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_learn_title;
    }

}
