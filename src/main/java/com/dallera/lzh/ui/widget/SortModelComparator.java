/*
 * Orders SortModel items by plain string comparison of their sort letters, placing every "#" entry
 * after all others.
 */
package com.dallera.lzh.ui.widget;

import com.dallera.common.bean.SortModel;

import java.util.Comparator;

/**
 * 按首字母排序，"#" 排在最后
 */
public class SortModelComparator implements Comparator {
    @Override
    public int compare(Object arg0, Object arg1) {
        // Raw Comparator: any argument that is not a SortModel throws ClassCastException at this
        // cast.
        return compareSortLetters((SortModel)arg0, (SortModel)arg1);
    }
    /**
     * For example, (A, #) gives -1 and (#, B) gives 1, so # sorts last, and two # give 0. All
     * other pairs use case-sensitive String.compareTo.
     */
    public int compareSortLetters(SortModel contact1, SortModel contact2){
        if(contact2.getSortLetters().equals("#")) {
            return contact1.getSortLetters().equals("#") ? 0 : -1;
        } else if(contact1.getSortLetters().equals("#")) {
            return 1;
        }
        return contact1.getSortLetters().compareTo(contact2.getSortLetters());
    }
}
