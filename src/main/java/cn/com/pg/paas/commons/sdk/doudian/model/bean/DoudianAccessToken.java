/*
 * Holds a Doudian OAuth2 token reply as read by Gson, plus an expire time compared against epoch
 * milliseconds, and decides whether the token can still be used.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.bean;

import cn.com.pg.paas.commons.sdk.doudian.util.DoudianUtils;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Doudian oauth2 access token
 */
@Getter
@Setter
public class DoudianAccessToken {

  @SerializedName("access_token")
  private String accessToken;

  @SerializedName("expires_in")
  private Integer expiresIn;

  private String scope;

  @SerializedName("shop_id")
  private String shopId;

  @SerializedName("shop_name")
  private String shopName;

  @SerializedName("refresh_token")
  private String refreshToken;

  private String error;

  /**
   * Transient: no answer carries it, and Gson cannot reflect into a Throwable on JDK 17.
   */
  private transient Exception exception;

  private Long expire;

  public boolean isSuccess() {
    return DoudianUtils.isEmpty(error);
  }

  /**
   * The token is valid only if there is no error, the token is non-empty and expire is set and
   * still ahead of now. For example, an expire of now plus 60000 stays valid for one minute.
   */
  public boolean isValid() {
    return isSuccess() && DoudianUtils.isNotEmpty(accessToken) && expire != null
        && System.currentTimeMillis() < expire;
  }
}
