/*
 * Serializable bean for one entry in a strategy list, holding id, title, picture, creation time
 * and an is_vip flag. isVip is true only when that flag equals 1.
 */
package refactor.business.strategy.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZStrategyInfo implements Serializable, FZBean {
    private static final long serialVersionUID = 1;

    public String id;
    public String album_title;
    public int is_vip;
    public String pic;
    public long create_time;

    public boolean isVip() {
        return is_vip == 1;
    }

    @Override
    public String toString() {
        return "FZStrategyInfo{" +
                "id='" + id + '\'' +
                ", album_title='" + album_title + '\'' +
                ", is_vip=" + is_vip +
                ", pic='" + pic + '\'' +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
