/*
 * Pay order for a chat package; all its content comes from FZStrateBean.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZStrateBean;

public class ChatPackagePayOrder extends FZStrateBean implements IKeep{

}
