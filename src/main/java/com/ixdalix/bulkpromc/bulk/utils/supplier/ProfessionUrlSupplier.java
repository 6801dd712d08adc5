/*
 * Profession route constants. The base resolves to "/api/v1/auth-service/profession", and add,
 * status, update and all are short paths without the base.
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

import com.ixdalix.bulkpromc.bulk.utils.UrlSupplier;

public class ProfessionUrlSupplier {
    public static final String URL_PROFESSION = UrlSupplier.BASE_URL + "/profession";
    public static final String URL_PROFESSION_ADD = "/add";
    public static final String URL_PROFESSION_STATUS = "/status";
    public static final String URL_PROFESSION_UPDATE = "/update";
    public static final String URL_PROFESSION_ALL = "/all";
}
