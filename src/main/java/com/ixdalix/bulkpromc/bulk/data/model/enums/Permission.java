/*
 * Lists five permission constants; declaration order fixes each constant's ordinal().
 */
package com.ixdalix.bulkpromc.bulk.data.model.enums;

public enum Permission {
    CUSTOMER_CREATE,
    CASA_AC_CREATE,
    ADMIN,
    USER_ROLE,
    LOAN_CREATE;
}
