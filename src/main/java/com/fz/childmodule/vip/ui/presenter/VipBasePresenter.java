/*
 * Keeps the ordered list of VIP home modules (data) for a view and fills their content from the
 * network. Lookups walk data and match each item's module key, taking the first match; the
 * category helpers read or change the selected category of a module. Each load method subscribes a
 * request whose callback writes the result into the first matching module and passes the whole
 * list to viewControl.showData; for blue_course and new_album on a VipHomeFragment it also sends
 * exposure events. Data must already hold the module items before a load, since a result with no
 * matching module is dropped.
 */
package com.fz.childmodule.vip.ui.presenter;

import com.fz.childmodule.vip.base.ISimpleViewControl;
import com.fz.childmodule.vip.base.MySimplePresenter;
import com.fz.childmodule.vip.data.javabean.BlueCourseItem;
import com.fz.childmodule.vip.data.javabean.VipHomeCategory;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipSimpleCourse;
import com.fz.childmodule.vip.ui.VipHomeFragment;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class VipBasePresenter extends MySimplePresenter<List<VipModuleDataItem>> {
    /**
     * Starts with an empty data list so lookups and callbacks can loop over it before any module
     * is added.
     */
    public VipBasePresenter(ISimpleViewControl<List<VipModuleDataItem>> modelVip) {
        super(modelVip);
        data = new ArrayList<>();
    }

    /**
     * 通过模板字段找到模板对象
     */
    public VipModuleDataItem findModuleItem(String module) {
        // Returns null when no item has this module; the category readers below then throw and
        // fall back in their catch blocks.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getModule().equals(module)) {
                return data.get(i);
            }
        }
        return null;
    }

    /**
     * 返回模块分类的id字段
     */
    public String getCategoryId(String module, int index) {
        // The id field depends on the module: svip_content uses type, pay_album uses bag_id, any
        // other module uses class_id; for example pay_album at index 1 returns the bag_id of the
        // second category.
        try {
            if (module.equals("svip_content")) {
                return findModuleItem(module).getCategoryList().get(index).type;
            }

            if (module.equals("pay_album")) {
                return findModuleItem(module).getCategoryList().get(index).bag_id;
            }
            return findModuleItem(module).getCategoryList().get(index).class_id;

        } catch (Exception e) {
            // An unknown module or an index outside the category list throws inside the try, so
            // svip_content falls back to "tv" and every other module to "0".
            if (module.equals("svip_content")) {
                return "tv";
            }
            return "0";
        }
    }

    /**
     * 模板分类是否被选中
     */
    public boolean isCategoryChecked(String module, int index) {
        VipModuleDataItem item = findModuleItem(module);
        if (module == null)
            return true;
        // A module not in data leaves item null, and that or an out-of-range index throws here, so
        // the answer defaults to true.
        try {
            return item.getCategoryList().get(index).isChecked;
        } catch (Exception e) {
            return true;
        }

    }

    /**
     * 设置模板分类被选中
     */
    public void setCategoryChecked(String module, int index) {
        VipModuleDataItem item = findModuleItem(module);
        if (item == null)
            return;
        // Makes the selection exclusive: with four categories and index 2 only the third is
        // checked; an index outside the list clears them all.
        for (int i = 0; i < item.category.size(); i++) {
            VipHomeCategory vipHomeCategory = item.getCategoryList().get(i);
            vipHomeCategory.isChecked = i == index;
            item.category.set(i, vipHomeCategory);
        }
        // Writes the item back into the first entry with the same module key.
        setItemData(module, item);
    }

    /**
     * Position in data of the module that carries the VIP privileges (vip_info), or -1.
     */
    public int getVipInfoIndex() {
        for (int i = 0; i < data.size(); i++) {
            if ("vip_info".equals(data.get(i).getModule())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The content type (nature_id) of the module's category at index; "0" when it can't be read.
     */
    public String getContentType(String module, int index) {
        // A missing module or bad index throws and yields "0", the same fallback getCategoryId
        // uses for modules other than svip_content.
        try {
            return findModuleItem(module).getCategoryList().get(index).nature_id;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Loads the vip_album courses of the category and content type into the module.
     */
    public void getVipAlbumData(String module, String categoryId, String natureId) {
        // The callback holds this presenter and the module key, so it updates that module's
        // vip_album when the response arrives.
        FZNetBaseSubscription.subscribe(netApi.getVipAlbum(categoryId, natureId, "0", "10"), new VipBasePresenter$1(this, module));
    }

    /**
     * Loads the audio_strate courses of the category into the module.
     */
    public void getAudioStrateData(String module, String categoryId) {
        FZNetBaseSubscription.subscribe(netApi.getAudioStrate(categoryId, "0", "10"), new VipBasePresenter$2(this, module));
    }

    /**
     * Loads the pay_album albums of the bag into the module.
     */
    public void getPayAlbumData(String module, String categoryId) {
        FZNetBaseSubscription.subscribe(netApi.getPayAlbum(categoryId, "0", "10"), new VipBasePresenter$3(this, module));
    }

    /**
     * 用给定对象替换列表中第一个同模块的项
     */
    protected void setItemData(String module, VipModuleDataItem item) {
        // If no entry matches, data is left as it is and the item is not added.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getModule().equals(module)) {
                data.set(i, item);
                return;
            }
        }
    }

    /**
     * 获取 blue_course 模块的课程
     */
    public void loadBlueCourse() {
        // The callback updates the first blue_course module, shows the whole list and tracks its
        // courses; an absent view, an empty result or no blue_course module ends it without
        // changes.
        FZNetBaseSubscription.subscribe(netApi.getBlueCourse(), new FZNetBaseSubscriber<FZResponse<ArrayList<BlueCourseItem>>>() {
            @Override
            public void onSuccess(FZResponse<ArrayList<BlueCourseItem>> model) {
                super.onSuccess(model);
                if (null == viewControl) {
                    return;
                }

                if (!FZUtils.isNotEmptyList(model.data)) {
                    return;
                }
                if (!FZUtils.isNotEmptyList(model.data)) {
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    if ("blue_course".equals(data.get(i).getModule())) {
                        VipModuleDataItem item = data.get(i);
                        item.blue_course = model.data;
                        data.set(i, item);
                        viewControl.showData(data);
                        // Exposure tracking runs only when the view is the VIP home fragment,
                        // after the data is shown.
                        if (viewControl instanceof VipHomeFragment) {
                            trackFzlogblueCourse(item, "广场会员专区");
                        }
                        return;
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    /**
     * 最新课程
     */
    public void loadSimpleCourses() {
        // Same flow as loadBlueCourse, but the result goes into the new_album module and the
        // module is tracked with trackFzlogVipModule.
        FZNetBaseSubscription.subscribe(netApi.loadSimpleCourses(), new FZNetBaseSubscriber<FZResponse<ArrayList<VipSimpleCourse>>>() {
            @Override
            public void onSuccess(FZResponse<ArrayList<VipSimpleCourse>> model) {
                super.onSuccess(model);
                if (null == viewControl) {
                    return;
                }

                if (!FZUtils.isNotEmptyList(model.data)) {
                    return;
                }
                if (!FZUtils.isNotEmptyList(model.data)) {
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    if ("new_album".equals(data.get(i).getModule())) {
                        VipModuleDataItem item = data.get(i);
                        item.new_album = model.data;
                        data.set(i, item);
                        viewControl.showData(data);
                        if (viewControl instanceof VipHomeFragment) {
                            trackFzlogVipModule(item, "广场会员专区");
                        }
                        return;
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    /**
     * 模块内各专辑的曝光埋点
     */
    private void trackFzlogVipModule(VipModuleDataItem item, String showLocation) {
        // Any exception ends tracking for this item without reaching the caller, so the data
        // already shown is not affected.
        try {

            // One map is built and reused: each album overwrites album_id and album_title before
            // its own track call, so an item with 3 new_album and 2 vip_album entries sends 5
            // square_member_course events sharing module_name, show_location and commend_type.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("module_name", item.getTitle());
            map.put("nterbehavior", "曝光");
            map.put("show_location", showLocation);
            map.put("commend_type", "0");
            if (item.new_album != null && item.new_album.size() > 0) {
                for (int i = 0; i < item.new_album.size(); i++) {
                    map.put("album_id", item.new_album.get(i).id);
                    map.put("album_title", item.new_album.get(i).album_title);
                    TrackDotUtil.track(map, "square_member_course");
                }
            }
            if (item.vip_album != null && item.vip_album.size() > 0) {
                for (int i = 0; i < item.vip_album.size(); i++) {
                    map.put("album_id", item.vip_album.get(i).id);
                    map.put("album_title", item.vip_album.get(i).album_title);
                    TrackDotUtil.track(map, "square_member_course");
                }
            }
            if (item.pay_album != null && item.pay_album.size() > 0) {
                for (int i = 0; i < item.pay_album.size(); i++) {
                    map.put("album_id", item.pay_album.get(i).id);
                    map.put("album_title", item.pay_album.get(i).album_title);
                    TrackDotUtil.track(map, "square_member_course");
                }
            }
            // svip_content entries supply their title rather than an album_title.
            if (item.svip_content != null && item.svip_content.size() > 0) {
                for (int i = 0; i < item.svip_content.size(); i++) {
                    map.put("album_id", item.svip_content.get(i).id);
                    map.put("album_title", item.svip_content.get(i).title);
                    TrackDotUtil.track(map, "square_member_course");
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * blue_course 模块内各课程的曝光埋点
     */
    private void trackFzlogblueCourse(VipModuleDataItem item, String showLocation) {
        try {

            // Like the module tracking, but each course sets course_id and course_title, and an
            // empty or missing blue_course list sends no event.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("module_name", item.getTitle());
            map.put("nterbehavior", "曝光");
            map.put("show_location", "type");
            map.put("commend_type", "0");
            if (item.blue_course == null || item.blue_course.size() <= 0) {
                return;
            }
            for (int i = 0; i < item.blue_course.size(); i++) {
                map.put("course_id", item.blue_course.get(i).id);
                map.put("course_title", item.blue_course.get(i).title);
                TrackDotUtil.track(map, "square_member_course");
            }

        } catch (Exception e) {

        }
    }
}
