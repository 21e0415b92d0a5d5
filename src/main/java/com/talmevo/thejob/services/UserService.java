/*
 * Registers accounts and supplies them to Spring Security at login. saveUser hashes the incoming
 * password, attaches the ROLE_USER role and persists the user. loadUserByUsername finds an account
 * by user name and turns it into a Spring Security UserDetails whose authorities are the role
 * strings.
 */
package com.talmevo.thejob.services;

import com.talmevo.thejob.Enum.RoleEnum;
import com.talmevo.thejob.Repository.RoleRepository;
import com.talmevo.thejob.Repository.UserRepository;
import com.talmevo.thejob.models.Role;
import com.talmevo.thejob.models.User;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
public class UserService implements UserDetailsService {

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private RoleRepository roleRepository;

    @Autowired
    private PasswordEncoder passwordEncoder;

    public User saveUser(User user) {
        // Expects the raw password on entry and replaces it with its hash before anything is
        // stored.
        user.setPassword(passwordEncoder.encode(user.getPassword()));
        // The role is looked up by the enum constant's name, so a role row with that exact text
        // must already exist.
        user.getRoles().add(roleRepository.findByRole(RoleEnum.ROLE_USER.name()));
        return userRepository.save(user);
    }

    @Override
    public UserDetails loadUserByUsername(String userName) throws UsernameNotFoundException {
        User user = userRepository.findByUserName(userName);
        if (user == null) {
            // The UserDetailsService contract signals an unknown user by throwing, not by
            // returning null.
            throw new UsernameNotFoundException(userName);
        }
        // A user holding the role "ROLE_USER" gets exactly that authority string, which
        // hasRole("USER") checks match.
        return org.springframework.security.core.userdetails.User.withUsername(user.getUserName())
                .password(user.getPassword())
                .authorities(user.getRoles().stream().map(Role::getRole).toArray(String[]::new))
                .build();
    }
}
