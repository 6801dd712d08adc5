package com.ixdalix.bulkpromc.bulk.security.config;

import org.springframework.stereotype.Component;

/**
 * Injected into the user service; it holds nothing yet.
 */
@Component
public class CredentialUser {
}
