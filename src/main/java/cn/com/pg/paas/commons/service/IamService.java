/*
 * Validates an IAM access token by posting it as JSON to the configured token validation URL
 * through the RestTemplate shared from ApimService, and returns the parsed result.
 */
package cn.com.pg.paas.commons.service;

import cn.com.pg.paas.commons.dto.IamTokenResult;
import cn.com.pg.paas.commons.exception.BusinessServiceException;
import cn.com.pg.paas.commons.properties.IamProperties;
import cn.com.pg.paas.commons.utils.ExceptionUtils;
import cn.com.pg.paas.commons.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpStatusCodeException;

@Slf4j
public class IamService {
    /**
     * Optional, so the bean can start without IAM settings; getIamUserInfo then rejects each call
     * with status 404.
     */
    @Autowired(required = false)
    IamProperties iamProperties;

    /**
     * The token is checked for null or empty before any request is sent, which then fails with
     * status 400.
     */
    public IamTokenResult getIamUserInfo(String iamToken) {
        if (iamProperties == null) {
            throw new BusinessServiceException(HttpStatus.NOT_FOUND.value(), "can not find iam config");
        }
        if (StringUtils.isEmpty(iamToken)) {
            throw new BusinessServiceException(HttpStatus.BAD_REQUEST, "iam access token is empty");
        }
        Map<String, String> requestBody = new HashMap<>(1);
        requestBody.put("accessToken", iamToken);
        Map<String, String> headers = new HashMap<>(2);
        headers.put(HttpHeaders.CONTENT_TYPE, "application/json;charset=UTF-8");

        try {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAll(headers);
            HttpEntity<String> httpEntity = new HttpEntity<>(JsonUtils.obj2Json(requestBody), httpHeaders);
            // A non-2xx reply raises HttpStatusCodeException, rethrown with the same status and
            // the message from ExceptionUtils; connection failures raise a different RestTemplate
            // exception and are not caught here.
            ResponseEntity<IamTokenResult> responseEntity = ApimService.getRestTemplate().exchange(iamProperties.getTokenValidationUrl(),
                    HttpMethod.POST, httpEntity, IamTokenResult.class);
            return responseEntity.getBody();
        } catch (HttpStatusCodeException e) {
            log.error(e.getMessage(), e);
            throw new BusinessServiceException(e.getStatusCode(), ExceptionUtils.extractMessage(e));
        }
    }

    public IamProperties getIamProperties() {
        return iamProperties;
    }

    public void setIamProperties(IamProperties iamProperties) {
        this.iamProperties = iamProperties;
    }
}
