// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served AAR needs native libraries that
// do not load on the JVM. Part of a small in-memory chat: see TIMManager.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
