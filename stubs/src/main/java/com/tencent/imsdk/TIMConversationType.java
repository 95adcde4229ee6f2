// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served AAR needs native libraries that
// do not load on the JVM. Part of a small in-memory chat: see TIMManager.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group, System
}
