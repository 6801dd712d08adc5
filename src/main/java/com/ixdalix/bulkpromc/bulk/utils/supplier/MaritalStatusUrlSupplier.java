/*
 * Marital-status route constants. The base resolves to "/api/v1/auth-service/marital-status", and
 * add, status, update and all are short paths without the base.
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

import com.ixdalix.bulkpromc.bulk.utils.UrlSupplier;

public class MaritalStatusUrlSupplier {
    public static final String URL_MARITAL_STATUS = UrlSupplier.BASE_URL + "/marital-status";
    public static final String URL_MARITAL_STATUS_ADD = "/add";
    public static final String URL_MARITAL_STATUS_STATUS = "/status";
    public static final String URL_MARITAL_STATUS_UPDATE = "/update";
    public static final String URL_MARITAL_STATUS_ALL = "/all";
}
