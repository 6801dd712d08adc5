/*
 * User route constants, declared in an interface so each field is implicitly public, static and
 * final. The base resolves to "/api/v1/auth-service/users".
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

import com.ixdalix.bulkpromc.bulk.utils.UrlSupplier;

public interface UserUrlSupplier {
    String URL_USER = UrlSupplier.BASE_URL + "/users";
    String URL_USER_INFO = "/ui-info";
    String URL_ALL_PENDING_USER = "/get-all-pending-users";
    String URL_USER_UPDATE = "/update";
    String URL_ALL_PENDING_USER_BY_MAKER = "/get-all-pending-user-by-usermaker";
    /**
     * Holds the same string as URL_ALL_PENDING_USER.
     */
    String URL_ALL_PENDING_USER_BY_BR_CODE = "/get-all-pending-users";
    String URL_ACTIVE_INACTIVE_USER_BY_CHECKER = "/enable";
    /**
     * The approved, rejected and closed paths each extend the pending-users path by one segment.
     */
    String URL_APPROVED_USER_BY_ID = "/get-all-pending-users/approved";
    String URL_REJECTED_USER_BY_ID = "/get-all-pending-users/rejected";
    String URL_CLOSED_USER_BY_ID = "/get-all-pending-users/closed";
}
