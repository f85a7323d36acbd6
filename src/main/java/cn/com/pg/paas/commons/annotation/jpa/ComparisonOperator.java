package cn.com.pg.paas.commons.annotation.jpa;

/**
 * The enumeration of comparison operator.
 *  EQUAL,
 *  LESS_THAN ,
 *  LESS_THAN_OR_EQUAL,
 *  GREATER_THAN ,
 *  GREATER_THAN_OR_EQUAL,
 *  LIKE,
 *  IN ,
 *  FIND_INSET,
 */
public enum ComparisonOperator {
 /**
  * Constant order fixes ordinal(); add new operators at the end if ordinals are ever stored.
  */
 EQUAL,
 LESS_THAN ,
 LESS_THAN_OR_EQUAL,
 GREATER_THAN ,
 GREATER_THAN_OR_EQUAL,
 LIKE,
 IN ,
 FIND_INSET,
}
