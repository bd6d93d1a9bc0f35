package com.evletix.erpleader.module.view.bean;

import java.util.List;

/**
 * One page of a list answer whose rows sit under {@code items}, with its paging ({@code _meta}).
 */
public class ItemsPage<T> {

    private List<T> items;
    private MetaBean _meta;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public MetaBean get_meta() {
        return _meta;
    }

    public void set_meta(MetaBean _meta) {
        this._meta = _meta;
    }
}
