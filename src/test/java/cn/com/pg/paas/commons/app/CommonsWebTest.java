/*
 * Starts the full application on a random port, with one local HTTP server that answers as both
 * IAM and the APIM gateway, and points the paas.* settings at it. The tests check which beans the
 * auto-configuration registers and the ErrorInfo bodies for business and unknown-path errors. They
 * also check IAM's outcomes for good, rejected and empty tokens, and that APIM requests are signed
 * so the server accepts them.
 */
package cn.com.pg.paas.commons.app;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.com.pg.paas.commons.LocalServer;
import cn.com.pg.paas.commons.dto.ErrorInfo;
import cn.com.pg.paas.commons.dto.IamTokenResult;
import cn.com.pg.paas.commons.exception.BusinessServiceException;
import cn.com.pg.paas.commons.properties.ApimProperties;
import cn.com.pg.paas.commons.properties.IamProperties;
import cn.com.pg.paas.commons.service.ApimService;
import cn.com.pg.paas.commons.service.IamService;

import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The auto-configuration, the error controller, IAM and APIM, as an application gets them.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CommonsWebTest {

    /**
     * IAM accepts "good-token"; the APIM gateway checks the sign as ApimService.createSign
     * describes and a current 24-hour timestamp, and echoes what it received.
     */
    static final HttpServer SERVER = LocalServer.start(exchange -> {
        // The body is read before routing, since both routes need it.
        String body = LocalServer.body(exchange);
        if (exchange.getRequestURI().getPath().equals("/iam/validate")) {
            // The body is compared as exact text, so IamService must send compact JSON with no
            // spaces.
            boolean good = body.equals("{\"accessToken\":\"good-token\"}");
            LocalServer.reply(exchange, good ? 200 : 401,
                    good ? "{\"valid\":true,\"userId\":\"u1\",\"userName\":\"Ann\",\"email\":\"ann@example.com\"}"
                            : "{\"errorCode\":401,\"errorMessage\":\"token expired\"}");
            return;
        }
        // The sign is rebuilt from the decoded query: every key=value pair except sign, plus
        // body=<raw body> when there is a body. The pairs are sorted as strings, joined with &,
        // wrapped in the secret, SHA-256 hashed and uppercased. For a GET, the api_key, nonce_str
        // and timestamp pairs sort in that order; a POST's body pair sorts between api_key and
        // nonce_str.
        Map<String, String> query = LocalServer.query(exchange);
        List<String> params = new ArrayList<>();
        query.forEach((key, value) -> params.add(key + "=" + value));
        params.remove("sign=" + query.get("sign"));
        if (!body.isEmpty()) {
            params.add("body=" + body);
        }
        params.sort(null);
        String sign = DigestUtils.sha256Hex("secret-1" + String.join("&", params) + "secret-1").toUpperCase();
        // A request is accepted only with the right api key, a nonce, a matching sign, and a
        // timestamp, read as local time, within 60 seconds of this server's clock.
        boolean signed = "key-1".equals(query.get("api_key")) && query.containsKey("nonce_str")
                && sign.equals(query.get("sign")) && Math.abs(Duration.between(LocalDateTime.now(), LocalDateTime.parse(
                query.get("timestamp"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))).toSeconds()) < 60;
        // Double quotes in the echoed body become single quotes so the body fits inside a JSON
        // string: {"id":7} comes back as {'id':7}. A failed check answers 401.
        LocalServer.reply(exchange, signed ? 200 : 401, "{\"method\":\"" + exchange.getRequestMethod() + "\",\"path\":\""
                + exchange.getRequestURI().getPath() + "\",\"body\":\"" + body.replace("\"", "'") + "\"}");
    });

    @DynamicPropertySource
    static void paas(DynamicPropertyRegistry registry) {
        // The suppliers are read when the context resolves the properties, after SERVER has
        // started and its port is known.
        registry.add("paas.iam.token-validation-url", () -> LocalServer.url(SERVER) + "/iam/validate");
        registry.add("paas.apim.url", () -> LocalServer.url(SERVER) + "/apim");
        registry.add("paas.apim.api-key", () -> "key-1");
        registry.add("paas.apim.secret", () -> "secret-1");
    }

    @Autowired
    ApplicationContext context;

    @Autowired
    TestRestTemplate rest;

    @Autowired
    ApimProperties apimProperties;

    @Test
    void autoConfigurationBindsSettingsAndRegistersBeans() {
        assertThat(context.getBean(IamProperties.class).getTokenValidationUrl()).endsWith("/iam/validate");
        assertThat(apimProperties.getApiKey()).isEqualTo("key-1");
        assertThat(context.containsBean("commonsSsoService")).isTrue();
        assertThat(context.containsBean("commonsMailService")).isTrue();
        assertThat(context.containsBean("customErrorController")).isTrue();
        assertThat(context.getBean("commonsIamService")).isInstanceOf(IamService.class);
    }

    @Test
    void errorsAnswerWithErrorInfo() {
        // The message "no such order" can only come from the BusinessServiceException branch,
        // which uses the exception's code as the status. The unknown path has no exception, so it
        // gets the container's status and reason phrase.
        ResponseEntity<ErrorInfo> business = rest.getForEntity("/orders/missing", ErrorInfo.class);
        assertThat(business.getStatusCodeValue()).isEqualTo(404);
        assertThat(business.getBody()).isEqualTo(new ErrorInfo(404, "no such order"));

        ResponseEntity<ErrorInfo> unknown = rest.getForEntity("/no/such/path", ErrorInfo.class);
        assertThat(unknown.getStatusCodeValue()).isEqualTo(404);
        assertThat(unknown.getBody()).isEqualTo(new ErrorInfo(404, "Not Found"));
    }

    @Test
    void iamValidatesTokens() {
        IamService iamService = (IamService) context.getBean("commonsIamService");
        IamTokenResult result = iamService.getIamUserInfo("good-token");
        assertThat(result.getValid()).isTrue();
        assertThat(result.getUserId()).isEqualTo("u1");
        assertThat(result.getEmail()).isEqualTo("ann@example.com");

        // IAM's 401 body becomes a BusinessServiceException carrying its errorCode and
        // errorMessage. An empty token gives 400, and an IamService made with new instead of taken
        // from the context gives 404.
        assertThatThrownBy(() -> iamService.getIamUserInfo("old-token"))
                .isInstanceOfSatisfying(BusinessServiceException.class, e -> assertThat(e.getCode()).isEqualTo(401))
                .hasMessage("token expired");
        assertThatThrownBy(() -> iamService.getIamUserInfo(""))
                .isInstanceOfSatisfying(BusinessServiceException.class, e -> assertThat(e.getCode()).isEqualTo(400));
        assertThatThrownBy(() -> new IamService().getIamUserInfo("good-token"))
                .isInstanceOfSatisfying(BusinessServiceException.class, e -> assertThat(e.getCode()).isEqualTo(404));
    }

    @Test
    void apimSignsRequests() {
        // Query values holding a space, +, &, = and braces must reach the server intact after
        // decoding, or its sign over the decoded values would not match. The JSON body is signed
        // too, as body=....
        ResponseEntity<Map<String, String>> post = ApimService.builder().apimProperties(apimProperties)
                .path("/orders").method(HttpMethod.POST).queryVariables(Map.of("shop", "s 1", "q", "a+b&c={d}"))
                .headers(Map.of("Content-Type", "application/json")).body(Map.of("id", 7))
                .responseClass(Map.class).build().request();
        assertThat(post.getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(post.getBody()).containsEntry("method", "POST").containsEntry("path", "/apim/orders")
                .containsEntry("body", "{'id':7}");

        // {id} is filled from pathVariables, and the server sees the decoded path with its space.
        // With no method and no body set, the request is a GET and no body entry joins the sign.
        ResponseEntity<Map<String, String>> get = ApimService.builder().apimProperties(apimProperties)
                .path("/orders/{id}").pathVariables(new Object[]{"7 a"})
                .responseTypeReference(new ParameterizedTypeReference<Map<String, String>>() {
                }).build().request();
        assertThat(get.getStatusCode()).isEqualTo(HttpStatus.OK);
        assertThat(get.getBody()).containsEntry("method", "GET").containsEntry("path", "/apim/orders/7 a")
                .containsEntry("body", "");
    }
}
