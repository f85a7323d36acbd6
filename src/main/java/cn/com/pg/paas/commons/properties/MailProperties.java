package cn.com.pg.paas.commons.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Bound from paas.mail.
 */
@Data
@Configuration
@ConfigurationProperties(prefix="paas.mail")
public class MailProperties {

}
