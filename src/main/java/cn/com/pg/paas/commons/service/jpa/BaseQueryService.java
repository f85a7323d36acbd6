/*
 * Base for services that turn a query DTO into a JPA Specification and that run plain SQL through
 * JdbcTemplate or NamedParameterJdbcTemplate. commonQuery builds the Specification:
 * createPredicates reads each DTO field by reflection, createPredicate maps it to a predicate by
 * its QueryExpression annotation, getPath resolves dotted attribute names and convertValue adapts
 * range bounds to the entity field type. All predicates are AND-ed with a not-deleted filter, and
 * the query is sorted by createdDate when the entity has it. findInSet builds a similar OR of LIKE
 * clauses for hand-written SQL.
 */
package cn.com.pg.paas.commons.service.jpa;

import cn.com.pg.paas.commons.annotation.jpa.ComparisonOperator;
import cn.com.pg.paas.commons.annotation.jpa.QueryExpression;
import cn.com.pg.paas.commons.converter.BaseConverter;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.ClassUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.util.ReflectionUtils;

/**
 * 数据库查询基础服务
 *
 */
@Slf4j
public class BaseQueryService<QUERYDTO, ENTITY, CONVERT extends BaseConverter<?, ?, ?>> {

    /**
     * Used by the overloads that take positional arguments in a List.
     */
    @Autowired
    JdbcTemplate jdbcTemplate;

    /**
     * Used by the overloads that take a Map of :name parameters, such as those findInSet adds.
     */
    @Autowired
    NamedParameterJdbcTemplate namedJdbcTemplate;

    @Autowired
    protected CONVERT converter;

    /**
     * The entity must have an isDeleted attribute, because that predicate is always added and
     * root.get fails on an unknown name; the intersection cast also makes the lambda Serializable.
     */
    protected Specification<ENTITY> commonQuery(QUERYDTO queryInfo) {
        return (Specification<ENTITY> & Serializable)
                (root, criteriaQuery, criteriaBuilder) -> {
                    //根据查询对象的属性.生成where 子句
                    List<Predicate> predicates = createPredicates(queryInfo, root, criteriaBuilder);
                    predicates.add(criteriaBuilder.equal(root.get("isDeleted"), false));
                    //按创建时间倒序排序
                    createOrderBy(root, criteriaQuery, criteriaBuilder);
                    //返回Predicate 对象
                    return criteriaBuilder.and(predicates.toArray(new Predicate[0]));
                };
    }

    /**
     * root.get throws when createdDate is not an entity attribute; the catch turns that into a
     * warning and leaves the query unsorted instead of failing it.
     */
    private void createOrderBy(Root<ENTITY> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
        //按创建时间倒序排序
        try {
            Path<Object> createdDate = root.get("createdDate");
            criteriaQuery.orderBy(criteriaBuilder.desc(createdDate));
        } catch (Exception e) {
            log.warn("The entity does not exist in the createDate field");
        }
    }

    /**
     * 根据查询对象的属性/注解生成where 子句
     *
     * @param dto             traversalDTO
     * @param root            root
     * @param criteriaBuilder criteriaBuilder
     * @return JPA 原生的 Predicate
     */
    protected List<Predicate> createPredicates(QUERYDTO dto, Root<ENTITY> root, CriteriaBuilder criteriaBuilder) {
        List<Predicate> list = new ArrayList<>();
        // Only fields declared on the DTO's own class are read, not inherited ones; a value is
        // kept when it is non-null with a non-empty toString, so an empty String is skipped but 0
        // or false still become conditions.
        Arrays.stream(dto.getClass().getDeclaredFields()).forEach(field -> {
            //开启成员变量 AccessFlag.一边下面getField() 获取属性值.
            ReflectionUtils.makeAccessible(field);
            //获取成员变量的值
            Object value = ReflectionUtils.getField(field, dto);
            //过滤空值/静态/合成属性
            if (value != null && StringUtils.isNotEmpty(value.toString()) && !Modifier.isStatic(field.getModifiers())
                    && !field.isSynthetic()) {
                list.add(createPredicate(root, criteriaBuilder, field, value));
            }
        });
        return list;
    }

