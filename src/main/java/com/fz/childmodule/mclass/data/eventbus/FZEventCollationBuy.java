/*
 * Carries no data, so subscribers react only to the event's type.
 */
package com.fz.childmodule.mclass.data.eventbus;

import com.fz.lib.childbase.data.IKeep;

public class FZEventCollationBuy implements IKeep{
}
