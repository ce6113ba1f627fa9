/*
 * One picked image: the local path, fixed at construction, and the server path, which stays null
 * until an upload reports success and from then on marks the image as already uploaded.
 */
package com.elvatra.widget;

/**
 * MultipleChoiceView 选中的一张图片：本地路径和上传后服务器返回的路径
 */
public class ImageEntity {

    private String originalPath;
    private String serverPath;

    public ImageEntity(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }
}
