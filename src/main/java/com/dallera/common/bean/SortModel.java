package com.dallera.common.bean;

/**
 * A city in the letter-sorted city list; sortLetters is its first pinyin letter, or "#".
 */
public class SortModel {
    private int id;
    private String name;
    private String sortLetters;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
