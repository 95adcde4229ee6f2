// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served AAR needs native libraries that
// do not load on the JVM. Part of a small in-memory chat: see TIMManager.
// The sound stays in its local file; getSoundToFile copies it to the path asked for.
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {
    private String path;
    private long duration;

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void getSoundToFile(String toPath, TIMCallBack callback) {
        TIMImage.copy(path, toPath, callback);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
