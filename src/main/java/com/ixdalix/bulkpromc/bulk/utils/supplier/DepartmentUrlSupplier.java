/*
 * Department route constants. The base resolves to "/api/v1/auth-service/department", and add,
 * status, update and all are short paths without the base.
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

import com.ixdalix.bulkpromc.bulk.utils.UrlSupplier;

public class DepartmentUrlSupplier {
    public static final String URL_DEPARTMENT = UrlSupplier.BASE_URL + "/department";
    public static final String URL_DEPARTMENT_ADD = "/add";
    public static final String URL_DEPARTMENT_STATUS = "/status";
    public static final String URL_DEPARTMENT_UPDATE = "/update";
    public static final String URL_DEPARTMENT_ALL = "/all";
}
