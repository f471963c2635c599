package com.hd.trans.db.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages under one heading of the language dialog: an initial letter, or "最近使用" for the
 * recently used ones.
 */
public class LanguageGroup {
    private String name;
    private List<HuDunLanguage> items = new ArrayList<>();

    public LanguageGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HuDunLanguage> getItems() {
        return items;
    }

    public void setItems(List<HuDunLanguage> items) {
        this.items = items;
    }
}
