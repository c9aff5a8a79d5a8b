/*
 * Serializable model of a group task with its works, each with its own member list; the activity
 * passes it to the chat fragment from the "key_group_task" broadcast extra.
 */
package com.prilavex.child.peiyin.group.wrapper;

import java.io.Serializable;
import java.util.List;

public class GroupWork implements Serializable {

	private static final long serialVersionUID = 1L;
	public int id;// 任务id
	public String group_id;// 群组id
	public int uid;// 发起人
	public String nickname;// 发起人昵称
	public Long create_time;// 创建时间
	public String remark;// 任务描述
	public List<Work> course_member_list;// 任务作品列表
	public String img;
	public int course_num;// 作品数

	public static class Work implements Serializable {
		private static final long serialVersionUID = 1L;
		public long course_id;// 作品id
		public int task_id;// 任务id
		public String course_name;
		public String img;
		public int id;
		public List<Member> member_list;

	}

}
