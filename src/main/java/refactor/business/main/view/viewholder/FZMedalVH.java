/*
 * Shows one medal icon, chosen by list position and by whether the medal is earned. The chosen
 * position and drawable are then written back onto the medal object.
 */
package refactor.business.main.view.viewholder;

import android.widget.ImageView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.main.model.bean.FZMedal;
import refactor.common.baseUi.BaseViewHolder;

public class FZMedalVH extends BaseViewHolder<FZMedal> {
    @BindView(R.id.img_medal)
    ImageView mImgMedal;

    /**
     * The locked and unlocked arrays are parallel, with eight entries each and indexed by list
     * position, so bind expects positions 0 to 7.
     */
    private int[] lockedIcons = {R.drawable.medal_egg, R.drawable.medal_birth, R.drawable.medal_baby,
            R.drawable.medal_parrot_student, R.drawable.medal_expert, R.drawable.medal_doctor,
            R.drawable.medal_prince, R.drawable.medal_superbparrot};

    private int[] unlockedIcons = {R.drawable.medal_egg_h, R.drawable.medal_birth_h, R.drawable.medal_baby_h,
            R.drawable.medal_parrot_student_h, R.drawable.medal_expert_h, R.drawable.medal_doctor_h,
            R.drawable.medal_prince_h, R.drawable.medal_superbparrot_h};

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_medal;
    }

    @Override
    public void bind(FZMedal data, int position) {
        int res;
        // For example, an earned medal at position 2 gets unlockedIcons[2]; if it is not earned,
        // it gets lockedIcons[2].
        if (data.isGet()) {
            res = unlockedIcons[position];
        } else {
            res = lockedIcons[position];
        }
        mImgMedal.setImageResource(res);
        // Writes the position and the chosen drawable onto the medal, so anything reading the
        // object later gets the same image.
        data.setIndex(position);
        data.setImgResId(res);
    }
}
