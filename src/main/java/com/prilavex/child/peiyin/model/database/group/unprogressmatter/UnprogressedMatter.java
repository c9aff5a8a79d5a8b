/*
 * Holds one pending item of the group module as a bean of public fields with plain getters and
 * setters. Items come either as loaded objects or from createUnprogressMatterFromGroup, which
 * turns a ChatGroup's completion degree into a synthetic item. isEqual decides whether two items
 * stand for the same thing, matching by group for one type and by id otherwise. compare sorts
 * items newest first by create_time.
 */
package com.prilavex.child.peiyin.model.database.group.unprogressmatter;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.lidroid.xutils.db.a.b_2;
import com.lidroid.xutils.db.a.g;
import com.lidroid.xutils.db.a.h;
import com.lidroid.xutils.db.a.i;
import com.lidroid.xutils.db.a.j;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 未处理的消息 （目前包括成员申请消息，群组升级未完成消息）
 */
@h(a = "unprogressed_matter")
public class UnprogressedMatter implements Serializable, Comparator<UnprogressedMatter> {

	@i
	private static final long serialVersionUID = 1L;
	/**
	 * String key that isEqual compares for every item whose type is not 7.
	 */
	@g
	@j
	public String id;

	@b_2(a = "status")
	public int status;
	/**
	 * createUnprogressMatterFromGroup sets this to IMPROVE_UNPROGRESS_MATTER (-1), and isEqual
	 * switches on the value 7.
	 */
	@b_2(a = "type")
	public int type;
	@b_2(a = "from_uid")
	public int from_uid;
	@b_2(a = "group_id")
	public int group_id;
	@b_2(a = "create_time")
	public long create_time;//按这个排序
	@b_2(a = "content")
	public String content;
	@b_2(a = "info")
	public String info;
	@b_2(a = "path_img")
	public String path_img;
	@b_2(a = "title")
	public String title;
	@b_2(a = "result")
	public int result;
	/**
	 * The Gson SerializedName annotation makes JSON use the name is_read, while the other
	 * annotation keeps the string read_state.
	 */
	@b_2(a = "read_state")
	@SerializedName("is_read")
	public int read_state;
	@b_2(a = "remark")
	public String remark;

	/**
	 * Type value stamped on every item that createUnprogressMatterFromGroup builds.
	 */
	public static final int IMPROVE_UNPROGRESS_MATTER = -1;

	/**
	 * get 内容
	 * @return
	 */
	public String getContent(){
		return content;
	}
	/**
	 * 设置内容
	 * @param
	 */
	public void setContent(String content){
		this.content = content;
	}

	/**
	 * get 创建 时间
	 * @return
	 */
	public long getCreate_time(){
		return create_time;
	}
	/**
	 * 设置创建时间
	 * @param
	 */
	public void setCreate_time(long create_time){
		this.create_time = create_time;
	}

	/**
	 * get 申请人id
	 * @return
	 */
	public int getFrom_uid(){
		return from_uid;
	}
	/**
	 * 设置 申请人id
	 * @param from_uid
	 */
	public void setFrom_uid(int from_uid){
		this.from_uid = from_uid;
	}

	/**
	 * get 群组id
	 * @return
	 */
	public int getGroup_id(){
		return group_id;
	}

	/**
	 * 设置 群组id
	 * @param
	 */
	public void setGroup_id(int group_id){
		this.group_id = group_id;
	}

	/**
	 * get 呢呢消息附加数据
	 * @return
	 */
	public String getInfo(){
		return info;
	}

	/**
	 * 设置 呢呢消息附加数据
	 */
	public void setInfo(String info){
		this.info = info;
	}

	/**
	 * get 用户或群组头像
	 * @return
	 */
	public String getPath_img(){
		return path_img;
	}

	/**
	 * 设置  用户或群组头像
	 * @param path_img
	 */
	public void setPath_img(String path_img){
		this.path_img = path_img;
	}

	/**
	 * get 状态
	 * @return
	 */
	public int getStatus(){
		return status;
	}
	/**
	 * 设置状态
	 * @param status
	 */
	public void setStatus(int status){
		this.status = status;
	}

