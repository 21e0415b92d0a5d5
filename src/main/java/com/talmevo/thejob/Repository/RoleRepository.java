/*
 * Spring Data repository for Role rows, with derived queries that find or test a role by its name
 * string.
 */
package com.talmevo.thejob.Repository;

import com.talmevo.thejob.models.Role;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface RoleRepository extends JpaRepository<Role, Long> {
      Role findByRole(String role);

      /**
       * Used at startup so that each role name is inserted only when it is absent.
       */
      boolean existsByRole(String role);

}
