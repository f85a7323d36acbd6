/*
 * A Lombok data class whose field names match the keys of IAM's JSON answer, such as valid and
 * userId.
 */
package cn.com.pg.paas.commons.dto;

import lombok.Data;

/**
 * The body of IAM's token validation answer.
 */
@Data
public class IamTokenResult {

    private Boolean valid;

    private String userId;

    private String userName;

    private String email;

}
