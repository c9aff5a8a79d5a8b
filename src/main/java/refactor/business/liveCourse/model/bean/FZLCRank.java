/*
 * Holds one ranking entry, with star total and sign count as strings. It reports its badge icon by
 * passing dav to IconTypes.iconTypeOf.
 */
package refactor.business.liveCourse.model.bean;

import refactor.business.IconTypes;
import refactor.common.base.FZBean;

public class FZLCRank implements IconTypes.IconTypeProvider, FZBean {
    public String sign_num;
    public String nickname;
    public String dav;
    public String dv_type;
    public String is_vip;
    public String avatar;
    public String uid;
    public String total_stars;

    @Override
    public int getIconType() {
        return IconTypes.iconTypeOf(dav);
    }
}
