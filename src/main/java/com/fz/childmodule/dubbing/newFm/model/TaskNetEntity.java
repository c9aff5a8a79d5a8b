/*
 * A Gson-mapped model of a task and points response. The top-level TaskNetEntity holds point
 * totals and three page addresses as strings, plus a list of TaskEntity, each of which nests one
 * TaskStatusEntity with progress counts and community data. Fields with @SerializedName take the
 * named JSON key, and the others use their own field names. Accessors return fields unchanged,
 * except for two int flags read as booleans and getLevel, which formats the community level.
 */
package com.fz.childmodule.dubbing.newFm.model;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TaskNetEntity implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the response has no task key; getTask returns it as is, so callers must check.
     */
    @SerializedName("task")
    public List<TaskEntity> task;
    @SerializedName("bag_url")
    public String bagUrl;         //背包地址
    @SerializedName("detail_url")
    public String detailUrl;      //积分详情地址
    @SerializedName("shop_url")
    public String shopUrl;        //积分商城地址
    /**
     * Kept as the raw JSON string; nothing here parses it into a number.
     */
    @SerializedName("score")
    public String score;        //积分总分数
    @SerializedName("expire_score")
    public String expireScore;  //即将过期积分


    /**
     * One task entry; its score, sort and type arrive as strings, while its counts and flags sit
     * in taskStatus.
     */
    public static class TaskEntity implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("id")
        public String id;
        @SerializedName("score")
        public String score;
        @SerializedName("sort")
        public String sort;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public String type;
        @SerializedName("medal_pic")
        public String medalPic;
        @SerializedName("medal_name")
        public String medalName;
        @SerializedName("click_finish")
        public String clickFinish;
        @SerializedName("task_finish")
        public String taskFinish;
        /**
         * Null if the entry has no task_status object, so getTaskStatus().isFinish() would then
         * throw a NullPointerException.
         */
        @SerializedName("task_status")
        public TaskStatusEntity taskStatus;
        @SerializedName("task_jump")
        public String taskJump;
        public String reward_pic;
        public String reward_desc;
        public int reward_num;
        /**
         * Held as longs; left at 0 when their keys are absent, since Gson skips missing keys.
         */
        public long start_time;
        public long end_time;
        /**
         * An int flag with no boolean accessor, unlike isFinish and isScore below.
         */
        public int is_time_limit;

        public String getId() {
            return id;
        }

        public String getScore() {
            return score;
        }

        public String getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getMedalPic() {
            return medalPic;
        }

        public String getMedalName() {
            return medalName;
        }

        public String getClickFinish() {
            return clickFinish;
        }

        public String getTaskFinish() {
            return taskFinish;
        }

        public TaskStatusEntity getTaskStatus() {
            return taskStatus;
        }

        public String getTaskJump() {
            return taskJump;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setClickFinish(String clickFinish) {
            this.clickFinish = clickFinish;
        }

        public void setTaskFinish(String taskFinish) {
            this.taskFinish = taskFinish;
        }

        public void setTaskStatus(TaskStatusEntity taskStatus) {
            this.taskStatus = taskStatus;
        }

        public void setTaskJump(String taskJump) {
            this.taskJump = taskJump;
        }

        /**
         * Progress and community counters for one task; every numeric field except group_add stays
         * 0 when its key is absent.
         */
        public static class TaskStatusEntity implements IKeep {

            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Raw flag, turned into a boolean by isFinish().
             */
            @SerializedName("is_finish")
            public int isFinish;
            @SerializedName("total")
            public int total;
            @SerializedName("is_score")
            public int isScore;
            @SerializedName("finishNum")
            public int finishNum;
            public int community_score;        //社群积分
            public int community_level;        //社群等级
            public int next_score;

            public int total_expire;           //即将过期的社群积分

            /**
             * Mapped from the detail_url key by its field name, and exposed as getUrl and setUrl
             * rather than through a matching getter name.
             */
            public String detail_url;             //详情按钮地址
            /**
             * Same JSON key as the top-level shop address, but read from the status object, so the
             * two are set independently.
             */
            @SerializedName("shop_url")
            public String shopUrl;              //商城按钮地址

            public int comment;
            /**
             * Defaults to 1: Gson builds this class through its no-argument constructor, so the
             * initializer survives when group_add is missing from the JSON.
             */
            public int group_add = 1;
            public int chat;
            public int report;

            /**
             * True only for exactly 1; 0, 2 or -1 all read as not finished.
             */
            public boolean isFinish() {
                return isFinish == 1;
            }

            public void setIsFinish(int isFinish) {
                this.isFinish = isFinish;
            }

            /**
             * Same rule as isFinish: only the value 1 counts as true.
             */
            public boolean isScore() {
                return isScore == 1;
            }

            public void setIsScore(int isScore) {
                this.isScore = isScore;
            }

            public int getTotal() {
                return total;
            }

            public int getTotal_expire() {
                return total_expire;
            }

            public int getFinishNum() {
                return finishNum;
            }

            public int getCommunity_score() {
                return community_score;
            }

            public int getCommunity_level() {
                return community_level;
            }

            public int getNext_score() {
                return next_score;
            }

            /**
             * Appends the community level to the builder CommonHelper seeds with LV, so level 3
             * gives LV3 and an unset level gives LV0.
             */
            public String getLevel() {
                // When a Robust patch is present and claims this method, it supplies the level
                // text instead.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4510, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                }
                StringBuilder sb = CommonHelper.newBuilderOf("LV");
                sb.append(getCommunity_level());
                return sb.toString();
            }

            /**
             * Named getUrl but returns detail_url, the detail button address.
             */
            public String getUrl() {
                return detail_url;
            }

            public String getShopUrl() {
                return shopUrl;
            }

            public int getGroup_add() {
                return group_add;
            }

            public int getChat() {
                return chat;
            }

            public int getComment() {
                return comment;
            }

            public int getReport() {
                return report;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setTotal_expire(int total_expire) {
                this.total_expire = total_expire;
            }

            public void setFinishNum(int finishNum) {
                this.finishNum = finishNum;
            }

            public void setCommunity_score(int community_score) {
                this.community_score = community_score;
            }

            public void setCommunity_level(int community_level) {
                this.community_level = community_level;
            }

            public void setNext_score(int next_score) {
                this.next_score = next_score;
            }

            /**
             * Writes detail_url, the field getUrl reads.
             */
            public void setUrl(String detail_url) {
                this.detail_url = detail_url;
            }

            public void setShopUrl(String shopUrl) {
                this.shopUrl = shopUrl;
            }

            public void setGroup_add(int group_add) {
                this.group_add = group_add;
            }

            public void setChat(int chat) {
                this.chat = chat;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }

            public void setReport(int report) {
                this.report = report;
            }
        }
    }

    /**
     * The top-level accessors below return and replace fields as they are, with no copying or
     * validation.
     */
    public String getBagUrl() {
        return bagUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public String getScore() {
        return score;
    }

    public String getExpireScore() {
        return expireScore;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this entity.
     */
    public List<TaskEntity> getTask() {
        return task;
    }

    public void setTask(List<TaskEntity> task) {
        this.task = task;
    }

    public void setBagUrl(String bagUrl) {
        this.bagUrl = bagUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setExpireScore(String expireScore) {
        this.expireScore = expireScore;
    }
}
