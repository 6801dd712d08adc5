/*
 * Boots the Spring application; the annotation turns on auto-configuration and component scanning
 * from this package downward.
 */
package com.ixdalix.bulkpromc.bulk;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class BulkAuthServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(BulkAuthServiceApplication.class, args);
    }
}
