package cn.com.pg.paas.commons.utils;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;

class ExceptionUtilsTest {

    private static String extract(String body) {
        return ExceptionUtils.extractMessage(HttpClientErrorException.create(HttpStatus.BAD_REQUEST, "Bad Request",
                new HttpHeaders(), body.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
    }

    @Test
    void extractsTheMessageOfEachBodyShape() {
        assertThat(extract("{\"errorCode\":409,\"errorMessage\":\"duplicate order\",\"path\":\"/orders\"}"))
                .isEqualTo("duplicate order");
        assertThat(extract("{\"message\":\"quota exceeded\"}")).isEqualTo("quota exceeded");
        assertThat(extract("gateway down")).isEqualTo("gateway down");
        // "message" in a body without a message string: the raw body comes back.
        assertThat(extract("no message today")).isEqualTo("no message today");
        assertThat(extract("{\"message\":{\"text\":\"busy\"}}")).isEqualTo("{\"message\":{\"text\":\"busy\"}}");
        assertThat(extract("")).isEqualTo("400 Bad Request");
        // Both words but no JSON: the parse gives null and the raw body comes back.
        assertThat(extract("errorCode errorMessage")).isEqualTo("errorCode errorMessage");
    }
}
