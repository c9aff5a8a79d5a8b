/*
 * Shows a level-choice panel with two options: a starting level ("L1") and an improving level
 * ("stage7-10"). showPanel preselects one option from the current BusinessManager level. Tapping
 * an option selects it and clears the other, and the confirm view reports the chosen level string
 * to LevelListener. attachTo must run before showPanel, because showPanel uses mItemView and the
 * bound views without null checks.
 */
package refactor.business.liveCourse.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.BusinessManager;
import refactor.common.baseUi.BaseViewHolder;

public class FZLCLevelChooseVH extends BaseViewHolder {

    /**
     * Both level strings are the values sent to the listener, and startLevel is also the substring
     * that showPanel tests for.
     */
    String startLevel = "L1";
    String improveLevel = "stage7-10";
    @BindView(R.id.level_select)
    TextView levelSelect;
    @BindView(R.id.img_start_select)
    ImageView imgStartSelect;
    @BindView(R.id.layoutStarted)
    LinearLayout layoutStarted;
    @BindView(R.id.img_improve_select)
    ImageView imgImproveSelect;
    @BindView(R.id.layoutImprove)
    LinearLayout layoutImprove;
    @BindView(R.id.layoutLevel)
    LinearLayout layoutLevel;
    @BindView(R.id.layoutRootView)
    View mLayoutRootView;
    LevelListener listener;

    public FZLCLevelChooseVH(LevelListener listener) {
        this.listener = listener;
    }


    @Override
    public void initView(View rootView) {
        // The bound views exist only after super.initView, so the root click listener has to be
        // set afterwards.
        super.initView(rootView);
        // Clicks on the background are swallowed so that they do not reach the views underneath
        // the panel.
        mLayoutRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume clicks on the background
            }
        });
    }

    @Override
    public void updateView(Object o, int pos) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_lclevel_choose;
    }

    public void attachTo(ViewGroup parentView) {
        attachView(LayoutInflater.from(parentView.getContext()).inflate(getLayoutId(), parentView, false));
        parentView.addView(getItemView());
    }

    public void hidePanel() {
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }

    public void showPanel() {
        mItemView.setVisibility(View.VISIBLE);
        // A current level containing "L1" selects the start option; any other value, such as
        // "stage7-10", selects the improve option.
        if (BusinessManager.getInstance().getLevel().contains(startLevel)) {
            imgStartSelect.setSelected(true);
            imgImproveSelect.setSelected(false);
        } else {
            imgImproveSelect.setSelected(true);
            imgStartSelect.setSelected(false);
        }
        layoutLevel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.layoutStarted, R.id.layoutImprove, R.id.level_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutStarted:
                // The two selected states always end up as exact opposites, which is what the
                // confirm branch relies on.
                imgStartSelect.setSelected(true);
                imgImproveSelect.setSelected(false);
                break;
            case R.id.layoutImprove:
                imgStartSelect.setSelected(false);
                imgImproveSelect.setSelected(true);
                break;
            case R.id.level_select:
                if (listener != null) {
                    // Whenever the start image is not selected, the improve level is sent.
                    if (imgStartSelect.isSelected()) {
                        listener.onLevelSelected(startLevel);
                    } else {
                        listener.onLevelSelected(improveLevel);
                    }
                }
                break;
        }
    }

    public interface LevelListener {
        void onLevelSelected(String levelType);
    }
}
