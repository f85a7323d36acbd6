/*
 * Declares MapStruct-style mappings from entities to VOs and from DTOs to entities, with list
 * forms and an in-place entity update from a DTO.
 */
package cn.com.pg.paas.commons.converter;

import java.util.List;

import org.mapstruct.MappingTarget;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;

/**
 * @param <DTO>    dto type
 * @param <ENTITY> entity type
 */
public interface BaseConverter<VO, DTO, ENTITY> {
    VO entityToVo(ENTITY entity);

    List<VO> entityToVo(List<ENTITY> entityList);

    ENTITY dtoToEntity(DTO dto);

    List<ENTITY> dtoToEntity(List<DTO> dto);

    void updateEntity(DTO dto, @MappingTarget ENTITY entity);

    default Integer booleanToInteger(Boolean b) {
        return b ? 1 : 0;
    }

    /**
     * Unboxes i, so a null input throws; only 1 gives true, and 0 or 2 give false.
     */
    default Boolean integerToBoolean(Integer i) {
        return i == 1;
    }

    /**
     * Converts only the page content and keeps the source pageable and total, so a page of 10
     * items out of 95 still reports 95.
     */
    default Page<VO> entityToVo(Page<ENTITY> entityPage) {
        List<VO> vos = entityToVo(entityPage.getContent());
        return new PageImpl<>(vos, entityPage.getPageable(), entityPage.getTotalElements());
    }


}
