/*
 * Describes one teacher in a list: identity, avatar, online state, sex, cost, level, star rating,
 * sign and total chat time. Online state and sex are ints compared against the class constants.
 * Age is not set directly but derived from birthDate, a text holding seconds, each time getAge
 * runs, and toString calls getAge too.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;

import java.io.Serializable;
import java.util.Date;

/**
 * 教师列表Item
 */
public class TeacherItem implements Serializable, IKeep {
    private static final long serialVersionUID = 3L;
    /**
     * Values for onlineState: 1 online, 0 offline, 2 busy.
     */
    public static final int ONLINE_STATE_ONLIE = 1;
    public static final int OLIEN_STATE_OFFLINE = 0;
    public static final int ONLINE_STATE_BUSY = 2;
    /**
     * Values for sex: 1 male, 2 female.
     */
    public static final int SEX_MAN = 1;
    public static final int SEX_WOMAN = 2;
    private String address;
    /**
     * Last age computed by getAge; only written there, and returned again if a later computation
     * throws.
     */
    private int age;
    private String avatarUrl;
    private String birthDate;
    private String cost;
    private String levelName;
    private String nickName;
    private int onlineState;
    private int sex;
    private String sign;
    private String starLevel;
    private int teacherId;
    private long totalChatTime;

    public String getAddress(){
        return address;
    }

    /**
     * Returns 0 when birthDate is null or not a whole number; otherwise it is read as seconds and
     * multiplied by 1000 for Date, so "1000" becomes 1,000,000 ms.
     */
    public int getAge(){
        if (birthDate == null) {
            return 0;
        }
        long secTime;
        try {
            secTime = Long.parseLong(birthDate);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        Date birth = new Date(secTime * 1000);
        // If the age computation throws, the stack trace is printed and the previously stored age
        // is returned, which is 0 before any success.
        try {
            age = Utils.getAge(birth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    public String getAvatarUrl(){
        return avatarUrl;
    }

    public String getBirthDate(){
        return birthDate;
    }

    public String getCost(){
        return cost;
    }

    /**
     * Adds a trailing space to a non-blank level; null or whitespace-only gives an empty string,
     * so "A1" gives "A1 ".
     */
    public String getLevelName() {
        if (levelName != null && levelName.trim().length() > 0) {
            return levelName + " ";
        }
        return "";
    }

    public String getNickName(){
        return nickName;
    }

    public int getOnlineState(){
        return onlineState;
    }

    public int getSex(){
        return sex;
    }

    public String getSign(){
        return sign;
    }

    public String getStarLevel(){
        return starLevel;
    }

    public int getTeacherId(){
        return teacherId;
    }

    public long getTotalChatTime() {
        return totalChatTime;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public void setAvatarUrl(String avatarUrl){
        this.avatarUrl = avatarUrl;
    }

    public void setBirthDate(String birthDate){
        this.birthDate = birthDate;
    }

    public void setCost(String cost){
        this.cost = cost;
    }

    public void setLevelName(String level_name) {
        this.levelName = level_name;
    }

    public void setNickName(String nickName){
        this.nickName = nickName;
    }

    public void setOnlineState(int onlineState){
        this.onlineState = onlineState;
    }

    public void setSex(int sex){
        this.sex = sex;
    }

    public void setSign(String sign){
        this.sign = sign;
    }

    public void setStarLevel(String starLevel){
        this.starLevel = starLevel;
    }

    public void setTeacherId(int teacherId){
        this.teacherId = teacherId;
    }

    public void setTotalChatTime(long totalChatTime) {
        this.totalChatTime = totalChatTime;
    }

    /**
     * Parses a text total; on null or non-numeric input the stack trace is printed and the
     * previous total is kept, so "90" stores 90 while "abc" leaves it unchanged.
     */
    public void setTotalChatTime(String totalChatTime) {
        try {
            this.totalChatTime = Long.parseLong(totalChatTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString(){
        return "TeacherItem [teacherId=" + teacherId + ", avatarUrl=" + avatarUrl + ", onlineState=" + onlineState + ", nickName=" + nickName + ", birthDate=" + birthDate + ", age=" + getAge() + ", address=" + address + ", cost=" + cost + ", sign=" + sign + ", starLevel=" + starLevel + ", totalChatTime=" + totalChatTime + ",levelName:" + levelName + "]";
    }
}
