/*
 * A serializable response record holding a status and a punch day count, both kept as strings.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZResponseState implements Serializable,IKeep{

    public String status;
    public String punch_day_num;

}
