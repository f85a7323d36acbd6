/*
 * Holds a postal address as province, city, town and street levels plus a free-text detail line,
 * with each level a name/id pair in its own nested class. Lombok supplies every getter and setter,
 * and nothing links or validates the levels.
 */
package cn.com.pg.paas.commons.sdk.doudian.model.bean;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PostAddr {

    private Province province;
    private Town town;
    private City city;
    private Street street;
    /**
     * 地址
     */
    private String detail;

    /**
     * The ids are kept as strings, so they compare as text, not as numbers.
     */
    @Getter
    @Setter
    public static class Province {
        /**
         * 省
         */
        private String name;
        private String id;
    }

    @Getter
    @Setter
    public static class Town {
        /**
         * 县区
         */
        private String name;
        private String id;
    }

    @Getter
    @Setter
    public static class City {
        /**
         * 城市
         */
        private String name;
        private String id;
    }

    @Getter
    @Setter
    public static class Street {
        /**
         * 街道
         */
        private String name;
        /**
         * 街道id
         */
        private String id;
    }
}
