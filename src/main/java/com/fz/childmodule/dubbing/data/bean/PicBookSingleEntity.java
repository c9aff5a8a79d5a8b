/*
 * Describes one picture book. The read, listened, purchase and difficulty flags are all strings.
 * Only is_vip is an int, and isVipPicBook reports true solely when it equals 1.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class PicBookSingleEntity implements IKeep {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String id;//绘本id
	public String title;//名称
	public String pic;//封面
	public String difficultyTitle;//"简单"
	public String is_read;//是否阅读过（0:否，1:是）
	public String is_listened;//是否听过录音（0:否，1:是）
	public String is_needbuy;//是否需要购买（0:否，1:是）
	public String description;//描述
	public String difficulty_id;//难度ID（1:简单，2:中等）
	public String explain_switch;//图书详情中“获取讲解音频”按钮展示
	public int is_vip;//1VIP绘本(布书)

	public boolean isVipPicBook() {
		return is_vip == 1;
	}
}
