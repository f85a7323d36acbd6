/*
 * Spring Boot's relaxed binding fills url, apiKey and secret from paas.apim.url, paas.apim.api-key
 * and paas.apim.secret. ApimService builders are handed this bean for each request.
 */
package cn.com.pg.paas.commons.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Bound from paas.apim: the gateway's base url, and the api key and secret that sign each call.
 */
@Data
@Configuration
@ConfigurationProperties(prefix="paas.apim")
public class ApimProperties {

    private String url;

    private String apiKey;

    private String secret;

}
