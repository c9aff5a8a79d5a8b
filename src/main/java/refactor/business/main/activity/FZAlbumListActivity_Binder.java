/*
 * Copies the "search_key" extra into the activity's searchKey field. Nothing changes when the
 * intent has no extras or lacks that key.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import router.core.ActivityBinder;

/**
 * Generated file. Do not modify! 
 */
public final class FZAlbumListActivity_Binder implements ActivityBinder<FZAlbumListActivity> {
  public void bind(FZAlbumListActivity target) {
    Bundle extras = target.getIntent().getExtras();
    if (extras == null) return;
    boolean searchKey = extras.containsKey("search_key");
    if (searchKey) target.searchKey = (java.lang.String) extras.get("search_key");
  }
}
