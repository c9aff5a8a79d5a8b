/*
 * Accessors for a purchasable membership package. Amounts and discount come back as strings, so
 * callers must parse them before arithmetic, while getDays is an int.
 */
package com.fz.childmodule.vip.data.javaimpl;

public interface IVipPackageBean {
    String getPackageId();

    String getPackageDuration();

    String getPackageOriginAmount();

    String getPackageSellAmount();

    String getPackageUpAmount();

    String getPackageDiscount();

    String getTag();

    String getIntro();

    boolean isMoon();

    boolean isChecked();

    boolean isSvip();

    boolean isSelected();

    boolean isSvipYearCard();

    int getDays();
}
