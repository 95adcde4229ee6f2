// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served AAR needs native libraries that
// do not load on the JVM. Part of a small in-memory chat: see TIMManager.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;
    private String desc;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
