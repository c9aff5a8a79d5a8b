/*
 * Serializable summary of pending matters returned as a result extra: there is a pending matter
 * when requestNum plus improveNum is positive, and clear zeroes only those two counts.
 */
package com.prilavex.child.peiyin.group;

import java.io.Serializable;

public class UnprogressMattersInfo implements Serializable{

    private static final long serialVersionUID = 1L;
    public int improveNum;
    public int requestNum;
    public int unReadNum;
    public long latestTime;
     public boolean checkIfHasUnprogressMatter(){
         return (requestNum+improveNum)>0;
     }
     
     public void clear(){
         requestNum=0;
         improveNum=0;
     }
    
}
