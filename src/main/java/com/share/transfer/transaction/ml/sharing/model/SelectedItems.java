package com.share.transfer.transaction.ml.sharing.model;

/**
 * One listed or picked item. For the "apps" tab the path is the app's package name; for the other
 * tabs it is the file's path.
 */
public class SelectedItems {

    private final String fragName, name, imgPath;

    public SelectedItems(String fragName, String name, String imgPath) {
        this.fragName = fragName;
        this.name = name;
        this.imgPath = imgPath;
    }

    public String getFragName() {
        return fragName;
    }

    public String getImgPath() {
        return imgPath;
    }

    /** The name a row shows; the adapters filter on it. */
    @Override
    public String toString() {
        return name;
    }
}
