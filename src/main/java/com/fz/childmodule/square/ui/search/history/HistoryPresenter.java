/*
 * Feeds HistoryFragment with hot search entries from the network and with saved search keywords
 * from a local DAO. subscribe starts the hot-search request and loads the history at once, without
 * waiting for the request. Saving or clearing a keyword changes the DAO and then reloads the full
 * list into the view. The fragment reaches the DAO's manager through getDaoManager to close it on
 * destroy.
 */
package com.fz.childmodule.square.ui.search.history;

import com.fz.childmodule.square.data.db.DaoManager;
import com.fz.childmodule.square.data.db.SearchHistoryDaoUtils;
import com.fz.childmodule.square.net.SquareNetManager;
import com.fz.childmodule.square.ui.search.bean.SearchDailyHotBean;
import com.fz.childmodule.square.ui.search.bean.SearchHistoryBean;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.Collections;
import java.util.List;

public class HistoryPresenter extends FZBasePresenter implements HistoryConstract.Presenter {
  public SearchHistoryDaoUtils dao;
  public HistoryConstract.View view;
  public HistoryPresenter(HistoryConstract.View view) {
    this.view = view;
    dao = new SearchHistoryDaoUtils(view.getContext());
  }

  /**
   * The request is added to mSubscriptions; the hot list arrives later through onSuccess.
   */
  @Override
  public void subscribe() {
    mSubscriptions.add(FZNetBaseSubscription.subscribe(SquareNetManager.getInstance().api.getHotSearch()
            ,new FZNetBaseSubscriber<FZResponse<SearchDailyHotBean>>() {
              @Override
              public void onFail(String msg) {
                super.onFail(msg);
              }

              @Override
              public void onSuccess(FZResponse<SearchDailyHotBean> bean) {
                // Only status 1 with non-null data reaches the view; other responses leave the hot
                // list as it was.
                if (bean.status == 1&&bean.data!=null) {
                  view.showHotList(bean.data.list);
                }
              }
            }));
    loadHistory();
  }

  @Override
  public void unsubscribe() {

  }

  public void loadHistory() {
    List<SearchHistoryBean> list = dao.queryAll();
    // The list queryAll returns is shown in reverse order.
    Collections.reverse(list);
    view.showHistory(list);
  }

  /**
   * Stores a searched keyword as the newest history entry (an older entry of the same keyword is
   * dropped first) and shows the history again.
   */
  public void saveHistory(String keyword) {
    // The match is exact and case-sensitive: saving "cat" removes an older "cat" but keeps "Cat".
    for (SearchHistoryBean bean : dao.queryAll()) {
      if (keyword.equals(bean.keyword)) {
        dao.delete(bean);
      }
    }
    dao.insert(new SearchHistoryBean(null, keyword));
    loadHistory();
  }

  @Override
  public void clearHistory() {
    dao.deleteAll();
    loadHistory();
  }

  @Override
  public DaoManager getDaoManager() {
    // HistoryFragment.onDestroy closes the resources this manager holds.
    return dao.getManager();
  }
}
