package cn.com.pg.paas.commons.validator;

import static org.assertj.core.api.Assertions.assertThat;

import cn.com.pg.paas.commons.annotation.AllowStatusCode;
import cn.com.pg.paas.commons.dto.BaseDto;

import javax.validation.Validation;
import javax.validation.Validator;

import lombok.AllArgsConstructor;

import org.junit.jupiter.api.Test;

class ValidationTest {

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    @AllArgsConstructor
    static class Answer {
        @AllowStatusCode({"200", "404"})
        Integer status;
    }

    @Test
    void allowStatusCode() {
        assertThat(validator.validate(new Answer(404))).isEmpty();
        assertThat(validator.validate(new Answer(null))).isEmpty();
        assertThat(validator.validate(new Answer(500))).extracting(v -> v.getPropertyPath().toString())
                .containsExactly("status");
    }

    @Test
    void createdByIsRequiredOnInsertOnly() {
        BaseDto dto = new BaseDto();
        assertThat(validator.validate(dto)).isEmpty();
        assertThat(validator.validate(dto, InsertGroup.class)).extracting(v -> v.getPropertyPath().toString())
                .containsExactly("createdBy");
        dto.setCreatedBy("ann");
        assertThat(validator.validate(dto, InsertGroup.class)).isEmpty();
    }
}
