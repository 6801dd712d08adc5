/*
 * Holds the shared base path that most resource route constants are built on.
 */
package com.ixdalix.bulkpromc.bulk.utils;

public class UrlSupplier {
    public static final String BASE_URL = "/api/v1/auth-service";
}
