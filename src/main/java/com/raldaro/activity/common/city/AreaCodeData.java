package com.raldaro.activity.common.city;

import java.io.Serializable;

/**
 * Plain serializable holder. Every field is public, mutable and null until assigned.
 */
public class AreaCodeData implements Serializable {
    public String area_code;
    public String name_cn;
    public String name_en;
}
