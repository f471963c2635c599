package com.hd.trans.db.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.model.LanguageItem;

/**
 * The languages under one heading of the language dialog: an initial letter, or "最近使用" for the
 * recently used ones. Groups are equal when their names are.
 */
public class LanguageGroup extends BaseNode implements LanguageItem {
    private String name;
    private List<LanguageItem> items = new ArrayList<>();

    public LanguageGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LanguageItem> getItems() {
        return items;
    }

    public void setItems(List<? extends LanguageItem> items) {
        this.items = new ArrayList<>(items);
    }

    public void addItem(LanguageItem item) {
        items.add(item);
    }

    /** The group's languages follow its heading in the list. */
    @Override
    public List<BaseNode> getChildNode() {
        List<BaseNode> children = new ArrayList<>();
        for (LanguageItem item : items) {
            if (item instanceof BaseNode) children.add((BaseNode) item);
        }
        return children;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LanguageGroup && Objects.equals(name, ((LanguageGroup) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
