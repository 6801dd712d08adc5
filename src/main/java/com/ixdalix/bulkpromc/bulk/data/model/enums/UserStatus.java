/*
 * Three user account states; reordering the constants changes their ordinal values.
 */
package com.ixdalix.bulkpromc.bulk.data.model.enums;

public enum UserStatus {
    ACTIVE,
    DISABLED,
    CLOSED;
}
