package com.fz.childmodule.mine.setting.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * Codes, ids and timestamps all stay strings, so any comparison or sort on them is textual rather
 * than numeric.
 */
public class FZAddressInfo implements Serializable, IKeep {


    /**
     * id : 1
     * uid : 1
     * full_name : 姓名
     * province_name : 北京
     * province_code : 110000
     * city_name : 北京市
     * city_code :  110100
     * area_name : 丰台区
     * area_code : 110102
     * street_name : 街道名称
     * street_code : 3059
     * address : 详细地址
     * mobile : 手机号
     * status : 地址状态
     * create_time : 创建时间
     * update_time : 更新时间
     */

    public String id;
    public String uid;
    public String full_name;
    public String province_name;
    public String province_code;
    public String city_name;
    /**
     * The sample in the field list shows a leading space, so trimming may matter before comparing
     * this code.
     */
    public String city_code;
    public String area_name;
    public String area_code;
    public String street_name;
    public String street_code;
    public String address;
    public String mobile;
    public String status;
    public String create_time;
    public String update_time;

}
