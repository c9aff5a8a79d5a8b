/*
 * Describes a listening channel and uses the device's local clock to decide whether it should
 * start out selected.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.Calendar;

public class FZEarChannel implements IKeep, Serializable {
    public String id;
    public String title;
    public String color;
    public String icon;
    public int is_collect;
    public long start_time;
    public long end_time;
    public boolean isSelected;

    public boolean isCollect() {
        return is_collect >= 1;
    }

    public boolean isDefaultSelected() {
        if(start_time > 0 && end_time > 0) {
            try {
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // Counts hours and minutes since midnight as seconds and ignores the current
                // seconds; 23:30 gives 84600, and the largest possible value is 86340.
                int currentSec = hour * 3600 + minute * 60;
                // When the window ends after it starts, both ends are inclusive; for example,
                // 28800 to 36000 selects 08:00 through 10:00.
                if(start_time < end_time) {
                    if(currentSec >= start_time && currentSec <= end_time) {
                        return true;
                    }
                } else {
                    // the time window wraps past midnight
                    if(currentSec >= start_time && currentSec <=  86400) {
                    } else if(currentSec >= 0 && currentSec <= end_time){
                    } else {
                        return false;
                    }
                    // With start 79200 and end 21600, 23:30 (84600) and 05:00 (18000) pass but
                    // 12:00 (43200) does not; when start equals end, every time passes one of the
                    // two checks.
                    return true;
                }

            } catch (Exception e) {

            }
        }
        return false;
    }
}
