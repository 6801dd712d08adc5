/*
 * Secu-info route constants. The base resolves to "/api/v1/auth-service/secu-info", and add,
 * status, update and all are short paths without the base.
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

import com.ixdalix.bulkpromc.bulk.utils.UrlSupplier;

public class SecuInfoUrlSupplier {
    public static final String URL_SECU_INFO = UrlSupplier.BASE_URL + "/secu-info";
    public static final String URL_SECU_INFO_ADD = "/add";
    public static final String URL_SECU_INFO_STATUS = "/status";
    public static final String URL_SECU_INFO_UPDATE = "/update";
    public static final String URL_SECU_INFO_ALL = "/all";
}
