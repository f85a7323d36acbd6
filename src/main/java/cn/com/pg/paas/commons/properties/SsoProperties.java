package cn.com.pg.paas.commons.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Bound from paas.sso.
 */
@Data
@Configuration
@ConfigurationProperties(prefix="paas.sso")
public class SsoProperties {

}
