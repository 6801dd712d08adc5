/*
 * Holds three origin patterns as constants. Each pattern matches any port on one fixed host.
 */
package com.ixdalix.bulkpromc.bulk.security.config;

public interface IpConfig {

    String IP_CONFIG_1 = "http://192.168.0.11:*";
    String IP_CONFIG_2 = "http://192.168.0.5:*";

    String IP_CONFIG_3 = "http://192.168.0.3:*";
}
