/*
 * Models one day of a sign-in calendar: its date, signed flag, reward icon, crystal counts,
 * animation state and boxes. The constructor sets only the date and the signed flag. A new item
 * therefore shows the crystal icon with no animation until a caller changes it. isStoneReword
 * tells a crystal reward from a box reward by the icon id.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SignItem implements IKeep{
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mRewordResId= R.drawable.dub_img_shuijingglowing;//奖励图标Id
    public String mDate;//时间
    public boolean mHasSign;//是否签到过
    public static final int ANIM_FLAG_INVISIBILE = 0;//不要任何动画
    public static final int ANIM_FLAG_ONESHOT = 1;//"shine"播放一轮
    public static final int ANIM_FLAG_VISIBILE = 2;//保留"箭头"动画
    public int mAnimFlag = ANIM_FLAG_INVISIBILE;
    public int mDayOfYear;//添加今天签到的用
    public int mRewordNum;//水晶数量
    public int mRewordVipNum;//vIP水晶数量
    public List<BoxInfoItem> mBoxList;//宝箱
    public boolean mIsYestoday=false;//是否为昨天
    public static final int mRewordBox3Id = R.drawable.dub_icon_box;//宝箱的图标d
    public static final int mRewordBox7Id = R.drawable.dub_icon_box02;//宝箱的图标

    /**
     * Moves the first box titled 魔法水晶 to the front and keeps the rest in order; for example [A,
     * 魔法水晶, B] becomes [魔法水晶, A, B]. The list is changed in place and the same object is returned.
     * mBoxList must not be null, and no title checked before the match may be null.
     */
    public List<BoxInfoItem> getFormatBoxList() {
        // Robust hook: when a patch is loaded for this method, its result is returned and the body
        // below is skipped.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2615, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        BoxInfoItem magicBox = null;
        int removeIndex = -1;
        for (int index = 0; index < this.mBoxList.size(); index++) {
            if (this.mBoxList.get(index).title.equals("魔法水晶")) {
                magicBox = this.mBoxList.get(index);
                removeIndex = index;
                break;
            }
        }
        // With no match the list comes back as is; a second call finds the box already at index 0,
        // so the order stays the same.
        if (magicBox != null) {
            this.mBoxList.remove(removeIndex);
            this.mBoxList.add(0, magicBox);
        }
        return this.mBoxList;
    }

    public boolean isStoneReword() {
        return this.mRewordResId == R.drawable.dub_img_shuijingglowing;
    }

    public SignItem(String date, boolean hasSign) {
        this.mDate = date;
        this.mHasSign = hasSign;
    }
}
