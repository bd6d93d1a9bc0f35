package com.evletix.erpleader.module.view.bean;

import java.util.List;

/**
 * One page of a list answer whose rows sit under {@code item} (the /order/ API family and the
 * complaints), with its paging ({@code _meta}).
 */
public class ItemPage<T> {

    private List<T> item;
    private MetaBean _meta;

    public List<T> getItem() {
        return item;
    }

    public void setItem(List<T> item) {
        this.item = item;
    }

    public MetaBean get_meta() {
        return _meta;
    }

    public void set_meta(MetaBean _meta) {
        this._meta = _meta;
    }
}
