package com.ixdalix.bulkpromc.bulk.security.ldap;

/**
 * The directory entry of a user who bound successfully.
 */
public record LdapUser(String uid, String cn) {
}
