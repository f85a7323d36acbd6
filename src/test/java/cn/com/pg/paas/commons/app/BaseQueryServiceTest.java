/*
 * Every test runs against the same four orders, reseeded before each one. Their codes are A1, A2,
 * B3 and A4, with amounts 10 to 40, four consecutive days, two customers, and only A4 deleted. The
 * filter tests go through OrderQuery and find; the rest call the SQL helpers and the converter
 * directly.
 */
package cn.com.pg.paas.commons.app;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;

/**
 * BaseQueryService and BaseConverter through a JPA repository, JDBC templates and a MapStruct
 * mapper on H2.
 */
@SpringBootTest
class BaseQueryServiceTest {

    @Autowired
    OrderQueryService service;

    @Autowired
    OrderConverter converter;

    @BeforeEach
    void orders() {
        Customer ann = new Customer(1L, "Ann");
        Customer bob = new Customer(2L, "Bob");
        // Deleting first makes every test start from exactly these four rows.
        service.repository.deleteAll();
        service.repository.saveAll(List.of(
                new OrderEntity(1L, "A1", 10, LocalDateTime.of(2024, 1, 1, 10, 0), false, ann),
                new OrderEntity(2L, "A2", 20, LocalDateTime.of(2024, 1, 2, 23, 30), false, bob),
                new OrderEntity(3L, "B3", 30, LocalDateTime.of(2024, 1, 3, 0, 0), false, ann),
                new OrderEntity(4L, "A4", 40, LocalDateTime.of(2024, 1, 4, 0, 0), true, bob)));
    }

    /**
     * Codes come back in result order, so containsExactly checks the sort as well as the filter.
     */
    private List<String> codes(Consumer<OrderQuery> setter) {
        OrderQuery query = new OrderQuery();
        setter.accept(query);
        return service.find(query).stream().map(OrderEntity::getCode).collect(Collectors.toList());
    }

    @Test
    void commonQueryFiltersUndeletedNewestFirst() {
        // With no filter, A4 is left out as deleted and the rest come newest first: B3, A2, A1.
        // codeLike "A" matches A1, A2 and A4, and A4 drops out again.
        assertThat(codes(q -> { })).containsExactly("B3", "A2", "A1");
        assertThat(codes(q -> q.setCode("A1"))).containsExactly("A1");
        assertThat(codes(q -> q.setCodeLike("A"))).containsExactly("A2", "A1");
        assertThat(codes(q -> q.setCustomerName("Ann"))).containsExactly("B3", "A1");
    }

    @Test
    void comparisonOperators() {
        // The amounts of live rows are 10, 20 and 30. Below and Above are strict, while AtMost and
        // AtLeast include 20.
        assertThat(codes(q -> q.setAmountBelow(20))).containsExactly("A1");
        assertThat(codes(q -> q.setAmountAtMost(20))).containsExactly("A2", "A1");
        assertThat(codes(q -> q.setAmountAbove(20))).containsExactly("B3");
        assertThat(codes(q -> q.setAmountAtLeast(20))).containsExactly("B3", "A2");
        // codeIn takes either a comma list, skipping the empty item in "A1,,B3", or a List.
        // codeInSet matches codes that contain any item, so "2,3" finds A2 and B3.
        assertThat(codes(q -> q.setCodeIn("A1,,B3"))).containsExactly("B3", "A1");
        assertThat(codes(q -> q.setCodeIn(List.of("A2", "B3")))).containsExactly("B3", "A2");
        assertThat(codes(q -> q.setCodeIn("A2"))).containsExactly("A2");
        assertThat(codes(q -> q.setCodeInSet("2,3"))).containsExactly("B3", "A2");
        assertThat(codes(q -> q.setCodeInSet("B"))).containsExactly("B3");
    }

    @Test
    void localDateWidensToTheWholeDay() {
        // A date bound covers its whole day. A2, created at 23:30 on the second day, counts both
        // as from that day and as before it.
        assertThat(codes(q -> q.setCreatedFrom(LocalDate.of(2024, 1, 2)))).containsExactly("B3", "A2");
        assertThat(codes(q -> q.setCreatedBefore(LocalDate.of(2024, 1, 2)))).containsExactly("A2", "A1");
    }

    @Test
    void jdbcHelpers() {
        String sql = "select code, amount from orders where amount > ? order by amount";
        // Raw SQL skips the deleted filter, so A4 with amount 40 shows up. A ? takes positional
        // values from a List, and a :name takes its value from a Map.
        assertThat(service.list(sql, List.of(15))).extracting(OrderVo::getCode).containsExactly("A2", "B3", "A4");
        assertThat(service.count("select count(*) from orders where amount > ?", List.of(15))).isEqualTo(3);
        assertThat(service.list("select code from orders where amount = :amount", Map.of("amount", 20)))
                .extracting(OrderVo::getCode).containsExactly("A2");
        assertThat(service.count("select count(*) from orders where code like :code", Map.of("code", "A%"))).isEqualTo(3);

        StringBuilder inSet = new StringBuilder("select code from orders where 1 = 1");
        Map<String, Object> args = new HashMap<>();
        service.inSet("2,3", "code", inSet, args);
        // With several items, inSet appends an OR group of LIKE terms named code0, code1 and so
        // on, with %item% values. With one item it appends a single term named after the column.
        assertThat(inSet).hasToString("select code from orders where 1 = 1 and  ( \n code like :code0\n  or code like :code1\n) \n");
        assertThat(args).containsOnly(Map.entry("code0", "%2%"), Map.entry("code1", "%3%"));
        assertThat(service.list(inSet + " order by code", args)).extracting(OrderVo::getCode).containsExactly("A2", "B3");

        StringBuilder single = new StringBuilder();
        args.clear();
        service.inSet("B", "code", single, args);
        assertThat(single).hasToString("  and code like :code\n");
        assertThat(args).containsOnly(Map.entry("code", "%B%"));
    }

    @Test
    void converterDefaults() {
        OrderVo vo = converter.entityToVo(service.repository.findById(4L).orElseThrow());
        // An entity's true becomes 1 in the VO. From a DTO, 1 maps to true and 2 maps to false.
        assertThat(vo.getIsDeleted()).isEqualTo(1);
        OrderDto dto = new OrderDto();
        dto.setIsDeleted(2);
        assertThat(converter.dtoToEntity(dto).getIsDeleted()).isFalse();
        dto.setIsDeleted(1);
        assertThat(converter.dtoToEntity(dto).getIsDeleted()).isTrue();

        // The page keeps page 1, size 4 and a total of 9, though only four rows exist. This shows
        // the converter copies the paging data and converts only the content.
        Page<OrderEntity> entities = new PageImpl<>(service.repository.findAll(), PageRequest.of(1, 4), 9);
        Page<OrderVo> vos = converter.entityToVo(entities);
        assertThat(vos.getPageable()).isEqualTo(PageRequest.of(1, 4));
        assertThat(vos.getTotalElements()).isEqualTo(9);
        assertThat(vos.getContent()).hasSize(4);
    }
}
