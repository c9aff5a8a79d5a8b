package com.fz.lib.childbase.data.anno;

/**
 * The values 0 to 4 are distinct, so each scene can be told apart by its number alone.
 */
public @interface InstitutionScene {
    int NORMAL = 0;//系统模板，非机构配置的素材
    int TASK = 1;//作业
    int MATCH = 2;//比赛
    int MATERIAL = 3;//素材
    int ALBUM_CATE = 4;//自定义分类
}
