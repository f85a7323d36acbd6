/*
 * Reduces a Spring HTTP status exception to one error message string, preferring a message field
 * from its JSON body. Cheap substring checks pick which JSON shape to parse, and it falls back to
 * the raw body, or to the exception's own message when the body is empty.
 */
package cn.com.pg.paas.commons.utils;

import cn.com.pg.paas.commons.dto.ErrorInfo;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Map;

import lombok.experimental.UtilityClass;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.web.client.HttpStatusCodeException;

@UtilityClass
public class ExceptionUtils {

    public static String extractMessage(HttpStatusCodeException e) {
        String responseBodyAsString = e.getResponseBodyAsString();
        // Null or blank-length bodies have nothing to parse.
        if (StringUtils.isEmpty(responseBodyAsString)) {
            return e.getMessage();
        }

        // These are plain substring tests, so any body that mentions both words takes this path,
        // even if it is not that JSON shape.
        if (StringUtils.contains(responseBodyAsString, "errorCode") && StringUtils.contains(responseBodyAsString,
                "errorMessage")) {
            ErrorInfo errorInfo = JsonUtils.json2Obj(responseBodyAsString, ErrorInfo.class);
            // A null parse result falls through to return the raw body.
            if (errorInfo != null) {
                return errorInfo.getErrorMessage();
            }
        } else if (StringUtils.contains(responseBodyAsString, "message")) {
            Map<String, String> errorInfoMap = JsonUtils.json2Obj(responseBodyAsString,
                    new TypeReference<Map<String, String>>() {
                    });
            // The raw body when the map is null or lacks a message key.
            return MapUtils.getString(errorInfoMap, "message", responseBodyAsString);
        }
        return responseBodyAsString;
    }
}
