package com.fz.lib.childbase.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class NotifyContent implements IKeep {
    public String avatar; //头像  班级通知和拍摄通知  都可空
    public int from_uid;// 来源Uid
    public String nickname;// 用户名昵称
    public int group_id;// 班级id 班级通知   可空
    public String group_name;// 班级命   班级通知可空
    public int class_user_type;// //1 老师  2 学生
    public String message;
    public int id;
    public String content;
    public String title;
    public String url;
    public int status;//0 未读 1已读
    public int tyid;
    /**
     * type is a String but holds numeric codes, so compare it as text, e.g. "1", not as 1.
     */
    public String type;//跳转类型 1作业通知  7管理员等级变更  8学生等级变更  9金币到账  10接受邀请进班通知  11 魔法小课  12口语点读  14 加老师通知刷新通知  16 放弃关注专辑刷新通知  17 官方对话通知  18  新绘本上新通知 19 布洛伽大赛通知  20 合作助教 寒暑假通知
    public int task_id;//作业Id  作业通知可空
    public String packId; //红包id
    /**
     * msg_type is numeric, unlike type, and keeps its own separate code list.
     */
    public int msg_type;// //1 教研  2 评论作业通知  3 剧情点赞  4 点读点赞  5 动物接龙点赞  6班级回复 7 教师点评学生作业通知 8学生消息通知9看课闯关任务消息通知  10册动画任务消息通知  11点读闯关任务消息通知 12 分享课程成功通知   13 自主模式  14拍摄
    public String create_time;
    public DataWrapper data;

    /**
     * Inner class, not static: it needs an outer NotifyContent instance to be created.
     */
    public class DataWrapper implements IKeep {

        public String tyid; //教材动画
        public String task_id; //"旧作业的task_id"
        public String institution_id; //"institution_id": "1",
        public String task_type; //"task_type": "4",
    }
}
