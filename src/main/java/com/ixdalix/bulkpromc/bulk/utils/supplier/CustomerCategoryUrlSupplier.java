/*
 * Customer-category route constants. The base resolves to
 * "/api/v1/auth-service/customer-category", and add, status, update and all are short paths
 * without the base.
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

import com.ixdalix.bulkpromc.bulk.utils.UrlSupplier;

public class CustomerCategoryUrlSupplier {
    public static final String URL_CUSTOMER_CATEGORY = UrlSupplier.BASE_URL + "/customer-category";
    public static final String URL_CUSTOMER_CATEGORY_ADD = "/add";
    public static final String URL_CUSTOMER_CATEGORY_STATUS = "/status";
    public static final String URL_CUSTOMER_CATEGORY_UPDATE = "/update";
    public static final String URL_CUSTOMER_CATEGORY_ALL = "/all";
}
