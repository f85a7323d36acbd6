/*
 * Converts between objects and JSON text with one shared Jackson ObjectMapper. Processing failures
 * are logged and turn into null rather than an exception.
 */
package cn.com.pg.paas.commons.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import lombok.experimental.UtilityClass;
import lombok.extern.slf4j.Slf4j;

/**
 * Jackson conversions. Null stays null, and a text that does not parse gives null.
 */
@Slf4j
@UtilityClass
public class JsonUtils {

    /**
     * findAndRegisterModules adds every Jackson module found on the classpath, such as Java time
     * support. Ignoring unknown properties lets text with extra keys still map onto a class.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper().findAndRegisterModules()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static String obj2Json(Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            return OBJECT_MAPPER.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            log.error(e.getMessage(), e);
            return null;
        }
    }

    public static <T> T json2Obj(String json, Class<T> clazz) {
        try {
            return OBJECT_MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            // A parse failure logs only its message at warn level, while a failed write logs at
            // error level with the stack trace.
            log.warn(e.getMessage());
            return null;
        }
    }

    public static <T> T json2Obj(String json, TypeReference<T> typeReference) {
        try {
            return OBJECT_MAPPER.readValue(json, typeReference);
        } catch (JsonProcessingException e) {
            log.warn(e.getMessage());
            return null;
        }
    }
}
