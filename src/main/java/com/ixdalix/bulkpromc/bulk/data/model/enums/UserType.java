/*
 * Nine user type constants: paired MAKER and CHECKER values per prefix, plus IT_ADMIN.
 */
package com.ixdalix.bulkpromc.bulk.data.model.enums;

public enum UserType {
    CENTRAL_MAKER,
    CENTRAL_CHECKER,
    BRANCH_MAKER,
    BRANCH_CHECKER,
    USER_MAKER,
    USER_CHECKER,
    IT_ADMIN,
    CENTRAL_LOAN_MAKER,
    CENTRAL_LOAN_CHECKER;
    
}
