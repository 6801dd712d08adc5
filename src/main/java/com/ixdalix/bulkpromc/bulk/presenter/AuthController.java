/*
 * Exposes one login endpoint. A POST to the auth base path plus its authenticate sub-path binds
 * the JSON body to an AuthenticationRequest and hands it to AuthenticationService.
 */
package com.ixdalix.bulkpromc.bulk.presenter;

import com.ixdalix.bulkpromc.bulk.core.dto.auth.AuthenticationRequest;
import com.ixdalix.bulkpromc.bulk.security.service.AuthenticationService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.AuthUrlSupplier;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@AllArgsConstructor
@RequestMapping(AuthUrlSupplier.URL_AUTH)
public class AuthController {
    private final AuthenticationService authenticationService;

    @PostMapping(AuthUrlSupplier.URL_AUTHENTICATE)
    ResponseEntity<?> login(@RequestBody AuthenticationRequest dto) {
        return new ResponseEntity<>(authenticationService.authenticate(dto), HttpStatus.OK);
    }
}
