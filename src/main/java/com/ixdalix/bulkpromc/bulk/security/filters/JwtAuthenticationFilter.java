/*
 * Runs once per request and turns a bearer token into a Spring Security authentication. It reads
 * the token's subject through JwtServiceComponent, requires a cached entry in MyRedis for that
 * username, reloads the user through UserDetailsService and stores it in the security context
 * together with its authorities. Every path passes the request on down the chain, so refusing
 * access is left to the authorization rules that run later.
 */
package com.ixdalix.bulkpromc.bulk.security.filters;

import com.ixdalix.bulkpromc.bulk.security.service.JwtServiceComponent;
import com.ixdalix.bulkpromc.bulk.service.MyRedis;

import io.jsonwebtoken.JwtException;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import lombok.RequiredArgsConstructor;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.web.authentication.WebAuthenticationDetailsSource;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Authenticates a request that carries "Authorization: Bearer <jwt>" when the token's signature and
 * lifetime check out and its user's login is still cached in Redis. Anything else leaves the
 * request unauthenticated.
 */
@Component
@RequiredArgsConstructor
public class JwtAuthenticationFilter extends OncePerRequestFilter {
    private final JwtServiceComponent jwtService;
    private final UserDetailsService userDetailsService;
    private final MyRedis myRedis;

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
            throws ServletException, IOException {
        final String authHeader = request.getHeader("Authorization");
        // A missing header, or one using another scheme, passes through untouched; the prefix
        // check is case-sensitive, so "bearer " does not match.
        if (authHeader == null || !authHeader.startsWith("Bearer ")) {
            filterChain.doFilter(request, response);
            return;
        }
        String username;
        try {
            // 7 is the length of "Bearer ", so the substring is the bare token.
            username = jwtService.extractUsername(authHeader.substring(7));
        } catch (JwtException | IllegalArgumentException e) {
            filterChain.doFilter(request, response);
            return;
        }
        // Nothing is done if an earlier filter already authenticated the request. The Redis lookup
        // is what makes logout take effect before expiry: once the cached entry is deleted, a
        // token that is still valid no longer authenticates.
        if (username != null && SecurityContextHolder.getContext().getAuthentication() == null
                && myRedis.getUserData(username) != null) {
            // The user is reloaded from the database on every request, so changes to roles or user
            // type apply without issuing a new token.
            UserDetails userDetails = userDetailsService.loadUserByUsername(username);
            UsernamePasswordAuthenticationToken authToken =
                    new UsernamePasswordAuthenticationToken(userDetails, null, userDetails.getAuthorities());
            // This attaches the remote address and session id to the authentication as its
            // details.
            authToken.setDetails(new WebAuthenticationDetailsSource().buildDetails(request));
            SecurityContextHolder.getContext().setAuthentication(authToken);
        }
        filterChain.doFilter(request, response);
    }
}
