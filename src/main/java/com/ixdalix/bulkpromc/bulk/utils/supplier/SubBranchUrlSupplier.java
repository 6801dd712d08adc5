/*
 * Sub-branch route constants. The base resolves to "/api/v1/auth-service/sub-branch", and add,
 * status, update and all are short paths without the base.
 */
package com.ixdalix.bulkpromc.bulk.utils.supplier;

import com.ixdalix.bulkpromc.bulk.utils.UrlSupplier;

public class SubBranchUrlSupplier {
    public static final String URL_SUB_BRANCH = UrlSupplier.BASE_URL + "/sub-branch";
    public static final String URL_SUB_BRANCH_ADD = "/add";
    public static final String URL_SUB_BRANCH_STATUS = "/status";
    public static final String URL_SUB_BRANCH_UPDATE = "/update";
    public static final String URL_SUB_BRANCH_ALL = "/all";
}
