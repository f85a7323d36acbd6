package cn.com.pg.paas.commons.sdk.doudian;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.com.pg.paas.commons.LocalServer;
import cn.com.pg.paas.commons.sdk.doudian.exception.ApiException;
import cn.com.pg.paas.commons.sdk.doudian.model.bean.DoudianAccessToken;
import cn.com.pg.paas.commons.sdk.doudian.model.bean.DoudianAddressCity;
import cn.com.pg.paas.commons.sdk.doudian.model.message.DoudianPushData;
import cn.com.pg.paas.commons.sdk.doudian.model.message.DoudianRefundRefundCreated200;
import cn.com.pg.paas.commons.sdk.doudian.model.message.DoudianTradeTradeCreate100;
import cn.com.pg.paas.commons.sdk.doudian.model.request.DoudianAddressCityListRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.request.DoudianOrderListRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.request.DoudianShopOrderDetailRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianAddressCityListResponse;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianOrderListResponse;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * DefaultDoudianClient against a platform on 127.0.0.1 that checks path, app_key and sign, records
 * "method param_json access_token" of each call and answers what the test set for the method.
 */
class DoudianClientTest {

    private final List<String> calls = new CopyOnWriteArrayList<>();

    private final Map<String, String> answers = new ConcurrentHashMap<>();

    private final HttpServer server = LocalServer.start(exchange -> {
        Map<String, String> query = LocalServer.query(exchange);
        String paramJson = LocalServer.body(exchange);
        String method = query.get("method");
        String sign = DigestUtils.md5Hex("secret" + "app_key" + query.get("app_key") + "method" + method
                + "param_json" + paramJson + "timestamp" + query.get("timestamp") + "v" + query.get("v") + "secret");
        boolean signed = exchange.getRequestURI().getPath().equals("/" + method.replace('.', '/'))
                && "key".equals(query.get("app_key")) && "md5".equals(query.get("sign_method"))
                && sign.equals(query.get("sign")) && query.get("timestamp").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d");
        calls.add(method + " " + paramJson + " " + query.get("access_token"));
        LocalServer.reply(exchange, 200, signed ? answers.get(method) : "{\"err_no\":1,\"message\":\"bad sign\"}");
    });

    private final DefaultDoudianClient client = new DefaultDoudianClient(LocalServer.url(server), "key", "secret");

    @AfterEach
    void stop() {
        server.stop(0);
    }

    private static String success(String data) {
        return "{\"err_no\":0,\"message\":\"success\",\"log_id\":\"l1\",\"data\":" + data + "}";
    }

    @Test
    void refreshTokenHoldsTheNewToken() {
        answers.put("token.refresh", success("{\"access_token\":\"a2\",\"expires_in\":3600,\"refresh_token\":\"r2\","
                + "\"scope\":\"SCOPE\",\"shop_id\":\"9\",\"shop_name\":\"Shop\"}"));
        long before = System.currentTimeMillis();
        DoudianAccessToken token = client.refreshToken("r1");
        assertThat(calls).containsExactly("token.refresh {\"grant_type\":\"refresh_token\",\"refresh_token\":\"r1\"} null");
        assertThat(token.isValid()).isTrue();
        assertThat(token.getRefreshToken()).isEqualTo("r2");
        assertThat(token.getShopName()).isEqualTo("Shop");
        assertThat(token.getExpire()).isBetween(before + 3_600_000, System.currentTimeMillis() + 3_600_000);
        assertThat(client.getAccessToken()).isSameAs(token);
    }

    @Test
    void refusedRefreshKeepsTheHeldToken() {
        answers.put("token.refresh", "{\"err_no\":30002,\"message\":\"refresh_token expired\"}");
        DoudianAccessToken held = new DoudianAccessToken();
        client.setAccessToken(held);
        DoudianAccessToken token = client.refreshToken("r1");
        assertThat(token.isSuccess()).isFalse();
        assertThat(token.getError()).isEqualTo("refresh_token expired");
        assertThat(client.getAccessToken()).isSameAs(held);

        server.stop(0);
        DoudianAccessToken failed = client.refreshToken("r1");
        assertThat(failed.isSuccess()).isFalse();
        assertThat(failed.getException()).isInstanceOf(ApiException.class);
    }

    @Test
    void expiredTokenIsRefreshedBeforeTheCall() throws ApiException {
        answers.put("token.refresh", success("{\"access_token\":\"a2\",\"expires_in\":3600,\"refresh_token\":\"r2\"}"));
        answers.put("address.cityList", success("[{\"city_id\":110100,\"city\":\"北京市\",\"father_id\":110000}]"));
        DoudianAccessToken expired = new DoudianAccessToken();
        expired.setAccessToken("a1");
        expired.setRefreshToken("r1");
        expired.setExpire(System.currentTimeMillis() - 1);
        client.setAccessToken(expired);
        DoudianAddressCityListRequest request = new DoudianAddressCityListRequest();
        request.setProvinceId(110000L);

        DoudianAddressCityListResponse response = client.execute(request);

        assertThat(calls).containsExactly("token.refresh {\"grant_type\":\"refresh_token\",\"refresh_token\":\"r1\"} null",
                "address.cityList {\"province_id\":110000} a2");
        assertThat(response.isSuccess()).isTrue();
        DoudianAddressCity city = response.getData().get(0);
        assertThat(city.getCityId()).isEqualTo(110100L);
        assertThat(city.getCity()).isEqualTo("北京市");
        assertThat(city.getFatherId()).isEqualTo(110000L);
    }

