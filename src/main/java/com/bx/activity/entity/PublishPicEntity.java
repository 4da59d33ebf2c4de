/*
 * Holds one picture entry as an ordinary per-instance bean: photoimg and abbimg strings, an id, an
 * optional Bitmap and the isAddFunction flag, each read and replaced through its getter and setter
 * without checks. A fresh instance has empty strings, id -1, false and a null Bitmap.
 */
package com.bx.activity.entity;

import android.graphics.Bitmap;

public class PublishPicEntity {
    private String photoimg = "";
    private String abbimg = "";
    private int id = -1;
    private boolean isAddFunction = false;
    /**
     * Stays null until setBitmap is called, so readers must check it before use.
     */
    private Bitmap bitmap = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhotoimg() {
        return photoimg;
    }

    public void setPhotoimg(String photoimg) {
        this.photoimg = photoimg;
    }

    public String getAbbimg() {
        return abbimg;
    }

    public void setAbbimg(String abbimg) {
        this.abbimg = abbimg;
    }

    public boolean isAddFunction() {
        return isAddFunction;
    }

    public void setIsAddFunction(boolean isAddFunction) {
        this.isAddFunction = isAddFunction;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
