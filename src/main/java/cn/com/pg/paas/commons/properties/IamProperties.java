/*
 * Binds the IAM token validation URL from properties under the paas.iam prefix.
 */
package cn.com.pg.paas.commons.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix="paas.iam")
public class IamProperties {

    private String tokenValidationUrl;

}