	/**
	 * get 名称或呢呢系统标题
	 * @return
	 */
	public String getTitle(){
		return title;
	}
	/**
	 * 设置  名称或呢呢系统标题
	 * @param title
	 */
	public void setTitle(String title){
		this.title = title;
	}
	/**
	 * get 信息类型
	 * @return
	 */
	public int getType(){
		return type;
	}

	/**
	 * 设置信息类型
	 */
	public void setType(int type){
		this.type = type;
	}
	/**
	 * set 处理信息的结果
	 * @param result
	 */
	public void setResult(int result){
		this.result = result;
	}

	/**
	 * get 处理信息的结果
	 * @return
	 */
	public int getResult(){
		return result;
	}
	/**
	 * 设置是否已读
	 * @param read_state
	 */
	public void setRead_state(int read_state){
		this.read_state = read_state;
	}
	/**
	 * 是否已读
	 * @return
	 */
	public int getRead_state(){
		return read_state;
	}
	/**
	 * 设置备注
	 * @param remark
	 */
	public void setRemark(String remark){
		this.remark = remark;
	}
	/**
	 * get 备注
	 * @return
	 */
	public String getRemark(){
		return remark;
	}
	/**
	 * 设置id
	 * @param id
	 */
	public void setId(String id){
		this.id = id;
	}
	/**
	 * get id of this bean
	 * @return
	 */
	public String getId(){
		return id;
	}
	/**
	 * 由群组信息生成表示群组完成度的信息.
	 * @param chatGroup
	 * @return
	 */
	public static UnprogressedMatter createUnprogressMatterFromGroup(Context ctx,ChatGroup chatGroup,int flag){
		// Returns null when chatGroup is null; otherwise a new item with type -1, read_state 2 and
		// create_time 0. Integer.parseInt needs getGroupId() to be a decimal integer string, or it
		// throws NumberFormatException. With a degree of 80 the status is 1 and the content is the
		// resource text followed by 80%; only exactly 100 gives status 2, so 99 and 101 both give
		// 1.
		UnprogressedMatter matter = null;
		if (chatGroup != null) {
			int degreeofPerfection = chatGroup.getDegreeofPerfection();
			matter = new UnprogressedMatter();
			matter.type = IMPROVE_UNPROGRESS_MATTER;
			//这一条设置为默认已读
			matter.read_state = 2;
			//完成度未到100时状态为1，否则为2；消息内容显示完成度的百分比
			matter.status = degreeofPerfection == 100 ? 2 : 1;
			matter.group_id = Integer.parseInt(chatGroup.getGroupId());
			matter.path_img = chatGroup.getGroupAvatar();
			matter.title = chatGroup.getGroupName();
			matter.content = ctx.getResources().getString(R.string.degree_of_perfection_of_group)
					+ degreeofPerfection + "%";
			// A create_time of 0 puts this item after every item with a positive time under
			// compare's newest-first order.
			matter.create_time = 0;
		}
		return matter;
	}

	/**
	 * 判断数据是否相等，不要用equals比较是否相等
	 * @param unprogressedMatter
	 * @return
	 */
	public boolean isEqual(UnprogressedMatter unprogressedMatter){
		// A null argument gives false. When the argument's type is 7 only group_id is compared, so
		// two such items for the same group match even with different ids. For any other type, the
		// argument's id string must equal this one.
		if(unprogressedMatter != null){
			if(unprogressedMatter.type == 7){
				return unprogressedMatter.group_id == group_id ? true : false;
			}else{
				return unprogressedMatter.id.equals(id) ? true : false;
			}
		}else {
			return false;
		}
	}
	@Override
	public int compare(UnprogressedMatter lhs, UnprogressedMatter rhs) {
		if (lhs != null && rhs != null) {
			// The arguments are swapped so that larger times come first. With lhs 100 and rhs 200,
			// Long.compare(200, 100) returns 1, which places lhs after rhs.
			return Long.compare(rhs.getCreate_time(), lhs.getCreate_time());
		}
		// A null on either side compares as equal, so the sort decides its position.
		return 0;
	}
}
