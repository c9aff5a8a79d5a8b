/*
 * Implements the contract's Model interface but adds no members.
 */
package com.fz.childdubbing.webview.model;

import com.fz.childdubbing.webview.contract.FZWebViewContract;

public class FZWebViewModel implements FZWebViewContract.Model{
}
