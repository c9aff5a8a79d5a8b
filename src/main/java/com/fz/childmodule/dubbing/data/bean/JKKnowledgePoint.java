/*
 * Wraps one knowledge-point string, given to the constructor and kept in a public field.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class JKKnowledgePoint implements IKeep {
	public JKKnowledgePoint(String knowledgePoint){
		this.knowledgePoint = knowledgePoint;
	}
	public String knowledgePoint;
}
