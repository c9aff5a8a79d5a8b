package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.square.ui.AlbumCategoryActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 用户点击首页声优秀秀推荐专辑
 */
public class InstitutionAlbumCateIntercept implements INativeIntercept {
  @Override
  public String getScheme() {
    return "kiddubbing";
  }

  @Override
  public String getHost() {
    return "institution_album_cate";
  }

  @Override
  public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {

    // institution_id is passed unchanged, null if absent, together with the fixed source label 首页.
    String mInstitution_id = parameters.get("institution_id");////机构ID

    AlbumCategoryActivity.createJump(mActivity, mInstitution_id, "首页").start();

    return true;
  }
}
