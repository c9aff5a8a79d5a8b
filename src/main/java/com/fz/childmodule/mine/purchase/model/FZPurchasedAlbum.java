/*
 * An Album that also carries a course count, an end time and two expiry display flags.
 */
package com.fz.childmodule.mine.purchase.model;

import androidx.annotation.Keep;

@Keep
public class FZPurchasedAlbum extends Album {
    public String course_num;

    public long end_time;
    public boolean isOutOfDate;
    public boolean isShowOutOfDateTitle;

}
