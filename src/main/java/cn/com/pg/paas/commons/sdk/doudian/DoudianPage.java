/*
 * Holds one page of a Doudian list result whose values may arrive under either of two names. Each
 * getter reconciles a pair through DoudianUtils, passing all before total, page before currentPage
 * and size before pageSize.
 */
package cn.com.pg.paas.commons.sdk.doudian;

import cn.com.pg.paas.commons.sdk.doudian.util.DoudianUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

/**
 * 分页对象
 *
 *
 */
@Setter
public class DoudianPage<T> {

  private Integer total;
  private Integer all;
  private Integer allPages;

  private Integer count;
  private Integer currentPage;
  private Integer page;

  private Integer pageSize;
  private Integer size;

  private List<T> data;
  private List<T> list;

  public int getTotal() {
    return DoudianUtils.returnAnyGreaterThanZero(all, total);
  }

  public int getPage() {
    return DoudianUtils.returnAnyGreaterThanZero(page, currentPage);
  }

  public int getSize() {
   return  DoudianUtils.returnAnyGreaterThanZero(size, pageSize);
  }

  /**
   * Returns data when it is non-empty, otherwise list when that is non-empty, and otherwise a new
   * empty list.
   */
  public List<T> getData() {
    return DoudianUtils.isNotEmpty(data) ? data
        : DoudianUtils.isNotEmpty(list) ? list : new ArrayList<>(0);
  }
}
