// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served AAR needs native libraries that
// do not load on the JVM. Part of a small in-memory chat: see TIMManager.
// After sending, the image list holds a Thumb and an Original, both read from the local file.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMImageElem extends TIMElem {
    private String path;
    private final List<TIMImage> imageList = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<TIMImage> getImageList() {
        return imageList;
    }

    void onSent(String uuid) {
        imageList.clear();
        imageList.add(new TIMImage(TIMImageType.Thumb, uuid + "_thumb", path));
        imageList.add(new TIMImage(TIMImageType.Original, uuid, path));
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
