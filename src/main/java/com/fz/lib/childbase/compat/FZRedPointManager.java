package com.fz.lib.childbase.compat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide red point counters, keyed by string.
 */
public class FZRedPointManager {
public static ChangeQuickRedirect changeQuickRedirect;
    public static FZRedPointManager instance;

    /**
     * Only these keys count towards getTotal. Counts stored under other keys are kept but not
     * summed.
     */
    public String[] redPointKeys = {"xqj", "comments", "fans", "praise", "private_msg",
            "visitor", "reward", "invite_friends", "group", "shares"};

    public Map<String, Integer> counts = new HashMap<>();

    public static FZRedPointManager getInstance() {
    	PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect,true, 27521,new Class[0],FZRedPointManager.class);
    	if(result.isSupported){
    		return (FZRedPointManager) result.result;
    	}
        // Created on first call and then reused.
        if (instance == null) {
            instance = new FZRedPointManager();
        }

        return instance;
    }

    public void increment(String key) {
    	if(PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect,false, 27526,new Class[]{String.class},Void.TYPE).isSupported)
		{
    		return;
		}
        addCount(key, 1);
    }

    /**
     * A missing key starts at add. add may be negative and nothing clamps the result, e.g. 2 then
     * -5 gives -3.
     */
    public void addCount(String key, int add) {
      if(PatchProxy.proxy(new Object[]{key,new Integer(add)}, this, changeQuickRedirect,false, 27525,new Class[]{String.class,int.class},Void.TYPE).isSupported)
      {
          return;
      }
        Integer count = counts.get(key);
        if (count == null) {
            count = add;
        } else {
            count += add;
        }

        counts.put(key, count);
    }

    public int getCount(String key) {
    	PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect,false, 27527,new Class[]{String.class},Integer.TYPE);
    	if(result.isSupported){
        	return (Integer) result.result;
        }
        // An unknown key reads as 0.
        Integer count = counts.get(key);
        if (count != null) {
            return count;
        }

        return 0;
    }

    public int getTotal() {
    	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 27528,new Class[0],Integer.TYPE);
    	if(result.isSupported){
        	return (Integer) result.result;
        }
        int sum = 0;
        for (String key: redPointKeys) {
            sum += getCount(key);
        }

        return sum;
    }

    public void setCount(String key, int count) {
    	if(PatchProxy.proxy(new Object[]{key,new Integer(count)}, this, changeQuickRedirect,
				false, 27524,new Class[]{String.class,int.class},Void.TYPE).isSupported)
		{
			return;
		}
        counts.put(key, count);
    }

    public void resetCount(String key) {
    	if(PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect,false, 27522,new Class[]{String.class},Void.TYPE).isSupported)
		{
			return;
		}
        setCount(key, 0);
    }

    /**
     * Sets each listed key to 0. A key not listed here keeps its count.
     */
    public void resetAll() {
    	if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,false, 27523,new Class[]{},Void.TYPE).isSupported)
		{
			return;
		}
        resetCount("comments");
        resetCount("praise");
        resetCount("private_msg");
        resetCount("visitor");
        resetCount("fans");
        resetCount("xqj");
        resetCount("reward");
        resetCount("group");
        resetCount("shares");
    }

    /**
     * Sum of the unread counts shown in the message center (system, comments, fans, praise,
     * private messages, visitors, rewards and group).
     */
    public int getMessageCount() {
        int sum = 0;
        for (String key : new String[]{"xqj", "comments", "fans", "praise", "private_msg", "visitor", "reward", "group"}) {
            sum += getCount(key);
        }
        return sum;
    }

    /**
     * All red points, as counted by {@link #getTotal()}.
     */
    public int getRedPointCount() {
        return getTotal();
    }

    public void setRedPoint(String key, int count) {
        setCount(key, count);
    }

    public void addRedPoint(String key) {
        increment(key);
    }

    public void clearCount(String key) {
        resetCount(key);
    }

    public void clearAll() {
        resetAll();
    }
}
