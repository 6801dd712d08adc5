/*
 * Builds the single HTTP security filter chain. Requests to the listed open paths pass without
 * authentication, and every other request must be authenticated. No server session is kept, so
 * each request is authenticated by the JWT filter placed before Spring's username/password filter.
 * @EnableMethodSecurity turns on the @PreAuthorize checks the controllers declare.
 */
package com.ixdalix.bulkpromc.bulk.security.config;

import com.ixdalix.bulkpromc.bulk.security.filters.JwtAuthenticationFilter;
import com.ixdalix.bulkpromc.bulk.utils.supplier.AuthUrlSupplier;

import lombok.RequiredArgsConstructor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.config.annotation.method.configuration.EnableMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;
import org.springframework.security.web.authentication.logout.LogoutHandler;

@Configuration
@RequiredArgsConstructor
@EnableWebSecurity
@EnableMethodSecurity
public class SecurityConfiguration {
    /**
     * Added before UsernamePasswordAuthenticationFilter, so it sees each request before the
     * form-login stage.
     */
    private final JwtAuthenticationFilter jwtAuthFilter;
    private final AuthenticationProvider authenticationProvider;
    private final LogoutHandler logoutHandler;

    private static final String[] unAuthorizationList = {
            "/api/v1/info/**",
            "/api/v1/auth/**",
            "/api/v1/auth-service/auth/**",
            "/auth-file/**",
            "/swagger-ui/**",
            "/v3/api-docs/**",
            "/swagger-resources/**",
            "/configuration/ui/**",
            "/configuration/security/**",
            "/webjars/**",
            "/swagger-ui.html",
            "/api/v1/files/**",
            "/ws/**",
            "/api/v1/auth/**",
    };

    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        // With STATELESS, Spring creates no HTTP session, which is why CSRF protection is switched
        // off. Frame options are disabled so that responses may be shown inside frames.
        http
                .csrf(csrf -> csrf.disable())
                .headers(headers -> headers.frameOptions(frameOptions -> frameOptions.disable()))
                .authorizeHttpRequests(req ->
                        req.requestMatchers(unAuthorizationList).permitAll()
                                .anyRequest().authenticated())
                .sessionManagement(session -> session.sessionCreationPolicy(SessionCreationPolicy.STATELESS))
                .authenticationProvider(authenticationProvider)
                .addFilterBefore(jwtAuthFilter, UsernamePasswordAuthenticationFilter.class)
                .logout(logout -> {
                    // The custom logout handler runs at this URL. The success handler then only
                    // clears the security context and writes nothing, which replaces Spring's
                    // default redirect after logout.
                    logout.logoutUrl(AuthUrlSupplier.URL_LOGOUT)
                            .addLogoutHandler(logoutHandler)
                            .logoutSuccessHandler((request, response, authentication) -> SecurityContextHolder.clearContext());
                });
        return http.build();
    }
}
