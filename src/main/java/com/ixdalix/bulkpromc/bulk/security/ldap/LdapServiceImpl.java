/*
 * Checks a login request's user id and password against LDAP through LdapServiceConfig and reduces
 * the outcome to a boolean. A normal return from the lookup counts as success, and any exception
 * counts as failure.
 */
package com.ixdalix.bulkpromc.bulk.security.ldap;

import com.ixdalix.bulkpromc.bulk.core.dto.auth.AuthenticationRequest;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
@RequiredArgsConstructor
public class LdapServiceImpl implements LdapService {

    private final LdapServiceConfig ldapServiceConfig;
    @Override
    public boolean isLdapCheck(AuthenticationRequest request) {
        try {


            // Only the absence of an exception matters here. The returned LdapUser is printed and
            // is not otherwise used.
            LdapUser ldapUser = ldapServiceConfig.authenticateWithLdap(request.userId(), request.password());

            System.out.println("Authenticated user: " + ldapUser);

            log.info("LdapServiceImpl passed::isLdapCheck: {}", request.userId());

            return true;
        } catch (Exception e) {
            e.printStackTrace();

            log.info("LdapServiceImpl failed::isLdapCheck: {}", request.userId());
            // Any exception, whether from wrong credentials or a failed lookup, ends here as
            // false, so callers cannot tell the two apart.
            return false;
        }
    }

}
