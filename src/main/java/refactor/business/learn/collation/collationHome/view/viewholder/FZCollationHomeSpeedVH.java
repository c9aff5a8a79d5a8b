/*
 * Shows a speed-picker overlay. attachTo inflates and adds the layout, then binds a callback that
 * records the speed bar's value in speed. showWithSpeed shows the overlay at a given speed and
 * clears that record. Tapping the root view hides the overlay and passes on the recorded speed
 * only if one was set.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.learn.collation.collationHome.view.FZCollationSpeedBar;
import refactor.common.baseUi.BaseViewHolder;

public class FZCollationHomeSpeedVH extends BaseViewHolder {
    /**
     * A value of 0 means no value has been recorded since the last showWithSpeed, and hideAndApply
     * then skips the listener.
     */
    float speed = 0;
    @BindView(R.id.speedBar)
    FZCollationSpeedBar speedBar;
    SpeedChangeListener listener;

    public FZCollationHomeSpeedVH(SpeedChangeListener listener) {
        this.listener = listener;
    }

    @Override public int getLayoutId() {
        return R.layout.fz_view_collation_speed_set;
    }

    @Override public void initView(View view) {
        super.initView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                hideAndApply();
            }
        });
    }

    @Override public void bindData(Object o, int position) {
        speedBar.setOnProgressChangedListener(new FZCollationSpeedBar.OnProgressChangedListener() {
            @Override public void onProgressChanged(int progress, float num) {
                speed = num;
            }
        });
    }

    public void attachTo(ViewGroup parent) {
        setItemView(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        parent.addView(getItemView());
        bindData(null,0);
    }

    public boolean isShowing() {
        return itemView.getVisibility() == View.VISIBLE;
    }

    public void hideAndApply() {
        itemView.setVisibility(View.GONE);
        // For example, after showWithSpeed(1.0) with no progress callback, speed is still 0 and
        // nothing is reported. After a callback with num 1.5, onSpeedChanged(1.5) is called.
        if (speed > 0) {

            listener.onSpeedChanged(speed);
        }
    }

    public void showWithSpeed(float spd) {
        itemView.setVisibility(View.VISIBLE);
        // The record is cleared before setProgress is called.
        speed = 0;

        speedBar.setProgress(spd);
        speedBar.postInvalidate();
    }

    public static interface SpeedChangeListener {
        void onSpeedChanged(float speed);
    }
}
