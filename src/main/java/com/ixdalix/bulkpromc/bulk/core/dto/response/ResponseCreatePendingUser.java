/*
 * Single-field result record carrying only a text message.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.response;

public record ResponseCreatePendingUser(String msg) {
}
