/*
 * Gives subclass controllers the principal of the request's authenticated user.
 */
package com.talmevo.thejob.util;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;

public abstract class BaseController {

    protected UserDetails getCurrentUser() {
        // The cast holds only when the principal is a UserDetails, as after an HTTP Basic login.
        return (UserDetails) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
    }
}
