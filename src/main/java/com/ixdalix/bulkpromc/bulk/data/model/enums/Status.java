package com.ixdalix.bulkpromc.bulk.data.model.enums;

/**
 * Single-letter codes; renaming or reordering changes name() and ordinal() results.
 */
public enum Status {
    A,U,R,C;
    //A : Active
    //U : Un Verified
    //R : Rejected
    //C : Cancelled
}
