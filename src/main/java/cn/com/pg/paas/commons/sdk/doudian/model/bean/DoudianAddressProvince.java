/*
 * A province entry with an id, a name and a fatherId link to its parent.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DoudianAddressProvince {
    private Long provinceId;
    private String province;
    private Long fatherId;
}
