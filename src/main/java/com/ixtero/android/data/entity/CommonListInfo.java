package com.ixtero.android.data.entity;

import java.util.List;

/**
 * One page of a list reply: the items, the id to continue from, and whether more pages follow
 * (hasnext 1) or not (0).
 */
public class CommonListInfo<M> {
    private List<M> list;
    private String lastid;
    private int hasnext;
    private int page;
    private int pagesize;
    private int totalnum;
    private int realsize;

    public List<M> getList() {
        return list;
    }

    public void setList(List<M> list) {
        this.list = list;
    }

    public String getLastId() {
        return lastid;
    }

    public int getHasNext() {
        return hasnext;
    }

    public void setHasNext(int hasNext) {
        this.hasnext = hasNext;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pagesize = pageSize;
    }

    public int getTotalNum() {
        return totalnum;
    }

    public void setTotalNum(int totalNum) {
        this.totalnum = totalNum;
    }

    public void setRealSize(int realSize) {
        this.realsize = realSize;
    }
}
