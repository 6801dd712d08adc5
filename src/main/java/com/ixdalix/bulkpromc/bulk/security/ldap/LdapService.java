/*
 * Contract for checking a login request's credentials, answering true or false.
 */
package com.ixdalix.bulkpromc.bulk.security.ldap;

import com.ixdalix.bulkpromc.bulk.core.dto.auth.AuthenticationRequest;

public interface LdapService {
    boolean isLdapCheck(AuthenticationRequest request);
}
