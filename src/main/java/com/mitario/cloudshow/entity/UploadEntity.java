/*
 * Holds an upload's path and prefix, an isdel flag starting false and status starting 0.
 */
package com.mitario.cloudshow.entity;

public class UploadEntity {
    public String path;
    public boolean isdel = false;
    public String prefix;
    public int status = 0;
}
