/*
 * Copies "albumId" as a string, "operation" as an int and "is_album_visible" as a boolean into the
 * album activity. Absent keys keep null, 0 and false, and an intent without extras changes
 * nothing. The keys mix camel case and snake case, so callers must use these exact spellings.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import router.core.ActivityBinder;

/**
 * Generated file. Do not modify! 
 */
public final class FZCourseAlbumActivity_Binder implements ActivityBinder<FZCourseAlbumActivity> {
  public void bind(FZCourseAlbumActivity target) {
    Bundle extras = target.getIntent().getExtras();
    if (extras == null) return;
    boolean albumId = extras.containsKey("albumId");
    if (albumId) target.albumId = (java.lang.String) extras.get("albumId");
    boolean operation = extras.containsKey("operation");
    if (operation) target.operation = (java.lang.Integer) extras.get("operation");
    boolean isAlbumVisible = extras.containsKey("is_album_visible");
    if (isAlbumVisible) target.isAlbumVisible = (java.lang.Boolean) extras.get("is_album_visible");
  }
}
