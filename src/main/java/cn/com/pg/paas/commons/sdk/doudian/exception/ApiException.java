/*
 * A checked exception, so callers of execute must handle it. refreshToken catches it and reports
 * the failure through the token instead.
 */
package cn.com.pg.paas.commons.sdk.doudian.exception;

/**
 * A call to the Doudian open platform that got no readable answer.
 */
public class ApiException extends Exception {

  public ApiException(String message, Throwable cause) {
    super(message, cause);
  }
}
