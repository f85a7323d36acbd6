/*
 * Declares two-way mapping between X and Y: single and list conversions in each direction, plus
 * updates that copy a source onto an existing target.
 */
package cn.com.pg.paas.commons.converter;

import java.util.List;

import org.mapstruct.MappingTarget;

public interface ObjectConverter<X, Y> {
    Y transformForward(X source);

    List<Y> transformForward(List<X> sourceList);

    X transformBackward(Y source);

    List<X> transformBackward(List<Y> sourceList);

    void updateForward(Y source, @MappingTarget X target);

    void updateBackward(X source, @MappingTarget Y target);
}
