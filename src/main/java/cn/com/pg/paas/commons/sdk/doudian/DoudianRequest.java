/*
 * Binds each request to its response type through T, so execute returns the right subclass without
 * a cast.
 */
package cn.com.pg.paas.commons.sdk.doudian;

/**
 * Doudian api request. Its fields other than method are sent as param_json.
 *
 * @param <T> the response the answer is read into
 */
public interface DoudianRequest<T extends DoudianResponse> {

  /**
   * The api method, such as "order.list".
   */
  String getMethod();

  Class<T> getResponseClass();
}
