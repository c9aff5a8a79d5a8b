/*
 * Dialog that shows one medal: its image, whether it has been earned, and text built from its day
 * count, closed by the confirm button. onCreate fills every view from the FZMedal given to the
 * constructor, after DensityUtil.adjustWindow adjusts the window.
 */
package refactor.business.main.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.main.model.bean.FZMedal;
import refactor.common.utils.DensityUtil;

public class FZMedalDialog extends AlertDialog {
    @BindView(R.id.img_medal)
    ImageView mImgMedal;
    @BindView(R.id.tv_is_get)
    TextView mTvIsGet;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private FZMedal medal;

    public FZMedalDialog(Context context, FZMedal medal) {
        super(context, R.style.FZMainDialog);
        this.medal = medal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_dialog_medal);
        ButterKnife.bind(this);

        DensityUtil.adjustWindow(getContext(), getWindow());

        // medal must be non-null here; isGet picks between the congratulation message and the
        // not-earned message.
        if (medal.isGet()) {
            mTvIsGet.setText(R.string.congratulation_get);
        } else {
            mTvIsGet.setText(R.string.no_get);
        }
        mImgMedal.setImageResource(medal.getImgResId());
        // getDay fills the placeholder in the day_get_medal string resource.
        mTvContent.setText(getContext().getString(R.string.day_get_medal, medal.getDay()));
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
