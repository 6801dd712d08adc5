/*
 * Generic response envelope holding an HTTP status code, a message, a size count and a typed
 * payload, with constructors and accessors generated by Lombok.
 */
package com.ixdalix.bulkpromc.bulk.common;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Getter @Setter
public class ApiResponse<T> {
    private int httpStatusCode;
    private String message;
    private long size;
    private T data;

}
