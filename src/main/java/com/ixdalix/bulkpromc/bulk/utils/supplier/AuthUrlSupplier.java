/*
 * Auth route constants that are not built on UrlSupplier.BASE_URL, so the logout path is
 * "/api/v1/auth/logout".
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

public class AuthUrlSupplier {
    public static final String URL_AUTH = "/api/v1/auth";
    public static final String URL_AUTHENTICATE = "/authenticate";
    public static final String URL_LOGOUT = URL_AUTH + "/logout";
}
