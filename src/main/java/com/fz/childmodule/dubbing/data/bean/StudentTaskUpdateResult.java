/*
 * Wraps the reply to a homework task update, whose completion flag is a string.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StudentTaskUpdateResult implements IKeep{
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * uid : uid值
	 * stu_work_id : 1	stu_work_id值
	 * task_id : 1540	task_id值
	 * is_complete : 1	1，作业完成任务；其他是未完成
	 */

	public String uid;
	public String stu_work_id;
	public String task_id;
	public String is_complete;

	public boolean isComplete(){
		PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,2619,new Class[0],Boolean.TYPE);
		if(patchProxyResult.isSupported){
			return ((Boolean)patchProxyResult.result).booleanValue();
		}
		// The constant-first equals makes a null is_complete give false instead of throwing; only
		// the exact string "1" counts, so "01" or " 1" do not.
		return "1".equals(is_complete);
	}

}
