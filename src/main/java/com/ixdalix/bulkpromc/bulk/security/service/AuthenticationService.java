/*
 * Contract for checking a login request and returning a wrapped result that carries a status code,
 * a message and data.
 */
package com.ixdalix.bulkpromc.bulk.security.service;

import com.ixdalix.bulkpromc.bulk.common.ApiResponse;
import com.ixdalix.bulkpromc.bulk.core.dto.auth.AuthenticationRequest;

public interface AuthenticationService {
     ApiResponse<?> authenticate(AuthenticationRequest authenticationRequest);
}
