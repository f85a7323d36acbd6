/*
 * Carries the creator and last modifier shared by DTOs; createdBy must be non-empty only when
 * validated under InsertGroup.
 */
package cn.com.pg.paas.commons.dto;

import cn.com.pg.paas.commons.validator.InsertGroup;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
@ApiModel(description = "通用参数dto")
public class BaseDto {

    @NotEmpty(groups = InsertGroup.class)
    @ApiModelProperty("创建人")
    private String createdBy;

    @ApiModelProperty(" 更新人")
    private String lastModifiedBy;

}
