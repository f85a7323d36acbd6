package cn.com.pg.paas.commons.validator;

/**
 * JSR303校验分组 新增时校验
 * 
 */
public interface InsertGroup {
}