    @Test
    void pagesReadEitherSpelling() throws ApiException {
        DoudianOrderListRequest request = new DoudianOrderListRequest();
        request.setOrderStatus("3");
        answers.put("order.list", success("{\"total\":3,\"page\":1,\"size\":2,\"list\":[{},{}]}"));
        DoudianPage<?> page = client.execute(request, "t1").getData();
        assertThat(calls).containsExactly("order.list {\"order_status\":\"3\",\"page\":0,\"size\":10} t1");
        assertThat(List.of(page.getTotal(), page.getPage(), page.getSize(), page.getData().size())).containsExactly(3, 1, 2, 2);

        answers.put("order.list", success("{\"all\":5,\"current_page\":2,\"page_size\":4,\"data\":[{}]}"));
        page = client.execute(request, "t1").getData();
        assertThat(List.of(page.getTotal(), page.getPage(), page.getSize(), page.getData().size())).containsExactly(5, 2, 4, 1);
    }

    @Test
    void shopOrderDetailIsReadable() throws ApiException {
        answers.put("order.orderDetail", success("{\"shop_order_detail\":{\"order_id\":\"O1\",\"shop_id\":9,"
                + "\"post_addr\":{\"province\":{\"name\":\"北京\"}}}}"));
        DoudianShopOrderDetailRequest request = new DoudianShopOrderDetailRequest();
        request.setShopOrderId("O1");
        var detail = client.execute(request, "t1").getData().getShopOrderDetail();
        assertThat(calls).containsExactly("order.orderDetail {\"shop_order_id\":\"O1\"} t1");
        assertThat(detail.getOrderId()).isEqualTo("O1");
        assertThat(detail.getShopId()).isEqualTo(9L);
        assertThat(detail.getPostAddr().getProvince().getName()).isEqualTo("北京");
    }

    @Test
    void failuresOfTypedCalls() throws Exception {
        answers.put("order.list", "{\"err_no\":40004,\"message\":\"no permission\",\"log_id\":\"l2\"}");
        DoudianOrderListResponse refused = client.execute(new DoudianOrderListRequest(), "t1");
        assertThat(refused.isSuccess()).isFalse();
        assertThat(refused.getMessage()).isEqualTo("no permission");

        DoudianOrderListResponse badSign = new DefaultDoudianClient(LocalServer.url(server), "key", "wrong")
                .execute(new DoudianOrderListRequest(), "t1");
        assertThat(badSign.getMessage()).isEqualTo("bad sign");

        answers.put("order.list", "<html>busy</html>");
        assertThatThrownBy(() -> client.execute(new DoudianOrderListRequest(), "t1")).isInstanceOf(ApiException.class);

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertThatThrownBy(() -> new DefaultDoudianClient("http://127.0.0.1:" + closedPort, "key", "secret")
                .execute(new DoudianOrderListRequest(), "t1")).isInstanceOf(ApiException.class);
    }

    @Test
    void untypedCallReturnsTheAnswerAsAMap() throws ApiException {
        answers.put("spec.add", success("{\"id\":5,\"name\":\"颜色\"}"));
        DoudianAccessToken token = new DoudianAccessToken();
        token.setAccessToken("t1");
        token.setExpire(System.currentTimeMillis() + 60_000);
        client.setAccessToken(token);
        Map<String, Object> answer = client.execute("/spec/add", Map.of("specs", "红|蓝", "name", "颜色"));
        assertThat(calls).containsExactly("spec.add {\"name\":\"颜色\",\"specs\":\"红|蓝\"} t1");
        assertThat(answer).containsEntry("err_no", 0L).containsEntry("data", Map.of("id", 5L, "name", "颜色"));
    }

    @Test
    void pushDataReadsByTag() {
        DoudianPushData trade = new DoudianPushData();
        trade.setTag("100");
        trade.setData("{\"p_id\":4781320682406083640,\"s_ids\":[4781320682406083641],\"shop_id\":111,\"order_status\":1}");
        DoudianTradeTradeCreate100 created = trade.toObject(DoudianTradeTradeCreate100.class);
        assertThat(created.getPId()).isEqualTo(4781320682406083640L);
        assertThat(created.getSIds()).containsExactly(4781320682406083641L);
        assertThat(created.getShopId()).isEqualTo(111L);
        assertThat(created.getOrderStatus()).isEqualTo(1);

        DoudianPushData refund = new DoudianPushData();
        refund.setData("{\"p_id\":1,\"s_id\":2,\"aftersale_id\":7,\"refund_amount\":990,\"reason_code\":\"R1\"}");
        DoudianRefundRefundCreated200 refundCreated = refund.toObject(DoudianRefundRefundCreated200.class);
        assertThat(refundCreated.getAftersaleId()).isEqualTo(7L);
        assertThat(refundCreated.getRefundAmount()).isEqualTo(990);
        assertThat(refundCreated.getReasonCode()).isEqualTo("R1");

        refund.setData("");
        assertThat(refund.toObject(DoudianRefundRefundCreated200.class)).isNull();
    }
}
