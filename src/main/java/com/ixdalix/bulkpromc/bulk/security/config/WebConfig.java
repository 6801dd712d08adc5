/*
 * Declares an empty Spring configuration class that registers no beans.
 */
package com.ixdalix.bulkpromc.bulk.security.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class WebConfig {
}
