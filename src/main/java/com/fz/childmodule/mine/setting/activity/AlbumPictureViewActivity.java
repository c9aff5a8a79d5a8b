/*
 * Picture viewer for a user's photo album, built on FZPictureViewActivity. createIntent packs the
 * start index, the picture list and the album owner's uid; onCreate keeps the uid, and
 * setupSaveButton compares it with the logged-in user's uid. The owner gets the base save button;
 * anyone else gets a right-hand title icon that opens a popup from showMoreMenu, offering save and
 * report for the picture currently shown in the ViewPager.
 */
package com.fz.childmodule.mine.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.personhome.report.ReportActivity;
import com.fz.lib.childbase.FZPictureViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看器
 */
public class AlbumPictureViewActivity extends FZPictureViewActivity {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Album owner's uid from the "uid" extra; it is null when the extra is absent, which makes
   * setupSaveButton treat the album as someone else's.
   */
  public String userUid;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19993, new Class[]{Bundle.class}, Void.TYPE).isSupported)
      return;
    super.onCreate(savedInstanceState);
    userUid = getIntent().getStringExtra("uid");
  }

  @Override
  public void setupSaveButton() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19994, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    //当前相册是否为用户本人相册
    if (MineProviderManager.getInstance().getUser().getStringUid().equals(userUid)) {
      super.setupSaveButton();
    } else {
      //当前相册非用户本人，显示右上角为更多
      mImgTitleRight.setVisibility(View.VISIBLE);
      mImgTitleRight.setImageResource(R.drawable.module_mine_photo_album_course_icon_add);
      mImgTitleRight.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19998, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
          }
          showMoreMenu(AlbumPictureViewActivity.this);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
  }

  /**
   * Static accessor the popup listener uses to reach picturePaths; it returns the raw list, so
   * callers cast each element to String.
   */
  public static List getPicturePaths(AlbumPictureViewActivity activity) {
    return activity.picturePaths;
  }

  /**
   * Builds and shows the more popup anchored under mImgTitleRight; the static guard and then the
   * instance guard may each take over the call.
   */
  public static void showMoreMenu(final AlbumPictureViewActivity activity) {
    if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 19996, new Class[]{AlbumPictureViewActivity.class}, Void.TYPE).isSupported)
      return;
    if (PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 19995, new Class[0], Void.TYPE).isSupported)
      return;
    View content = LayoutInflater.from(activity.mActivity)
        .inflate(R.layout.module_mine_fz_pop_album_view_more, null);
    final PopupWindow popupWindow = new PopupWindow(content,
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    View.OnClickListener clickListener = new View.OnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19999, new Class[]{View.class}, Void.TYPE).isSupported) {
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
          return;
        }
        int id = v.getId();
        if (id == R.id.tv_save) {
          // The ViewPager's current page index picks the URL, so save acts on the picture that is
          // visible.
          String url = (String) AlbumPictureViewActivity.getPicturePaths(activity).get(activity.viewPager.getCurrentItem());
          if (!PatchProxy.proxy(new Object[]{activity, url}, null, AlbumPictureViewActivity.changeQuickRedirect, true, 19997,
              new Class[]{AlbumPictureViewActivity.class, String.class}, Void.TYPE).isSupported) {
            activity.showOrDownloadImage(url);
          }
        } else if (id == R.id.tv_report && !MineProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
          activity.startActivity(ReportActivity.createIntent(activity.mActivity, activity.userUid,
              activity.picturePaths.get(activity.viewPager.getCurrentItem())));
        }
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    };
    content.findViewById(R.id.tv_report).setOnClickListener(clickListener);
    content.findViewById(R.id.tv_save).setOnClickListener(clickListener);
    final int[] headLocation = new int[2];
    activity.mImgTitleRight.getLocationOnScreen(headLocation);
    // Measuring with 0, 0 (unspecified) gives the popup content its natural width, which is needed
    // because the window is not laid out yet.
    content.measure(0,0);
    int popWidth = content.getMeasuredWidth();
    int headWidth = activity.mImgTitleRight.getWidth();
    int headHeight = activity.mImgTitleRight.getHeight();
    int triangleSize = activity.getResources()
        .getDimensionPixelSize(R.dimen.module_mine_size_pop_triangle);
    int triangleOffset = activity.getResources()
        .getDimensionPixelOffset(R.dimen.module_mine_space_pop_triangle_more);
    // Places the popup so its triangle sits under the icon's centre: icon at x=900 and 60 wide,
    // popup 300 wide, offset 20 and triangle 16 give 900-300+20+8+30=658.
    int popX = headLocation[0] - popWidth + triangleOffset + triangleSize / 2 + headWidth / 2;
    // The top edge is the icon's bottom minus half the triangle, so the pointer overlaps the icon:
    // icon top 50, height 60 and triangle 16 give 50+60-8=102.
    int popY = headLocation[1] + headHeight - triangleSize / 2  ;

    popupWindow.setBackgroundDrawable(new ColorDrawable());
    // With NO_GRAVITY, popX and popY are taken from the top-left of the screen.
    popupWindow.showAtLocation(activity.mImgTitleRight, Gravity.NO_GRAVITY, popX, popY);
  }

  /**
   * 开启查看图片
   */
  public static Intent createIntent(Context context, int position, ArrayList<String> pictureAll,
                                    String uid) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, position, pictureAll, uid}, null, changeQuickRedirect, true, 19990, new Class[]{Context.class, int.class, ArrayList.class, String.class}, Intent.class);
    if (result.isSupported)
      return (Intent) result.result;
    // Only the uid extra is read in this class; index and picture_paths are not read here.
    Intent i = new Intent(context, AlbumPictureViewActivity.class);
    i.putExtra("index", position);
    i.putExtra("picture_paths", pictureAll);
    i.putExtra("uid", uid);
    return i;
  }
}
