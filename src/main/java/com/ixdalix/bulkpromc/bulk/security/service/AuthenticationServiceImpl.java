/*
 * Handles login by validating the request, requiring an LDAP check to pass, loading the stored
 * user, checking credentials, caching the user in Redis and returning a JWT together with the
 * mapped user. Failures come back in two ways. An LDAP rejection throws. An unknown user or a
 * credential mismatch returns an ApiResponse with status 404 and no data. The Redis entry is keyed
 * by the user id exactly as given in the request.
 */
package com.ixdalix.bulkpromc.bulk.security.service;

import com.ixdalix.bulkpromc.bulk.common.ApiResponse;
import com.ixdalix.bulkpromc.bulk.core.dto.auth.AuthenticationRequest;
import com.ixdalix.bulkpromc.bulk.core.dto.auth.AuthenticationResponse;
import com.ixdalix.bulkpromc.bulk.core.dto.auth.RegisterRequest;
import com.ixdalix.bulkpromc.bulk.core.dto.auth.ResponseAuth;
import com.ixdalix.bulkpromc.bulk.core.mapper.ResponseUserMapper;
import com.ixdalix.bulkpromc.bulk.data.model.users.UserData;
import com.ixdalix.bulkpromc.bulk.data.repository.users.UserRepository;
import com.ixdalix.bulkpromc.bulk.exception.handler.LDAPException;
import com.ixdalix.bulkpromc.bulk.exception.validators.RequestDTOValidator;
import com.ixdalix.bulkpromc.bulk.security.ldap.LdapService;
import com.ixdalix.bulkpromc.bulk.service.MyRedis;

import jakarta.transaction.Transactional;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@RequiredArgsConstructor
@Service
@Slf4j
public class AuthenticationServiceImpl implements AuthenticationService {

    private final AuthenticationManager authenticationManager;
    private final UserRepository repository;
    private final PasswordEncoder passwordEncoder;
    private final JwtServiceComponent jwtService;
    private final ResponseUserMapper responseUserMapper;
    private final RequestDTOValidator<RegisterRequest> requestDTOValidator;
    private final RequestDTOValidator<AuthenticationRequest> authenticationRequestRequestDTOValidator;
    private final LdapService ldapService;
    /**
     * Shared user cache. This class only writes to it, and LogoutServiceComponent deletes from it.
     */
    private final MyRedis myRedis;



    @Transactional
    public AuthenticationResponse register(RegisterRequest request) {
        return null;


    }

    @Override
    public ApiResponse<?> authenticate(AuthenticationRequest request) {
        // Validation is the first step, ahead of the LDAP call and the database lookup.
        authenticationRequestRequestDTOValidator.validate(request);
        log.info("Data: {}", request.userId());

        // Validate LDAP
        if (!ldapService.isLdapCheck(request)) {
            // An LDAP rejection throws instead of returning an ApiResponse, so in this case the
            // caller gets no status or message object from this method.
            throw new LDAPException("Invalid ldap user for " + request.userId());
        }

        ApiResponse<ResponseAuth> apiResponse = new ApiResponse<>();
        // A missing row becomes null, so the branch below can answer with a 404 response instead
        // of throwing.
        var user = repository.findByUserId(request.userId()).orElse(null);

        if (user == null) {
            apiResponse.setHttpStatusCode(HttpStatus.NOT_FOUND.value());
            apiResponse.setMessage("Invalid User");
            return apiResponse;
        }

        if (!passwordEncoder.matches(request.userId(), user.getPassword())) {
            // Both failure branches use the same 404 status and differ only in their message text.
            apiResponse.setHttpStatusCode(HttpStatus.NOT_FOUND.value());
            apiResponse.setMessage("Invalid Password");
            return apiResponse;
        }

        // This runs before caching and token creation, so if the manager throws, no Redis entry is
        // written and no token is issued.
        authenticationManager.authenticate(
                new UsernamePasswordAuthenticationToken(user.getUsername(),
                        request.userId().trim().toLowerCase())
        );


        // Copies the entity into UserData, the value type that the Redis template stores.
        UserData userData = new UserData(user);

        // Cache the user data in Redis
        myRedis.saveUserToRedis(request.userId(), userData);

        // JWT Token Generation
        var jwtToken = jwtService.generateToken(user);
        // Success is reported with status 302 (FOUND), and the data holds the token plus the user
        // as mapped by responseUserMapper.
        apiResponse.setHttpStatusCode(HttpStatus.FOUND.value());
        apiResponse.setMessage("Valid User");
        apiResponse.setData(new ResponseAuth(jwtToken, responseUserMapper.apply(user)));

        return apiResponse;
    }




}
