/*
 * Subscription entry stored in a local ORMLite table keyed by subscribe_id, with the episode count
 * eps as its only other column. hasNews compares the eps received from the server with the stored
 * count, and updateNews writes the current count back. The static helpers insert or delete rows
 * through the shared DbHelper.
 */
package refactor.business.learn.model.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import refactor.common.baseBean.FZBaseSeparate;
import refactor.service.db.dao.DbHelper;

@DatabaseTable(tableName = FZSubscribe.TABLE_NAME)
public class FZSubscribe extends FZBaseSeparate {

    public static final String TABLE_NAME = "fzsubscribe";

    public int id;
    public int cid;
    @DatabaseField
    public int eps;
    @DatabaseField(id = true)
    public int subscribe_id;
    public int latest_id;
    public String sub_title;
    public String title;
    public String pic;
    public int views;
    public long update_time;
    public int buy_times;
    public int type;
    public float price;
    public float vip_price;
    public String latest_title;

    /**
     * True when the stored count is lower than this object's eps. The first check on an unseen
     * subscription inserts a row with eps 0, so any positive eps counts as new. For example, eps 5
     * against a fresh row gives 0 < 5, which is true, and stays true until updateNews stores 5.
     */
    public boolean hasNews() {
        FZSubscribe byId = DbHelper.getInstance().querySubscribe(subscribe_id);
        if (byId == null) {
            byId = new FZSubscribe();
            byId.subscribe_id = subscribe_id;
            byId.eps = 0;
            addSubcribe(byId);
        }
        return byId.eps < eps;
    }

    /**
     * Stores this object's eps as the seen count, so a later hasNews call with the same eps
     * returns false.
     */
    public void updateNews() {
        DbHelper.getInstance().updateSubscribe(this);
    }

    /**
     * Inserts a row with the given count directly, without the eps 0 starting point that hasNews
     * uses.
     */
    public static void addSubcribe(int subId, int eps) {
        FZSubscribe subscribe = new FZSubscribe();
        subscribe.subscribe_id = subId;
        subscribe.eps = eps;
        addSubcribe(subscribe);
    }

    public static void addSubcribe(FZSubscribe subscribe) {
        DbHelper.getInstance().insertSubscribe(subscribe);
    }

    public static void delSubcribe(int subId) {
        DbHelper.getInstance().deleteSubscribe(subId);
    }
}
