package cn.com.pg.paas.commons.service;

/**
 * Registered by CommonsAutoConfiguration as "commonsMailService".
 */
public class MailService {
}
