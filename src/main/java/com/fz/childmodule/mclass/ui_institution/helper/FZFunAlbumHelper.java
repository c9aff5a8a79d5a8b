package com.fz.childmodule.mclass.ui_institution.helper;

import com.fz.childmodule.mclass.data.impl.FunAlbumAddElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FZFunAlbumHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FunAlbumAddElement> elements;
    public Map<String, FunAlbumAddElement> elementMap;
    public static FZFunAlbumHelper instance;

    public FZFunAlbumHelper() {
        elements = new ArrayList<>();
        elementMap = new HashMap<>();
    }

    public static FZFunAlbumHelper getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14812, new Class[0], FZFunAlbumHelper.class);
        if (result.isSupported) {
            return (FZFunAlbumHelper) result.result;
        }
        if (instance == null) {
            synchronized (FZFunAlbumHelper.class) {
                instance = new FZFunAlbumHelper();
            }
        }
        return instance;
    }
}
