package cn.com.pg.paas.commons.validator;

/**
 * JSR303校验分组 更改时校验
 * 
 */
public interface UpdateGroup {
}
