/*
 * An address area entry with an id, a name and a fatherId link to its parent.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianAddressArea {
    private Long areaId;
    private String area;
    private Long fatherId;
}
