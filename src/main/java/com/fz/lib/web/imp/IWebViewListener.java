package com.fz.lib.web.imp;

public interface IWebViewListener {

}
