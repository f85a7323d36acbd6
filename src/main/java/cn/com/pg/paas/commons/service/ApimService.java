/*
 * Sends signed HTTP calls through one shared RestTemplate, each call described by a builder-made
 * instance that holds the base properties, path, method, query values, headers, body and expected
 * response type. request fills defaults and copies the maps, then adds api_key, nonce_str and
 * timestamp to the query and builds the URL. It then signs those query values together with the
 * body text using the configured secret and appends the result as sign. The static block creates
 * the RestTemplate once per class load, and IamService reuses it through getRestTemplate.
 */
package cn.com.pg.paas.commons.service;

import cn.com.pg.paas.commons.properties.ApimProperties;
import cn.com.pg.paas.commons.utils.JsonUtils;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLContext;

import lombok.Builder;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.http.config.SocketConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.client.LaxRedirectStrategy;
import org.apache.http.ssl.SSLContexts;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriUtils;

@Builder
@Slf4j
public class ApimService {
    /**
     * Header name whose value is shown as ****** when request headers are logged.
     */
    public static final String APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key";
    /**
     * Both values are in milliseconds, so 60000 is one minute; they are applied to connect, read
     * and the socket timeout.
     */
    public static final int DEFAULT_CONNECTION_TIMEOUT = 60000;
    public static final int DEFAULT_READ_TIMEOUT = 60000;
    private ApimProperties apimProperties;
    private String path;
    private HttpMethod method;
    private Map<String, String> queryVariables;
    private Map<String, String> headers;
    private Object body;
    private Class responseClass;
    private ParameterizedTypeReference responseTypeReference;
    private Object[] pathVariables;

    /**
     * Shared by every instance and by IamService, and assigned only in the static block.
     */
    private static RestTemplate restTemplate;

    static {
        try {
            SSLContext sslContext = SSLContexts.createDefault();
            SocketConfig socketConfig = SocketConfig.custom()
                    .setSoTimeout(DEFAULT_CONNECTION_TIMEOUT).build();
            // LaxRedirectStrategy follows redirects for POST and DELETE as well as GET and HEAD.
            CloseableHttpClient httpClient = HttpClients.custom()
                    .setSSLContext(sslContext).setRedirectStrategy(new LaxRedirectStrategy())
                    .setDefaultSocketConfig(socketConfig).build();
            HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();
            requestFactory.setConnectTimeout(ApimService.DEFAULT_CONNECTION_TIMEOUT);
            requestFactory.setReadTimeout(ApimService.DEFAULT_READ_TIMEOUT);
            requestFactory.setHttpClient(httpClient);
            restTemplate = new RestTemplate(requestFactory);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }

    /**
     * apimProperties must be set through the builder first; the response type comes from
     * responseTypeReference first, then responseClass, else Object.
     */
    public <T> ResponseEntity<T> request() {
        // Works on copies so the entries added next never change the maps passed to the builder.
        initParam();
        String nonceStr = UUID.randomUUID().toString();
        String timestamp = DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
        queryVariables.put("api_key", apimProperties.getApiKey());
        queryVariables.put("nonce_str", nonceStr);
        queryVariables.put("timestamp", timestamp);
        StringBuilder url = new StringBuilder();
        // A path starting with http or ws, which also covers https and wss, is used as the full
        // URL; any other path is appended to the configured base url.
        if (StringUtils.startsWithAny(path, "http", "ws")) {
            url.append(path);
        } else {
            url.append(apimProperties.getUrl()).append(path);
        }
        // Path variables are expanded here, so that the encoded query values below are sent as they are.
        url = new StringBuilder(restTemplate.getUriTemplateHandler().expand(url.toString(), pathVariables).toString());
        // The query always holds at least the three added entries, so the first gets ? and the
        // sign appended later correctly follows an &.
        int index = 0;
        for (Map.Entry<String, String> entry : queryVariables.entrySet()) {
            if (index == 0) {
                url.append("?");
            } else {
                url.append("&");
            }
            // Only values are percent-encoded; createSign signs the raw, unencoded values.
            url.append(entry.getKey()).append("=").append(UriUtils.encode(entry.getValue(), StandardCharsets.UTF_8));
            index++;
        }
        String bodyStr;
        // A String body is sent and signed as given; any other object is turned into JSON first,
        // so the signed text matches the sent text.
        if (body instanceof String) {
            bodyStr = body.toString();
        } else {
            bodyStr = JsonUtils.obj2Json(body);
        }
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setAll(headers);
        HttpEntity httpEntity = new HttpEntity(bodyStr, httpHeaders);
        String sign = createSign(queryVariables, bodyStr);
        url.append("&sign=").append(sign);
        log.info("request url:{}", url);
        // 日志中隐藏订阅密钥
        Map<String, String> loggedHeaders = new HashMap<>(httpEntity.getHeaders().toSingleValueMap());
        loggedHeaders.replaceAll((key, value) -> APIM_SUBSCRIPTION_KEY.equalsIgnoreCase(key) ? "******" : value);
        log.info("request header:{}", loggedHeaders);
        log.info("request body:{}", body);
        if (responseTypeReference != null) {
            return restTemplate.exchange(URI.create(url.toString()), method, httpEntity, responseTypeReference);
        } else if (responseClass != null) {
            return restTemplate.exchange(URI.create(url.toString()), method, httpEntity, responseClass);
        }
        return restTemplate.exchange(URI.create(url.toString()), method, httpEntity, (Class) Object.class);
    }

    private void initParam() {
        if (path == null) {
            path = "";
        }
        if (method == null) {
            method = HttpMethod.GET;
        }
        if (this.queryVariables == null) {
            this.queryVariables = new HashMap<>();
        } else {
            this.queryVariables = new HashMap<>(this.queryVariables);
        }
        if (this.headers == null) {
            this.headers = new HashMap<>();
        } else {
            this.headers = new HashMap<>(this.headers);
        }
        if (pathVariables == null) {
            pathVariables = new Object[]{};
        }
    }

    /**
     * Each query entry becomes key=value, plus body=text when the body is not blank; the strings
     * are sorted, joined with &, wrapped with the secret on both sides, SHA-256 hashed and
     * upper-cased. Example with secret S, query api_key=k, nonce_str=n, timestamp=t and body {}: S
     * + api_key=k&body={}&nonce_str=n&timestamp=t + S. Sorting makes the result independent of
     * HashMap order.
     */
    private String createSign(Map<String, String> queryVariables, String body) {
        List<String> paramList = new ArrayList<>();
        queryVariables.forEach((key, value) -> {
            // 获取URL参数
            Collections.addAll(paramList, key + "=" + value);
        });
        if (StringUtils.isNotBlank(body)) {
            // 获取请求body
            Collections.addAll(paramList, "body=" + body);
        }
        Collections.sort(paramList);
        String paramStr = String.format("%s%s%s", apimProperties.getSecret(),
                StringUtils.join(paramList, "&"), apimProperties.getSecret());
        return DigestUtils.sha256Hex(paramStr).toUpperCase();
    }

    public static RestTemplate getRestTemplate() {
        return restTemplate;
    }
}
