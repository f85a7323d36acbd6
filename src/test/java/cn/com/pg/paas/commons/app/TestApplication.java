package cn.com.pg.paas.commons.app;

import cn.com.pg.paas.commons.annotation.jpa.ComparisonOperator;
import cn.com.pg.paas.commons.annotation.jpa.QueryExpression;
import cn.com.pg.paas.commons.converter.BaseConverter;
import cn.com.pg.paas.commons.exception.BusinessServiceException;
import cn.com.pg.paas.commons.service.jpa.BaseQueryService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.mapstruct.Mapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * An application that joins the library as a service would: the jar on the classpath, no scan of
 * the library's package.
 */
@SpringBootApplication
public class TestApplication {
}

@RestController
class OrderController {
    @GetMapping("/orders/missing")
    String missing() {
        throw new BusinessServiceException(404, "no such order");
    }
}

@Data
@Entity
@NoArgsConstructor
@AllArgsConstructor
class Customer {
    @Id
    private Long id;
    private String name;
}

@Data
@Entity
@Table(name = "orders")
@NoArgsConstructor
@AllArgsConstructor
class OrderEntity {
    @Id
    private Long id;
    private String code;
    private Integer amount;
    private LocalDateTime createdDate;
    private Boolean isDeleted;
    @ManyToOne(cascade = CascadeType.MERGE)
    private Customer customer;
}

@Data
class OrderVo {
    private String code;
    private Integer amount;
    private Integer isDeleted;
}

@Data
class OrderDto {
    private String code;
    private Integer isDeleted;
}

@Data
class OrderQuery {
    private String code;
    @QueryExpression(field = "code", value = ComparisonOperator.LIKE)
    private String codeLike;
    @QueryExpression(field = "code", value = ComparisonOperator.IN)
    private Object codeIn;
    @QueryExpression(field = "code", value = ComparisonOperator.FIND_INSET)
    private String codeInSet;
    @QueryExpression(field = "amount", value = ComparisonOperator.LESS_THAN)
    private Integer amountBelow;
    @QueryExpression(field = "amount", value = ComparisonOperator.LESS_THAN_OR_EQUAL)
    private Integer amountAtMost;
    @QueryExpression(field = "amount", value = ComparisonOperator.GREATER_THAN)
    private Integer amountAbove;
    @QueryExpression(field = "amount", value = ComparisonOperator.GREATER_THAN_OR_EQUAL)
    private Integer amountAtLeast;
    @QueryExpression(field = "customer.name")
    private String customerName;
    @QueryExpression(field = "createdDate", value = ComparisonOperator.GREATER_THAN_OR_EQUAL)
    private LocalDate createdFrom;
    @QueryExpression(field = "createdDate", value = ComparisonOperator.LESS_THAN)
    private LocalDate createdBefore;
}

interface OrderRepository extends JpaRepository<OrderEntity, Long>, JpaSpecificationExecutor<OrderEntity> {
}

@Mapper(componentModel = "spring")
interface OrderConverter extends BaseConverter<OrderVo, OrderDto, OrderEntity> {
}

@Service
class OrderQueryService extends BaseQueryService<OrderQuery, OrderEntity, OrderConverter> {
    @Autowired
    OrderRepository repository;

    List<OrderEntity> find(OrderQuery query) {
        return repository.findAll(commonQuery(query));
    }

    List<OrderVo> list(String sql, List<Object> args) {
        return queryList(sql, args, OrderVo.class);
    }

    List<OrderVo> list(String sql, Map<String, Object> args) {
        return queryList(sql, args, OrderVo.class);
    }

    Integer count(String sql, List<Object> args) {
        return queryForObject(sql, args, Integer.class);
    }

    Integer count(String sql, Map<String, Object> args) {
        return queryForObject(sql, args, Integer.class);
    }

    void inSet(String queryField, String sqlField, StringBuilder sql, Map<String, Object> args) {
        findInSet(queryField, sqlField, sql, args);
    }
}
