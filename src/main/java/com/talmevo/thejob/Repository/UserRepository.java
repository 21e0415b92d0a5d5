/*
 * Spring Data repository for User rows, with derived lookups by email and by user name.
 */
package com.talmevo.thejob.Repository;

import com.talmevo.thejob.models.User;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends JpaRepository<User, Long> {
    public User findByEmail(String email);
    /**
     * The controller resolves the signed-in username through this, and it yields null when no row
     * matches.
     */
    public User findByUserName(String userName);

}
