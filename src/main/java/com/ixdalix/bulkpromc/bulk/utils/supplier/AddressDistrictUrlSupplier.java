/*
 * Route constants for address districts. The base resolves to
 * "/api/v1/auth-service/address-district", and add, status, update and all are short paths without
 * the base.
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

import com.ixdalix.bulkpromc.bulk.utils.UrlSupplier;

public class AddressDistrictUrlSupplier {
    public static final String URL_ADDRESS_DISTRICT = UrlSupplier.BASE_URL + "/address-district";
    public static final String URL_ADDRESS_DISTRICT_ADD = "/add";
    public static final String URL_ADDRESS_DISTRICT_STATUS = "/status";
    public static final String URL_ADDRESS_DISTRICT_UPDATE = "/update";
    public static final String URL_ADDRESS_DISTRICT_ALL = "/all";
}
