/*
 * Lists the four role names, spelled the same as the role strings seeded at startup.
 */
package com.talmevo.thejob.Enum;

public enum RoleEnum {

    ROLE_ADMIN,
    ROLE_USER,
    ROLE_EXPEDITOR,
    ROLE_COMPANY
}
