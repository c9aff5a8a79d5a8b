package refactor.business.tv.model.bean;

import java.util.List;

import refactor.business.main.model.bean.FZBaseCourseVideo;

/**
 * A TV series (an album of episode videos) as the server sends it: its cover, title, episode
 * count and videos, the prices of its recorded lessons, the share texts, and the user's state on
 * it (bought, collected, subscribed). Also a row of the collection and search lists.
 */
public class FZTV extends FZBaseCourseVideo {

    public String id;
    public String title;
    public String sub_title;
    public String pic;
    public int eps;//集数
    public int views;
    public List<FZTVVideo> videos;

    public int is_buy;//1 已购买
    public int is_offline;//1 已下架
    public int is_comment;//1 可以评论
    public float record_price;
    public float record_vip_price;
    public String record_html_url;

    public int collect_id;//收藏ID，0 为未收藏
    public long create_time;//收藏时间（秒）
    public int subscribable;
    public int subscribe_id;//订阅ID，0 为未订阅

    public String share_title;
    public String share_description;
    public String share_pic;
    public String share_url;

    private boolean showBottomLine = true;

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getHead() {
        return "";
    }

    @Override
    public String getId() {
        return id;
    }

    /** The number of episodes. */
    @Override
    public String getCount() {
        return String.valueOf(eps);
    }

    @Override
    public boolean isAlbum() {
        return true;
    }

    public boolean isBuy() {
        return is_buy == 1;
    }

    public boolean isOffline() {
        return is_offline == 1;
    }

    public boolean isCanComment() {
        return is_comment == 1;
    }

    public boolean isCollect() {
        return collect_id > 0;
    }

    public boolean isSubscribe() {
        return subscribe_id > 0;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }
}
