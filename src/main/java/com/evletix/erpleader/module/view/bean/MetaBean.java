package com.evletix.erpleader.module.view.bean;

/**
 * The paging part ({@code _meta}) of every paged list answer.
 */
public class MetaBean {

    private int currentPage;
    private int pageCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
