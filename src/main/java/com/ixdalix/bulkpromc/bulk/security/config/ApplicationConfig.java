/*
 * Wires the authentication stack: a user-details service backed by UserRepository, a BCrypt
 * password encoder, a DAO provider that joins the two, and a ProviderManager that delegates to
 * that one provider. The JWT filter also uses the same user-details service to reload the user on
 * each authenticated request.
 */
package com.ixdalix.bulkpromc.bulk.security.config;

import com.ixdalix.bulkpromc.bulk.data.repository.users.UserRepository;

import lombok.RequiredArgsConstructor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * Users are loaded by their user id and their passwords checked with BCrypt.
 */
@Configuration
@RequiredArgsConstructor
public class ApplicationConfig {
    private final UserRepository userRepository;

    @Bean
    public UserDetailsService userDetailsService() {
        // An unknown id throws UsernameNotFoundException instead of returning null, as the
        // UserDetailsService contract requires.
        return userId -> userRepository.findByUserId(userId)
                .orElseThrow(() -> new UsernameNotFoundException("User not found: " + userId));
    }

    @Bean
    public PasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }

    @Bean
    public AuthenticationProvider authenticationProvider() {
        // Inside a Configuration class, calls to other Bean methods go through Spring's proxy, so
        // the provider receives the same singleton service and encoder that other beans get
        // injected.
        DaoAuthenticationProvider provider = new DaoAuthenticationProvider(userDetailsService());
        provider.setPasswordEncoder(passwordEncoder());
        return provider;
    }

    @Bean
    public AuthenticationManager authenticationManager() {
        // Only this provider is consulted, so authenticating through this manager always checks
        // the stored password hash of a database user.
        return new ProviderManager(authenticationProvider());
    }
}
