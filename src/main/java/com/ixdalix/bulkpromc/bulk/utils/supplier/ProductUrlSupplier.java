/*
 * Product route constants. The base resolves to "/api/v1/auth-service/product", and alongside add,
 * status, update and all there is an extra "/code" short path.
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

import com.ixdalix.bulkpromc.bulk.utils.UrlSupplier;

public class ProductUrlSupplier {
    public static final String URL_PRODUCT = UrlSupplier.BASE_URL + "/product";
    public static final String URL_PRODUCT_ADD = "/add";
    public static final String URL_PRODUCT_STATUS = "/status";
    public static final String URL_PRODUCT_UPDATE = "/update";
    public static final String URL_PRODUCT_ALL = "/all";
    public static final String URL_PRODUCT_CODE = "/code";
}
