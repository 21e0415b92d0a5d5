/*
 * Seeds reference data once the Spring Boot context is ready, because run is called after startup.
 * It first creates any missing role rows and then, only if the user table is empty, saves one demo
 * account. Roles are handled before the user. Each step reads the database first, so restarting
 * the application adds no duplicates.
 */
package com.talmevo.thejob.util;

import com.talmevo.thejob.Repository.RoleRepository;
import com.talmevo.thejob.Repository.UserRepository;
import com.talmevo.thejob.models.Role;
import com.talmevo.thejob.models.User;
import com.talmevo.thejob.services.UserService;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

@Component
public class FirstTimeInitializer implements CommandLineRunner {

    private final Log logger = LogFactory.getLog(FirstTimeInitializer.class);
    @Autowired
    private UserRepository userRepository;
    @Autowired
    private RoleRepository roleRepository;
    @Autowired
    private UserService userService;

    @Override
    public void run(String... args) throws Exception {
        initRoles();
        initUser();

    }

    void initRoles() {
        logger.info("No Role found Creating some Role ...");
        // Each name is checked on its own, so a partly seeded table gets only the missing roles;
        // for example, if only ROLE_ADMIN exists, the other three are saved.
        if (!roleRepository.existsByRole("ROLE_ADMIN")) {
            Role newAdminRole = new Role();
            newAdminRole.setRole("ROLE_ADMIN");
            roleRepository.save(newAdminRole);
        }
        if (!roleRepository.existsByRole("ROLE_USER")) {
            Role newUserRole = new Role();
            newUserRole.setRole("ROLE_USER");
            roleRepository.save(newUserRole);
        }
        if (!roleRepository.existsByRole("ROLE_EXPEDITOR")) {
            Role newExpeditorRole = new Role();
            newExpeditorRole.setRole("ROLE_EXPEDITOR");
            roleRepository.save(newExpeditorRole);
        }
        if (!roleRepository.existsByRole("ROLE_COMPANY")) {
            Role newCompanyRole = new Role();
            newCompanyRole.setRole("ROLE_COMPANY");
            roleRepository.save(newCompanyRole);
        }
    }

    void initUser() {
        // Any existing user, whatever its role, skips the demo account entirely.
        if (userRepository.findAll().isEmpty()) {
            logger.info("No users found creating some users ...");

            User user = new User();
            user.setEmail("contact@demo-company.example");
            user.setUserName("DEMOCOMPANY");
            user.setPassword("CHANGE_ME");
            user.setName("democompany");
            user.setLastName("thejob");
            // Saved through UserService rather than directly through the repository, so whatever
            // that service does on save also applies to this account.
            userService.saveUser(user);

        }

    }
}
