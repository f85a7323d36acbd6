/*
 * Starts a Spring Boot application whose single ApplicationRunner, once the context is ready, does
 * three things in order: it checks a configured IAM token, sends one signed POST through the APIM
 * gateway, then refreshes a Doudian token and lists the cities of one province. Each step prints
 * to standard output. The Doudian list call relies on the token that the refresh has just stored
 * in the client.
 */
package cn.com.pg.paas.example;

import cn.com.pg.paas.commons.dto.IamTokenResult;
import cn.com.pg.paas.commons.properties.ApimProperties;
import cn.com.pg.paas.commons.sdk.doudian.DefaultDoudianClient;
import cn.com.pg.paas.commons.sdk.doudian.model.bean.DoudianAccessToken;
import cn.com.pg.paas.commons.sdk.doudian.model.request.DoudianAddressCityListRequest;
import cn.com.pg.paas.commons.sdk.doudian.model.response.DoudianAddressCityListResponse;
import cn.com.pg.paas.commons.service.ApimService;
import cn.com.pg.paas.commons.service.IamService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/**
 * Starts the library as a service would, calls IAM, APIM and Doudian once each through the
 * stand-in and keeps serving, so an unknown path shows CustomErrorController's body.
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * Every example.* value is resolved when this bean is created, so a missing property stops
     * startup before any outside call is made. The IamService used is the bean registered as
     * commonsIamService.
     */
    @Bean
    ApplicationRunner callOutsideServers(@Qualifier("commonsIamService") IamService iamService,
            ApimProperties apimProperties, @Value("${example.iam-token}") String iamToken,
            @Value("${example.doudian.server-url}") String doudianUrl, @Value("${example.doudian.app-key}") String appKey,
            @Value("${example.doudian.app-secret}") String appSecret,
            @Value("${example.doudian.refresh-token}") String refreshToken,
            @Value("${example.doudian.province-id}") Long provinceId) {
        return args -> {
            // A rejected token makes getIamUserInfo throw BusinessServiceException, which ends the
            // runner and fails application startup.
            IamTokenResult user = iamService.getIamUserInfo(iamToken);
            System.out.println("IAM user: " + user.getUserName() + " <" + user.getEmail() + ">, valid " + user.getValid());

            ResponseEntity<Map<String, Object>> echo = ApimService.builder().apimProperties(apimProperties)
                    .path("/orders").method(HttpMethod.POST).headers(Map.of("Content-Type", "application/json"))
                    .body(Map.of("orderId", "4781320682406083640")).responseClass(Map.class).build().request();
            System.out.println("APIM echo: " + echo.getBody());

            DefaultDoudianClient doudian = new DefaultDoudianClient(doudianUrl, appKey, appSecret);
            // refreshToken does not throw. On failure the printed text is the token's error, and
            // the client keeps whatever token it held before, which here is none.
            DoudianAccessToken token = doudian.refreshToken(refreshToken);
            System.out.println("Doudian token for " + token.getShopName() + ": " + (token.isSuccess() ? "refreshed" : token.getError()));
            DoudianAddressCityListRequest request = new DoudianAddressCityListRequest();
            request.setProvinceId(provinceId);
            // execute sends the access token stored by a successful refresh. With none stored, the
            // call carries no access_token parameter.
            DoudianAddressCityListResponse cities = doudian.execute(request);
            System.out.println("Doudian cities of " + provinceId + ": " + cities.getMessage());
            cities.getData().forEach(city -> System.out.println("  " + city.getCityId() + " " + city.getCity()));
        };
    }
}
