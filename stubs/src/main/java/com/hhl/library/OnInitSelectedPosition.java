// Stand-in for the FlowTagLayout library (com.hhl.library, not served by Maven Central).
// An adapter that implements this says which tags start selected.
package com.hhl.library;

public interface OnInitSelectedPosition {
    boolean isSelectedFirst(int position);
}