    /**
     * 生成单个Predicate.
     * ->如果不存在QueryExpression 注解，则默认使用equal 比较机制
     *
     * @param root            root
     * @param criteriaBuilder criteriaBuilder
     * @param queryField      queryField
     * @param queryFieldValue queryFieldValue
     * @return Predicate
     */
    private Predicate createPredicate(Root<ENTITY> root, CriteriaBuilder criteriaBuilder, Field queryField, Object queryFieldValue) {
        //查询出该字段（实体属性）使用的ComparisonOperator
        QueryExpression annotation = queryField.getAnnotation(QueryExpression.class);
        String queryFieldName = queryField.getName();
        if (annotation == null) {
            // Without the annotation the DTO field name must match an entity attribute directly;
            // dotted paths and other operators need QueryExpression.
            return criteriaBuilder.equal(root.get(queryField.getName()), queryFieldValue);
        }
        //(1)QueryExpression->field 属性值默认为空.即 实体属性名 = database 字段名
        //(2)如果跨多张表作关联查询时，通过 . 拼接，如:name=field.name OR name=user.name
        String entityFieldName = StringUtils.isBlank(annotation.field()) ? queryFieldName : annotation.field();
        String[] fieldNames = StringUtils.split(entityFieldName, ".");
        Path objectPath = getPath(root, entityFieldName, fieldNames);
        //生成对应的比较操作
        ComparisonOperator comparisonOperator = annotation.value();
        switch (comparisonOperator) {
            case EQUAL:
                log.debug("{}:{} = {}:{}", queryFieldName, queryFieldValue, entityFieldName, queryFieldValue);
                return criteriaBuilder.equal(objectPath, queryFieldValue);

            case LESS_THAN:
                //需要比较的类型作转换
                Comparable ltValue = convertValue(root, fieldNames, queryFieldValue, false);
                log.debug("{}:{} < {}:{}", queryFieldName, queryFieldValue, entityFieldName, ltValue);
                return criteriaBuilder.lessThan(objectPath, ltValue);

            case GREATER_THAN:
                //需要比较的类型作转换
                Comparable gtValue = convertValue(root, fieldNames, queryFieldValue, true);
                log.debug("{}:{} > {}:{}", queryFieldName, queryFieldValue, entityFieldName, gtValue);
                return criteriaBuilder.greaterThan(objectPath, gtValue);

            case LESS_THAN_OR_EQUAL:
                //需要比较的类型作转换
                Comparable lteValue = convertValue(root, fieldNames, queryFieldValue, false);
                log.debug("{}:{} <= {}:{}", queryFieldName, queryFieldValue, entityFieldName, lteValue);
                return criteriaBuilder.lessThanOrEqualTo(objectPath, lteValue);

            case GREATER_THAN_OR_EQUAL:
                //需要比较的类型作转换
                Comparable gteValue = convertValue(root, fieldNames, queryFieldValue, true);
                log.debug("{}:{} >= {}:{}", queryFieldName, queryFieldValue, entityFieldName, gteValue);
                return criteriaBuilder.greaterThanOrEqualTo(objectPath, gteValue);

            case LIKE:
                log.debug("{}:{} like {}:{}", queryFieldName, queryFieldValue, entityFieldName, queryFieldValue);
                // The value is wrapped as %value% for a contains match; any % or _ inside the
                // value still act as SQL wildcards.
                return criteriaBuilder.like(objectPath, "%" + queryFieldValue + "%");
            case IN:
                log.debug("{}:{} in {}:{}", queryFieldName, queryFieldValue, entityFieldName, queryFieldValue);
                // A Collection is used as given, a String with a comma is split into String items,
                // and any other value falls back to equality. Example: "a,b" gives IN ('a','b'),
                // while "a" gives = 'a'; split drops empty items, so "a,,b" still yields two.
                if (queryFieldValue instanceof Collection) {
                    return objectPath.in((Collection) queryFieldValue);
                } else if (queryFieldValue instanceof String && StringUtils.contains(String.valueOf(queryFieldValue), ",")) {
                    String[] queryStrArray = StringUtils.split(String.valueOf(queryFieldValue), ",");
                    return objectPath.in(Arrays.asList(queryStrArray));
                } else {
                    return criteriaBuilder.equal(objectPath, queryFieldValue);
                }
            case FIND_INSET:
                log.debug("{}:{} find in set {}:{}", queryFieldName, queryFieldValue, entityFieldName, queryFieldValue);
                // Example: "x,y" becomes path LIKE %x% OR path LIKE %y%, matching rows whose text
                // contains any item; without a comma it is a single contains match.
                if (queryFieldValue instanceof String && StringUtils.contains(String.valueOf(queryFieldValue), ",")) {
                    String[] queryStrArray = StringUtils.split(String.valueOf(queryFieldValue), ",");
                    List<Predicate> findInSetPredicates = new ArrayList<>();
                    for (String item : queryStrArray) {
                        findInSetPredicates.add(criteriaBuilder.like(objectPath, "%" + item + "%"));
                    }
                    return criteriaBuilder.or(findInSetPredicates.toArray(new Predicate[0]));
                } else {
                    return criteriaBuilder.like(objectPath, "%" + queryFieldValue + "%");
                }
            default:
                return criteriaBuilder.equal(objectPath, queryFieldValue);
        }
    }

