/*
 * Null-safe emptiness checks for strings and lists, plus a pick of the first positive Integer.
 */
package cn.com.pg.paas.commons.sdk.doudian.util;

import java.util.List;

/**
 * Small checks shared by the Doudian models.
 */
public final class DoudianUtils {

  private DoudianUtils() {
  }

  public static boolean isEmpty(String value) {
    return value == null || value.isEmpty();
  }

  public static boolean isNotEmpty(String value) {
    return !isEmpty(value);
  }

  public static boolean isNotEmpty(List<?> list) {
    return list != null && !list.isEmpty();
  }

  /**
   * The first value when above zero, else the second when above zero, else 0.
   */
  public static int returnAnyGreaterThanZero(Integer first, Integer second) {
    if (first != null && first > 0) {
      return first;
    }
    // For example, (3, 5) gives 3, (0, 5) gives 5, and (null, -1) gives 0.
    return second != null && second > 0 ? second : 0;
  }
}
