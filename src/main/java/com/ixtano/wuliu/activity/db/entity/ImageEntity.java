/*
 * Serializable pair of a device file path and an int id with plain getters and setters; both
 * constructors leave id at 0 until setId is called, and the no-argument one leaves path null.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

/**
 * A local gallery image: path is the file path on the device; id is set by the picker grid to
 * the tapped position (0 stands for the camera tile).
 */
public class ImageEntity implements Serializable {
    private int id;
    private String path;

    public ImageEntity() {
    }

    public ImageEntity(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
