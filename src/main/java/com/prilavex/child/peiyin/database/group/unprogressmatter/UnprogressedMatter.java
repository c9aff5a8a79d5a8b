/*
 * Stores a matter record in the unprogressed_matter table, and Gson can fill it from JSON. Besides
 * plain accessors, it offers three things: a factory that turns a chat group into a
 * degree-of-perfection matter, an equality test keyed by group id or by id, and a comparator that
 * sorts newest first by create_time.
 */
package com.prilavex.child.peiyin.database.group.unprogressmatter;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;
import java.util.Comparator;

@Table(name = "unprogressed_matter")
public class UnprogressedMatter implements Serializable, Comparator<UnprogressedMatter>{
	/**
	 * The factory gives this type code to matters built from a group. Since it is not 7, isEqual
	 * compares such matters by id rather than by group id.
	 */
	public final static int IMPROVE_UNPROGRESS_MATTER = -1;
    @Transient
    private static final long serialVersionUID = 1L;
	@Column(column = "content")
	public String content;

	@Column(column = "create_time")
	public long create_time;

	@Column(column = "from_uid")
	public int from_uid;

	@Column(column = "group_id")
	public int group_id;

	@Column(column = "info")
	public String info;

	@Column(column = "path_img")
	public String path_img;

	@Column(column = "status")
	public int status;

	@Column(column = "title")
	public String title;

	@Column(column = "type")
	public int type;

	@Column(column = "result")
	public int result;
	
	/**
	 * Gson fills this from the JSON key is_read, while the database column is read_state.
	 */
	@SerializedName("is_read")
	@Column(column = "read_state")
	public int read_state;

	@Column(column = "remark")
	public String remark;
	
	@NotNull
	@Unique
	public String id;

	public UnprogressedMatter() {
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return this.content;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public long getCreate_time() {
		return this.create_time;
	}

	public void setFrom_uid(int from_uid) {
		this.from_uid = from_uid;
	}

	public int getFrom_uid() {
		return this.from_uid;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public int getGroup_id() {
		return this.group_id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getInfo() {
		return this.info;
	}

	public void setPath_img(String path_img) {
		this.path_img = path_img;
	}

	public String getPath_img() {
		return this.path_img;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return this.status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return this.type;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getResult() {
		return this.result;
	}
	
	public void setRead_state(int read_state) {
		this.read_state = read_state;
	}

	public int getRead_state() {
		return this.read_state;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return this.remark;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * Returns null for a null group; otherwise builds an unsaved matter from the group.
	 * Integer.parseInt throws NumberFormatException if the group id is not a decimal integer.
	 */
	public static UnprogressedMatter createUnprogressMatterFromGroup(Context mContext, ChatGroup mGroup, int userid){
		UnprogressedMatter matter = null;
		if (mGroup == null) {
			return matter;
		}

		int progressState;
		int degreeofPerfection = mGroup.getDegreeofPerfection();
		// Only an exact 100 gives status 2; any other value, including negatives or values above
		// 100, gives 1. Example: 85 gives status 1, and the content is the
		// degree_of_perfection_of_group string followed by 85%.
		progressState = degreeofPerfection == 100 ? 2 : 1;

		matter= new UnprogressedMatter();
		matter.type = IMPROVE_UNPROGRESS_MATTER;
		matter.read_state = 2;
		matter.status = progressState;
		matter.group_id = Integer.parseInt(mGroup.getGroupId());
		matter.path_img = mGroup.getGroupAvatar();
		matter.title = mGroup.getGroupName();
		matter.content = mContext.getResources().getString(R.string.degree_of_perfection_of_group) + degreeofPerfection + "%";
		// A create_time of 0 places this matter after every matter with a positive time, because
		// compare sorts newest first.
		matter.create_time = 0;

		return matter;
	
	}
	
	/**
	 * Returns false for null. If um has type 7, only group ids are compared; otherwise um.id must
	 * be non-null or equals throws NullPointerException. The branch follows um's type, not this
	 * matter's.
	 */
	public boolean isEqual(UnprogressedMatter um){
		boolean equal = false;
		if (um != null) {
			// type 7: group matter, compared by group id
			if(um.type == 7){
				equal = um.group_id == this.group_id;
			} else{
				equal = um.id.equals(this.id);
			}
		}
		
		return equal;
	}

    @Override
    public int compare(UnprogressedMatter lhs, UnprogressedMatter rhs) {
        int res = 0;
        if( lhs!= null&& rhs!=null){
            // The arguments are swapped so that larger times come first. With lhs at 100 and rhs
            // at 200, Long.compare(200, 100) returns 1, which places lhs after rhs. A null on
            // either side gives 0.
            res = Long.compare(rhs.getCreate_time(), lhs.getCreate_time());
        }
            
        return res;
    }
}
