/*
 * Shows a sign-in prize, and also a medal when that medal differs from the one last shown to the
 * current user. The caller must pass both through setPrizeAndMedal before the dialog is first
 * shown, because onCreate reads them once. Without a prize, the dialog dismisses itself as soon as
 * it is created.
 */
package refactor.business.main.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.proxy.UserProxy;

import refactor.business.BusinessManager;
import refactor.business.main.model.bean.FZSignInData;
import refactor.common.utils.DensityUtil;
import refactor.thirdParty.image.ImageLoader2;

public class FZPrizeDialog extends AlertDialog {

    @BindView(R.id.img_prize)
    ImageView mImgPrize;
    @BindView(R.id.img_medal)
    ImageView mImgMedal;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    private FZSignInData.Medal medal;
    private FZSignInData.Prize prize;

    public FZPrizeDialog(Context context) {
        super(context, R.style.FZMainDialog);
    }

    /**
     * Either argument may be null: a null prize dismisses the dialog and a null medal hides the
     * medal image.
     */
    public void setPrizeAndMedal(FZSignInData.Prize prize, FZSignInData.Medal medal) {
        this.prize = prize;
        this.medal = medal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_dialog_prize);
        // Binding must follow setContentView so the @BindView fields are found in the inflated
        // layout.
        ButterKnife.bind(this);

        DensityUtil.adjustWindow(getContext(), getWindow());
        if (prize != null) {
            mTvContent.setText(prize.getTitle());
            ImageLoader2.getInstance().loadImage(getContext(), mImgPrize, prize.getPic());
            // The stored medal id is kept per user id string. Example: stored 5, medal 5 hides the
            // image; medal 7 is shown and 7 is stored, so it is hidden the next time.
            int id = BusinessManager.getInstance().getShownMedalId(UserProxy.getInstance().getUser().uid + "");
            if (medal != null && medal.getId() != id) {
                // Joins the medal title to the prize title on a new line.
                mTvContent.append("和\n" + medal.getTitle());
                ImageLoader2.getInstance().loadImage(getContext(), mImgMedal, medal.getPic());
                BusinessManager.getInstance().setShownMedalId(medal.getId(), UserProxy.getInstance().getUser().uid + "");
            } else {
                mImgMedal.setVisibility(View.GONE);
            }
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        dismiss();
    }
}
