/*
 * Groups four lists of integer ids, one each for brand, commodity, crowdfunding and flow, under a
 * single collects field.
 */
package com.dallera.lzh.model;

import java.util.List;

public class CollectNum {

    public CollectsBean collects;

    public static class CollectsBean {
        public List<Integer> brand;
        public List<Integer> commodity;
        public List<Integer> crowdfunding;
        public List<Integer> flow;
    }
}
