// Stand-in for PictureSelector 2.x's com.luck.picture.lib.entity.LocalMedia: one picked image, with
// its cropped and compressed copies when those were asked for.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Serializable here, so a result Intent carries the picks as a Serializable extra, while
 * PictureSelector's own LocalMedia is Parcelable.
 */
public class LocalMedia implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
