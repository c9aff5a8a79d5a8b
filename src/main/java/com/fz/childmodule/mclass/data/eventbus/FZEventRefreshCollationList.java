/*
 * Empty event whose type alone tells subscribers to act.
 */
package com.fz.childmodule.mclass.data.eventbus;

import com.fz.lib.childbase.data.IKeep;

public class FZEventRefreshCollationList implements IKeep{
}
