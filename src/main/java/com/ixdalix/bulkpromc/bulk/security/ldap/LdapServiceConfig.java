/*
 * Provides a Spring bean with a single method that binds to the directory using the user's own
 * credentials and, if the bind succeeds, reads that user's uid and cn. The directory URL and the
 * DN pattern come from properties; the integration tests point ldap.url at an in-process server.
 */
package com.ixdalix.bulkpromc.bulk.security.ldap;

import java.text.MessageFormat;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * Checks a user against the LDAP directory with a simple bind as the DN built from the configured
 * pattern; a failed bind throws.
 */
@Configuration
public class LdapServiceConfig {
    @Value("${ldap.url}")
    private String ldapUrl;
    @Value("${ldap.user-dn-pattern}")
    private String userDnPattern;

    public LdapUser authenticateWithLdap(String userId, String password) throws NamingException {
        // The pattern uses MessageFormat placeholders, so {0} is replaced by the user id; for
        // example, uid={0},ou=people with the id alex becomes uid=alex,ou=people. Apostrophes and
        // braces in the pattern carry MessageFormat meaning.
        String userDn = MessageFormat.format(userDnPattern, userId);
        Hashtable<String, String> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, ldapUrl);
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, userDn);
        env.put(Context.SECURITY_CREDENTIALS, password);
        // Creating the context is what performs the bind, so wrong credentials throw a
        // NamingException here, before anything is read.
        DirContext context = new InitialDirContext(env);
        try {
            // Only the uid and cn attributes are requested, and they are read while bound as that
            // same user.
            Attributes attributes = context.getAttributes(userDn, new String[]{"uid", "cn"});
            return new LdapUser((String) attributes.get("uid").get(), (String) attributes.get("cn").get());
        } finally {
            // Closing in finally releases the connection whether the attribute read succeeds or
            // throws.
            context.close();
        }
    }
}
