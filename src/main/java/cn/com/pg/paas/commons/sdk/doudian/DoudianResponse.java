/*
 * Wraps a Doudian API reply with its log id, error number, message and typed payload.
 */
package cn.com.pg.paas.commons.sdk.doudian;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Doudian api response
 *
 *
 */
@Getter
@Setter
public class DoudianResponse<T> {

  @SerializedName("log_id")
  private String logId;

  @SerializedName("err_no")
  private Integer errNo;

  private String message;

  private T data;

  /**
   * Only an error number of exactly 0 counts as success; a missing err_no yields false.
   */
  public boolean isSuccess() {
    return errNo != null && errNo == 0;
  }


}
