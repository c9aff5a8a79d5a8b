/*
 * Holds one advert's fields as public, serializable data and exposes them through the AdInfo
 * getters, mostly by returning a field unchanged. Two getters work their answer out: the share
 * flag is read from an integer, and the share picture falls back to the main picture.
 */
package refactor.business.advert.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 类描述：广告基本信息
 */
public class FZBaseAd implements Serializable, AdInfo, FZBean {

    public String id;
    public String pic;
    public int res_id;// 本地图片资源id
    public String type;
    public int show_type;// 展示类型
    public String share_pic;
    public int is_share;// 是否分享
    public String html;// 广告H5页面
    public String show_id;// 展示id
    public String url;
    public String title;
    public String content;
    public String son_type;// 子类型
    public String scheme_url;//跳转链接

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getShowType() {
        return show_type;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    /**
     * Only the value 1 counts as shared; 0, 2 or any other number yields false.
     */
    @Override
    public boolean isShare() {
        return is_share == 1;
    }

    /**
     * An empty or absent share picture means pic is shared instead, e.g. share_pic "" with pic
     * "a.png" returns "a.png".
     */
    @Override
    public String getSharePic() {
        return share_pic == null || share_pic.isEmpty() ? pic : share_pic;
    }

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public int getResIdPic() {
        return res_id;
    }

    @Override
    public String getHtml() {
        return html;
    }

    @Override
    public String getShowId() {
        return show_id;
    }

    @Override
    public String getSubType() {
        return son_type;
    }

    @Override
    public String getSchemeUrl() {
        return scheme_url;
    }
}
