/*
 * Access and refresh token pair. Lombok generates the accessors, the constructors and a builder.
 */
package com.ixdalix.bulkpromc.bulk.core.dto.auth;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class AuthenticationResponse {
    /**
     * Jackson reads and writes these fields as access_token and refresh_token, not under their
     * Java field names.
     */
    @JsonProperty("access_token")
    private String accessToken;
    @JsonProperty("refresh_token")
    private String refreshToken;

}
