/*
 * Persists an application account in the "users" table, together with its set of roles. The
 * password can be set on the object, but its getter is hidden from JSON output.
 */
package com.talmevo.thejob.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashSet;
import java.util.Set;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

@Entity
@Table(name = "users")
public class User {

    @Id
    @GeneratedValue
    private Long id;

    private String email;

    private String userName;

    private String password;

    private String name;

    private String lastName;

    /**
     * Eager loading makes the roles available after the persistence session closes, as when
     * authorities are built at login. The set starts empty, so callers can add to it at once.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<Role> roles = new HashSet<>();

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Keeps the stored password hash out of serialized responses.
     */
    @JsonIgnore
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Returns the live set, so anything added to it goes straight into the mapped collection.
     */
    public Set<Role> getRoles() {
        return roles;
    }
}
