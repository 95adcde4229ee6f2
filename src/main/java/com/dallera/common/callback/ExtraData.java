/*
 * Holds public fields only; extras and tag stay null until they are assigned.
 */
package com.dallera.common.callback;

import android.os.Bundle;

/**
 * 携带附加数据：是否选中、Bundle 和标记
 */
public class ExtraData{
    public boolean checked = false;
    public Bundle extras;
    public String tag;
}
