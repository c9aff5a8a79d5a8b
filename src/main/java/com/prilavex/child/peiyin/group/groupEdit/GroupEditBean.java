/*
 * Holds a group's editable fields and compares two copies field by field, so the edit screen can
 * tell whether there is anything to submit.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import java.io.Serializable;

public class GroupEditBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public String id;
	public String name;
	public String info;
	public String category_id;
	public String tag_id;
	public int headIconIsChange = 0;
	
	public GroupEditBean (){
		
	}

	/**
	 * headIconIsChange is not copied, so a copy always starts at 0.
	 */
	public GroupEditBean (GroupEditBean bean){
		this.id = bean.id;
		this.name = bean.name;
		this.info = bean.info;
		this.category_id = bean.category_id;
		this.tag_id = bean.tag_id;

	}
	
	public boolean isSame(GroupEditBean newBean){
		return isTheSame(id, newBean.id)
				&& isTheSame(name,newBean.name)
				&& isTheSame(info, newBean.info)
				&& isTheSame(category_id, newBean.category_id)
				&& isTheSame(tag_id, newBean.tag_id)
				&& (headIconIsChange == newBean.headIconIsChange);
	}
	
	/**
	 * A null on either side counts as different, even when both are null.
	 */
	public boolean isTheSame(String oldString, String newString){
		if(oldString == null || newString == null){
			return false;
		}
		return oldString.equals(newString);
	}
}
