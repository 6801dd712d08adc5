/*
 * Logout hook that removes a cached user entry from Redis, using the username read from the bearer
 * token in the request's Authorization header. Requests without such a header are left untouched.
 */
package com.ixdalix.bulkpromc.bulk.security.service;

import com.ixdalix.bulkpromc.bulk.service.MyRedis;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.LogoutHandler;
import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class LogoutServiceComponent implements LogoutHandler {
    private final JwtServiceComponent jwtService;
    private final MyRedis myRedis;

    /**
     * Drops the token's user from Redis, so the token filter refuses that token from now on.
     */
    @Override
    public void logout(HttpServletRequest request, HttpServletResponse response, Authentication authentication) {
        final String authHeader = request.getHeader("Authorization");
        // If the header is missing or lacks the "Bearer " prefix, logout ends quietly and nothing
        // is deleted.
        if (authHeader == null || !authHeader.startsWith("Bearer ")) {
            return;
        }
        // substring(7) skips the seven characters of "Bearer ", so "Bearer abc.def" yields
        // "abc.def" as the token passed to the username extraction.
        myRedis.deleteUserData(jwtService.extractUsername(authHeader.substring(7)));
    }
}
