/*
 * Eco-info route constants. The base resolves to "/api/v1/auth-service/eco-info", and add, status,
 * update and all are short paths without the base.
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

import com.ixdalix.bulkpromc.bulk.utils.UrlSupplier;

public class EcoInfoUrlSupplier {
    public static final String URL_ECO_INFO = UrlSupplier.BASE_URL + "/eco-info";
    public static final String URL_ECO_INFO_ADD = "/add";
    public static final String URL_ECO_INFO_STATUS = "/status";
    public static final String URL_ECO_INFO_UPDATE = "/update";
    public static final String URL_ECO_INFO_ALL = "/all";
}
