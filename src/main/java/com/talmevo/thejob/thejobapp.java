/*
 * Boots the Spring application, and scanning from this package picks up the controllers,
 * repositories and startup initializer.
 */
package com.talmevo.thejob;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class thejobapp {

    public static void main(String[] args) {
        SpringApplication.run(thejobapp.class, args);

    }

}
