/*
 * Defines a Doudian API client that holds an access token, can obtain a new token from a refresh
 * token, and executes calls either as typed request objects or as a raw path with a parameter map.
 */
package cn.com.pg.paas.commons.sdk.doudian;

import cn.com.pg.paas.commons.sdk.doudian.exception.ApiException;
import cn.com.pg.paas.commons.sdk.doudian.model.bean.DoudianAccessToken;

import java.util.Map;

/**
 * Doudian client.
 *
 */
public interface DoudianClient {

  /**
   * set and refresh access token
   */
  void setAccessToken(DoudianAccessToken accessToken);

  DoudianAccessToken getAccessToken();

  DoudianAccessToken refreshToken(String refreshToken);

  /**
   * execute api request
   */
  <T extends DoudianResponse> T execute(DoudianRequest<T> request) throws ApiException;

  /**
   * Untyped form that returns the reply as a map.
   */
  Map<String, Object> execute(String path, Map<String, Object> params) throws ApiException;

  <T extends DoudianResponse> T execute(DoudianRequest<T> request, String accessToken) throws ApiException;
}
