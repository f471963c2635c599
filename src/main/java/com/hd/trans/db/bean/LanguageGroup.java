package com.hd.trans.db.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages under one heading of the language dialog: an initial letter, or "最近使用" for the
 * recently used ones.
 */
public class LanguageGroup extends BaseNode implements app.ui.model.LanguageItem {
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

    public void addItem(HuDunLanguage item) {
        items.add(item);
    }

    /** The picker lists a group's languages under its letter. */
    @Override
    public List<BaseNode> getChildNode() {
        return new ArrayList<>(items);
    }

    /** Groups are the same when their letters are (the search groups by letter). */
    @Override
    public boolean equals(Object o) {
        return o instanceof LanguageGroup && java.util.Objects.equals(name, ((LanguageGroup) o).name);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(name);
    }
}
