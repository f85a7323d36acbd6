/*
 * Calls the Doudian open platform in three steps: each public method turns its input into a
 * param_json text, call signs it with MD5 and POSTs it, and parse reads the answer text into the
 * wanted type with Gson. The client keeps one access token as mutable state. A successful
 * refreshToken stores it with an absolute expiry. The execute variants without an explicit token
 * go through currentAccessToken, which renews a held token first once it is no longer valid.
 */
package cn.com.pg.paas.commons.sdk.doudian;

import cn.com.pg.paas.commons.sdk.doudian.exception.ApiException;
import cn.com.pg.paas.commons.sdk.doudian.model.bean.DoudianAccessToken;
import cn.com.pg.paas.commons.sdk.doudian.util.DoudianUtils;
import cn.com.pg.paas.commons.service.ApimService;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestClientException;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Doudian open platform client, API version 2. A call is a POST to serverUrl + the method's path,
 * with the public parameters in the query string and param_json as the body. It shares
 * ApimService's HTTP client.
 */
@Slf4j
public class DefaultDoudianClient implements DoudianClient {

  private static final String TOKEN_REFRESH = "token.refresh";

  /**
   * Snake-case naming maps the Java field provinceId to the key province_id in both directions.
   * LONG_OR_DOUBLE makes integral numbers inside untyped maps Long, so 7 reads as 7L rather than
   * Gson's default 7.0.
   */
  private static final Gson GSON = new GsonBuilder()
      .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
      .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

  private static final Type TOKEN_RESPONSE_TYPE = new TypeToken<DoudianResponse<DoudianAccessToken>>() {
  }.getType();

  private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() {
  }.getType();

  private final String serverUrl;

  private final String appKey;

  private final String appSecret;

  private DoudianAccessToken accessToken;

  public DefaultDoudianClient(String serverUrl, String appKey, String appSecret) {
    this.serverUrl = serverUrl;
    this.appKey = appKey;
    this.appSecret = appSecret;
  }

  @Override
  public void setAccessToken(DoudianAccessToken accessToken) {
    this.accessToken = accessToken;
  }

  @Override
  public DoudianAccessToken getAccessToken() {
    return accessToken;
  }

  /**
   * Never throws: a refused refresh or a failed call comes back as a token with error set.
   */
  @Override
  public DoudianAccessToken refreshToken(String refreshToken) {
    // A TreeMap emits the keys in sorted order, so the JSON text is stable, and the sign covers
    // that exact text. No access token is sent with a refresh.
    Map<String, Object> params = new TreeMap<>();
    params.put("grant_type", "refresh_token");
    params.put("refresh_token", refreshToken);
    DoudianAccessToken token;
    try {
      DoudianResponse<DoudianAccessToken> response = parse(call(TOKEN_REFRESH, GSON.toJson(params), null),
          TOKEN_RESPONSE_TYPE);
      token = response.isSuccess() ? response.getData() : new DoudianAccessToken();
      if (!response.isSuccess()) {
        token.setError(response.getMessage());
      }
    } catch (ApiException e) {
      log.error(e.getMessage(), e);
      token = new DoudianAccessToken();
      token.setError(e.getMessage());
      token.setException(e);
    }
    // Only a successful token is stored, so a failed refresh leaves the previous token in place.
    // expire is in absolute milliseconds: expiresIn 7200 at clock 1000 gives 1000 + 7200000 =
    // 7201000. The 1000L keeps the product a long.
    if (token.isSuccess()) {
      token.setExpire(System.currentTimeMillis() + token.getExpiresIn() * 1000L);
      this.accessToken = token;
    }
    return token;
  }

  @Override
  public <T extends DoudianResponse> T execute(DoudianRequest<T> request) throws ApiException {
    return execute(request, currentAccessToken());
  }

  @Override
  public Map<String, Object> execute(String path, Map<String, Object> params) throws ApiException {
    // A path "/order/list" becomes method "order.list", and call turns it back into the URL path.
    // Copying into a TreeMap sorts the caller's keys whatever map was passed. Parsing with
    // MAP_TYPE returns the whole answer, not only its data.
    String method = StringUtils.removeStart(path, "/").replace('/', '.');
    return parse(call(method, GSON.toJson(new TreeMap<>(params)), currentAccessToken()), MAP_TYPE);
  }

  /**
   * The request's fields but method become param_json, with snake_case keys in sorted order.
   */
  @Override
  public <T extends DoudianResponse> T execute(DoudianRequest<T> request, String accessToken) throws ApiException {
    Map<String, JsonElement> params = new TreeMap<>();
    // Gson leaves out null fields, so unset options are not sent. A request whose only other
    // non-null field is provinceId 3 gives {"province_id":3}.
    GSON.toJsonTree(request).getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(), e.getValue()));
    // The method travels in the URL path and query string instead of param_json.
    params.remove("method");
    return parse(call(request.getMethod(), GSON.toJson(params), accessToken), request.getResponseClass());
  }

  /**
   * The held token, refreshed first once it is no longer valid but has a refresh token.
   */
  private String currentAccessToken() {
    // If this refresh fails, the old token stays held and its access token is still sent.
    if (accessToken != null && !accessToken.isValid() && DoudianUtils.isNotEmpty(accessToken.getRefreshToken())) {
      refreshToken(accessToken.getRefreshToken());
    }
    return accessToken == null ? null : accessToken.getAccessToken();
  }

  private String call(String method, String paramJson, String accessToken) throws ApiException {
    // Formatted in the JVM's default time zone. The same string goes into both the sign and the
    // query, so both must come from this one value.
    String timestamp = DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
    // The sign text is the secret, then each public parameter name and value in alphabetical name
    // order, then the secret again, hashed with MD5 into lowercase hex. For example, secret S, key
    // K, method a.b, param_json {} and timestamp T give md5Hex of
    // "Sapp_keyKmethoda.bparam_json{}timestampTv2S". access_token is not part of the sign.
    String sign = DigestUtils.md5Hex(appSecret + "app_key" + appKey + "method" + method + "param_json" + paramJson
        + "timestamp" + timestamp + "v" + "2" + appSecret);
    UriComponentsBuilder uri = UriComponentsBuilder.fromHttpUrl(serverUrl + "/" + method.replace('.', '/'))
        .queryParam("method", method).queryParam("app_key", appKey);
    if (accessToken != null) {
      uri.queryParam("access_token", accessToken);
    }
    uri.queryParam("timestamp", timestamp).queryParam("v", "2").queryParam("sign_method", "md5")
        .queryParam("sign", sign);
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    try {
      // encode() percent-encodes query values, such as the space in the timestamp, before the URI
      // is built. Any RestClientException from the shared RestTemplate becomes an ApiException
      // that names the method.
      return ApimService.getRestTemplate().postForObject(uri.encode().build().toUri(),
          new HttpEntity<>(paramJson, headers), String.class);
    } catch (RestClientException e) {
      throw new ApiException(method + " failed: " + e.getMessage(), e);
    }
  }

  private static <T> T parse(String answer, Type type) throws ApiException {
    T response;
    try {
      response = GSON.fromJson(answer, type);
    } catch (JsonParseException e) {
      throw new ApiException("not a json answer: " + answer, e);
    }
    // Gson returns null for a null or empty text, which is reported separately from malformed
    // JSON.
    if (response == null) {
      throw new ApiException("empty answer", null);
    }
    return response;
  }
}
