/*
 * Response bean pairing an integer num with a list of FZVisitor records.
 */
package refactor.business.me.visitor;

import java.util.List;

import refactor.common.base.FZBean;

public class FZVisitorWrapper implements FZBean {
	public int num;

	public List<FZVisitor> lists;
}
