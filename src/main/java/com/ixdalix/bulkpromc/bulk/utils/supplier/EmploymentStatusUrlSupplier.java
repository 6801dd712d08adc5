/*
 * Employment-status route constants. The base resolves to
 * "/api/v1/auth-service/employment-status", and add, status, update and all are short paths
 * without the base.
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

import com.ixdalix.bulkpromc.bulk.utils.UrlSupplier;

public class EmploymentStatusUrlSupplier {
    public static final String URL_EMPLOYMENT_STATUS = UrlSupplier.BASE_URL + "/employment-status";
    public static final String URL_EMPLOYMENT_STATUS_ADD = "/add";
    public static final String URL_EMPLOYMENT_STATUS_STATUS = "/status";
    public static final String URL_EMPLOYMENT_STATUS_UPDATE = "/update";
    public static final String URL_EMPLOYMENT_STATUS_ALL = "/all";
}
