/*
 * Pairs a token string with the user details returned alongside it.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.auth;

public record ResponseAuth(String token, ResponseUserDTO dto) {
}
