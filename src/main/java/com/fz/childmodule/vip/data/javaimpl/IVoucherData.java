/*
 * Accessors for a user's voucher or coupon, with type codes and rate kinds declared as constants.
 * getType and getRateType are plain ints, with no lint restriction tying them to these values.
 */
package com.fz.childmodule.vip.data.javaimpl;

public interface IVoucherData {

    /**
     * Interface fields are implicitly public static final, so these codes cannot be reassigned.
     * The type values skip 5, 7 and 8, so do not treat them as array indexes.
     */
    public static int TYPE_VIP = 1;
    public static int TYPE_FM = 2;
    public static int TYPE_TV = 3;
    public static int TYPE_ALBUM = 4;
    public static int TYPE_MAIN_COURSE = 6;
    public static int TYPE_SVIP = 9;
    public static int TYPE_VIP_UP_SVIP = 10;

    public static int RATE_VOUCHER = 1;
    public static int RATE_COUPON = 2;

    String getVoucherId();

    int getType();

    String getTyId();  //主要是TV FM 存节目ID

    String getVoucherName();

    String getVoucherAmount();

    String getUserVoucherId();

    boolean isDue();

    long getDueTime();

    boolean isReceived();

    boolean isUsed();

    String getVoucherUsedText();

    String getVoucherUrl();

    int getRateType();

    int getBackgroundResId();

    boolean isSendOut();

    int getShowNum();
}
