package com.fz.childmodule.mine.dublist;

/**
 * 个人中心配音作品带图片相关数量操作
 */
public interface DubbingArtCountChangeInterface {
 /**
  * 删除发布作品
  */
 void onShowsChanged(int num);
 /**
  * 删除未发布作品
  */
 void onUnpublishedChanged(int num);
 /**
  *删除草稿箱
  */
 void onDraftChanged(int num);
}