    /**
     * 生成字段（实体属性）值路径.
     * 1.如果实体属性并非来源于一张表的情况，则处理逻辑时，表明间通过"."号拼接。如果只有1个.则说明只有两张表，如果是2个.则说明有3张表
     * (1) fieldName="acl", 表示单表属性
     * (2) fieldName="acl.record", 表示涉及两张表
     * (3) fieldName="acl.record.user", 表示涉及3张表
     *
     * @param root            root
     * @param entityFieldName entityFieldName
     * @param fieldNames      fieldNames
     * @return path
     */
    private Path getPath(Root<ENTITY> root, String entityFieldName, String[] fieldNames) {
        Path objectPath;
        // One to three segments are joined by chained get calls; any other count, such as four
        // segments, resolves the whole dotted string as one attribute.
        switch (fieldNames.length) {
            case 1:
                objectPath = root.get(entityFieldName);
                break;
            case 2:
                objectPath = root.get(fieldNames[0]).get(fieldNames[1]);
                break;
            case 3:
                objectPath = root.get(fieldNames[0]).get(fieldNames[1]).get(fieldNames[2]);
                break;
            default:
                objectPath = root.get(entityFieldName);
                break;
        }
        return objectPath;
    }

    /**
     * 对值进行类型转换
     * <p>
     * 实体属性为LocalDateTime而查询值为LocalDate时，在进行小于比较时取当天 23:59:59，
     * 在进行大于比较时取当天 00:00:00
     *
     * @param root        root
     * @param fieldNames  fieldNames
     * @param queryValue  queryValue
     * @param isGreaterThan isGreaterThan
     * @return Comparable
     */
    private Comparable convertValue(Root<ENTITY> root, String[] fieldNames, Object queryValue, boolean isGreaterThan) {
        // The query value must be Comparable, otherwise this cast throws ClassCastException.
        Comparable comparableValue = (Comparable) queryValue;
        // Walks the same dotted path through Java field types from the entity class; once a
        // segment is not found the field stays null and the value is returned unchanged.
        Field entityField = ReflectionUtils.findField(root.getJavaType(), fieldNames[0]);
        for (int i = 1; i < fieldNames.length; i++) {
            if (entityField != null) {
                entityField = ReflectionUtils.findField(entityField.getType(), fieldNames[i]);
            }
        }
        if (entityField == null) {
            return comparableValue;
        }
        Class<?> entityFieldType = entityField.getType();
        Class<?> valueClass = queryValue.getClass();
        // Matching types need no conversion; LocalDate to LocalDateTime is the only conversion
        // made, and any other mismatch is returned as given.
        if (ClassUtils.isAssignable(entityFieldType, queryValue.getClass())) {
            return comparableValue;
        }
        if (ClassUtils.isAssignable(entityFieldType, LocalDateTime.class) && ClassUtils.isAssignable(valueClass, LocalDate.class)) {
            return isGreaterThan ? ((LocalDate) queryValue).atStartOfDay() : ((LocalDate) queryValue).atTime(23, 59, 59);
        }
        return comparableValue;
    }

    /**
     * Arguments fill the ? markers in list order, and BeanPropertyRowMapper maps each row to clazz
     * by column name.
     */
    protected <T> List<T> queryList(String sql, List<Object> queryArgs, Class<T> clazz) {
        return jdbcTemplate.query(sql, queryArgs.toArray(), new BeanPropertyRowMapper<>(clazz));
    }

    /**
     * Expects exactly one row with one column converted to clazz; JdbcTemplate throws when the row
     * count differs.
     */
    protected <T> T queryForObject(String sql, List<Object> queryArgs, Class<T> clazz) {
        return jdbcTemplate.queryForObject(sql, queryArgs.toArray(), clazz);
    }

    /**
     * Named version of queryList: :name markers take their values from paramMap.
     */
    protected <T> List<T> queryList(String sql, Map<String, ?> paramMap, Class<T> clazz) {
        return namedJdbcTemplate.query(sql, paramMap, new BeanPropertyRowMapper<>(clazz));
    }

    /**
     * Named version of queryForObject, with the same one-row rule.
     */
    protected <T> T queryForObject(String sql, Map<String, ?> paramMap, Class<T> clazz) {
        return namedJdbcTemplate.queryForObject(sql, paramMap, clazz);
    }

    /**
     * Appends an AND group to hand-written SQL and stores its values in queryArgs, using sqlField
     * as both column and parameter name. Example: queryField "a,b" with sqlField tags adds and
     * (tags like :tags0 or tags like :tags1) with tags0=%a% and tags1=%b%; "a" alone adds and tags
     * like :tags with tags=%a%.
     */
    protected void findInSet(String queryField, String sqlField, StringBuilder sql, Map<String, Object> queryArgs) {
        if (StringUtils.contains(queryField, ",")) {
            sql.append(" and  ( \n");
            String[] items = StringUtils.split(queryField, ",");
            for (int i = 0; i < items.length; i++) {
                if (i == 0) {
                    sql.append(" ").append(sqlField).append(" like :").append(sqlField).append(i).append("\n");
                } else {
                    sql.append("  or ").append(sqlField).append(" like :").append(sqlField).append(i).append("\n");
                }
                // The index suffix keeps each item's parameter name distinct; calling this twice
                // for the same sqlField overwrites the earlier values.
                queryArgs.put(sqlField + i, "%" + items[i] + "%");
            }
            sql.append(") \n");
        } else {
            sql.append("  and ").append(sqlField).append(" like :").append(sqlField).append("\n");
            queryArgs.put(sqlField, "%" + queryField + "%");
        }
    }
}
