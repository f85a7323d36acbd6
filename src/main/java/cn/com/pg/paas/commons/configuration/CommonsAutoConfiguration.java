/*
 * Registers the shared SSO, mail and IAM services and the custom error controller as Spring beans,
 * and enables binding for the APIM, SSO, IAM and mail property classes. Each bean is built with
 * its no-argument constructor.
 */
package cn.com.pg.paas.commons.configuration;

import cn.com.pg.paas.commons.exception.CustomErrorController;
import cn.com.pg.paas.commons.properties.ApimProperties;
import cn.com.pg.paas.commons.properties.IamProperties;
import cn.com.pg.paas.commons.properties.MailProperties;
import cn.com.pg.paas.commons.properties.SsoProperties;
import cn.com.pg.paas.commons.service.IamService;
import cn.com.pg.paas.commons.service.MailService;
import cn.com.pg.paas.commons.service.SsoService;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.web.servlet.error.ErrorMvcAutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@AutoConfigureBefore(ErrorMvcAutoConfiguration.class)
@EnableConfigurationProperties({ApimProperties.class, SsoProperties.class, IamProperties.class, MailProperties.class})
public class CommonsAutoConfiguration {

    // The explicit bean names let injection points choose these services by qualifier.
    @Bean("commonsSsoService")
    public SsoService ssoService() {
        return new SsoService();
    }

    @Bean("commonsMailService")
    public MailService mailService() {
        return new MailService();
    }

    @Bean
    public CustomErrorController customErrorController(){
        return new CustomErrorController();
    }

    @Bean("commonsIamService")
    public IamService iamService(){
        return new IamService();
    }

}
