// Stand-in for the FlowTagLayout library (com.hhl.library, not served by Maven Central).
package com.hhl.library;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
