/*
 * Holds one HMAC key and one lifetime, both taken from configuration, and uses them to sign tokens
 * at login and to verify them in the request filter.
 */
package com.ixdalix.bulkpromc.bulk.security.service;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.io.Decoders;
import io.jsonwebtoken.security.Keys;

import java.util.Date;

import javax.crypto.SecretKey;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Component;

/**
 * Issues and reads the signed tokens. The subject is the username; parsing a malformed, forged or
 * expired token throws a JwtException.
 */
@Component
public class JwtServiceComponent {
    private final SecretKey signInKey;
    private final long jwtExpiration;

    public JwtServiceComponent(@Value("${application.security.jwt.secret-key}") String secretKey,
            @Value("${application.security.jwt.expiration}") long jwtExpiration) {
        // The configured secret is Base64-decoded; hmacShaKeyFor rejects a key shorter than 256
        // bits by throwing, which stops this bean from being created at startup.
        this.signInKey = Keys.hmacShaKeyFor(Decoders.BASE64.decode(secretKey));
        this.jwtExpiration = jwtExpiration;
    }

    public String generateToken(UserDetails userDetails) {
        // A single timestamp feeds both claims, so expiry falls exactly jwtExpiration milliseconds
        // after issue; for example, 86400000 gives 24 hours.
        long now = System.currentTimeMillis();
        return Jwts.builder()
                .subject(userDetails.getUsername())
                .issuedAt(new Date(now))
                .expiration(new Date(now + jwtExpiration))
                .signWith(signInKey)
                .compact();
    }

    public String extractUsername(String token) {
        // The signature is verified with the same key, and expiry is checked, before the subject
        // is returned.
        return Jwts.parser().verifyWith(signInKey).build()
                .parseSignedClaims(token).getPayload().getSubject();
    }
}
