package cn.com.pg.paas.commons.service;

/**
 * Registered by CommonsAutoConfiguration as "commonsSsoService".
 */
public class SsoService {
}
