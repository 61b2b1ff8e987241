/*
 * Serializable list item with a file's type, URL, review status, id and self flag, plus a cover
 * URL the constructor derives.
 */
package com.raldaro.activity.activity.userdata;

import com.business.NoProguard;

import java.io.Serializable;

/**
 * 相册/视频列表中的一项（由 AlumListResponse.ItemData 转换），可经路由传给预览页
 */
public class UrlData implements NoProguard, Serializable {
    public int fileType;// 1本地图片，2视频，3云端图片
    public String url;
    public String cover;// 列表中显示的封面，视频取 OSS 截帧
    public int status;// 0审核中，1默认，2审核通过，3个人权限，4审核失败
    public int itemId;
    public int isSelf;

    public UrlData(int fileType, String url, int status, int itemId, int isSelf) {
        this.fileType = fileType;
        this.url = url;
        this.status = status;
        this.itemId = itemId;
        this.isSelf = isSelf;
        // A video (fileType 2) gets its URL plus the OSS snapshot query as cover; other types, or
        // a null URL, reuse url unchanged.
        this.cover = fileType == 2 && url != null
                ? url + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto,f_jpg"
                : url;
    }
}
