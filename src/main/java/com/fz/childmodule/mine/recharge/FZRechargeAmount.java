package com.fz.childmodule.mine.recharge;

import com.fz.lib.childbase.data.IKeep;

import java.text.DecimalFormat;

/**
 * One preset recharge amount offered on the recharge screen; is_default marks the one selected
 * when the screen opens.
 */
public class FZRechargeAmount implements IKeep {
    public float amount;
    public int is_default;
    public boolean isSelected;

    /**
     * The amount without trailing zeros, e.g. 30 for 30.0 and 12.5 for 12.50.
     */
    public String getStrAmount() {
        return new DecimalFormat("0.##").format(amount);
    }

    public boolean isDefault() {
        return is_default == 1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
