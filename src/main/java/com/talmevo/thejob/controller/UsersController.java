/*
 * Exposes a GET endpoint under /api/v1 that returns the stored User for whoever is signed in. The
 * principal's username comes from getCurrentUser in BaseController and is matched against the user
 * table through UserRepository. Method security admits only callers holding one of the four seeded
 * roles.
 */
package com.talmevo.thejob.controller;

import com.talmevo.thejob.Repository.UserRepository;
import com.talmevo.thejob.models.User;
import com.talmevo.thejob.services.UserService;
import com.talmevo.thejob.util.BaseController;

import java.io.IOException;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin
@RequestMapping("/api/v1")
public class UsersController extends BaseController {
    private final Log logger = LogFactory.getLog(UsersController.class);

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private UserService userService;

    @GetMapping(value = "/current_user")
    @PreAuthorize("hasRole('ADMIN') or hasRole('USER') or hasRole('EXPEDITOR') or hasRole('COMPANY')")
    public ResponseEntity<User> GetCurrentUser() throws IOException {

        // When no row has this username, user is null and the response carries status 200 with an
        // empty body.
        User user = userRepository.findByUserName(getCurrentUser().getUsername());
        logger.info("user.getId()");
        logger.info(getCurrentUser().getUsername());


        return new ResponseEntity(user, HttpStatus.OK);
    }


}
