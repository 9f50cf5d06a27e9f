/*
 * Three nested levels of plain data, province, city and county, each with a numeric code, a name
 * and, except the county, a sub list of the next level. There is no logic beyond getters and
 * setters. SelectCityActivity reads only the first two levels and checks each province's sub list
 * for null before walking it.
 */
package com.evtefen.bean;

import java.util.List;

/**
 * One province of the Api.treeList tree: province, city, county. The codes go out as
 * province_code, city_code and county_code; every province and city carries a sub list.
 */
public class AreaBean {
    /**
     * Held as a long; the city picker turns city codes into Strings for its result.
     */
    private long code;
    private String name;
    /**
     * Walked by SelectCityActivity to build one row per city under each province heading.
     */
    private List<SubBeanX> sub;

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubBeanX> getSub() {
        return sub;
    }

    public void setSub(List<SubBeanX> sub) {
        this.sub = sub;
    }

    /**
     * A city.
     */
    public static class SubBeanX {
        private long code;
        private String name;
        /**
         * Counties; the city picker never reads this level.
         */
        private List<SubBean> sub;

        public long getCode() {
            return code;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }

        /**
         * A county.
         */
        public static class SubBean {
            private long code;
            private String name;

            public long getCode() {
                return code;
            }

            public void setCode(long code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
