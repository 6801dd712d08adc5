/*
 * A single free-text description with no validation annotations.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.request;

public record RemarkDTO(String description) {
}
