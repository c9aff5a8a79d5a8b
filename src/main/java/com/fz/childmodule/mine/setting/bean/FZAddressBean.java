package com.fz.childmodule.mine.setting.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * Every field is public and read as it arrives; only lat and lng are numeric, everything else
 * stays a string, including id, code and sort.
 */
public class FZAddressBean implements Serializable, IKeep {

    /**
     * id : 1
     * name : 河北
     * code : 1
     * short_name : 冀
     * province_code : 130000
     * sort : 1
     * status : true
     * memo : 备注
     * lat : 纬度
     * lng : 经度
     */

    public String id;
    public String name;
    public String code;
    public String short_name;
    public String province_code;
    public String sort;
    /**
     * A primitive boolean, so it reads false when the value is absent.
     */
    public boolean status;
    public String memo;
    public float lat;
    public float lng;

}
