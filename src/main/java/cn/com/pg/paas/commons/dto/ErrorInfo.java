/*
 * A Lombok data class. Its generated equals lets tests compare a whole body with new
 * ErrorInfo(404, "Not Found").
 */
package cn.com.pg.paas.commons.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The JSON error body that CustomErrorController answers with and ExceptionUtils reads back.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ErrorInfo {

    private Integer errorCode;

    private String errorMessage;

}
