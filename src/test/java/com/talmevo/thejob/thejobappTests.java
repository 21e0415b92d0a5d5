package com.talmevo.thejob;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talmevo.thejob.Enum.RoleEnum;
import com.talmevo.thejob.Repository.RoleRepository;
import com.talmevo.thejob.Repository.UserRepository;
import com.talmevo.thejob.models.User;
import com.talmevo.thejob.util.FirstTimeInitializer;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.RequestEntity;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * Named in-memory H2, shared by every test in this context, so rows saved by one test are visible
 * to the others.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:h2:mem:thejob")
class thejobappTests {

    private static final String URL = "/api/v1/current_user";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private RoleRepository roleRepository;
    @Autowired
    private UserRepository userRepository;
    @Autowired
    private PasswordEncoder passwordEncoder;
    @Autowired
    private FirstTimeInitializer firstTimeInitializer;

    @Test
    void startSeedsRolesAndDemoUserOnce() throws Exception {
        for (RoleEnum role : RoleEnum.values()) {
            assertTrue(roleRepository.existsByRole(role.name()));
        }
        // The demo password is checked with matches() because BCrypt output differs on every
        // encoding.
        assertTrue(passwordEncoder.matches("CHANGE_ME", userRepository.findByUserName("DEMOCOMPANY").getPassword()));
        // Counts are taken before and after a second run, so users saved by other tests don't
        // change the result. Equal counts show that seeding is idempotent.
        long users = userRepository.count();
        firstTimeInitializer.run();
        assertEquals(RoleEnum.values().length, roleRepository.count());
        assertEquals(users, userRepository.count());
    }

    @Test
    void currentUserAnswersTheDemoLogin() {
        Map body = rest.withBasicAuth("DEMOCOMPANY", "CHANGE_ME").getForObject(URL, Map.class);
        assertEquals("contact@demo-company.example", body.get("email"));
        // Each role serializes as {role=...}, since Role exposes no other getter.
        assertEquals("[{role=ROLE_USER}]", body.get("roles").toString());
    }

    @Test
    void currentUserRefusesMissingOrWrongCredentialsAndUsersWithoutRole() {
        assertEquals(HttpStatus.UNAUTHORIZED, rest.getForEntity(URL, String.class).getStatusCode());
        assertEquals(HttpStatus.UNAUTHORIZED,
                rest.withBasicAuth("DEMOCOMPANY", "wrong").getForEntity(URL, String.class).getStatusCode());
        // Saved straight through the repository, bypassing saveUser, so this user gets no
        // ROLE_USER and its password has to be encoded by hand.
        User noRole = new User();
        noRole.setUserName("NOROLE");
        noRole.setPassword(passwordEncoder.encode("secret"));
        userRepository.save(noRole);
        // The credentials are valid, so 403 rather than 401: authenticated but lacking a role.
        assertEquals(HttpStatus.FORBIDDEN,
                rest.withBasicAuth("NOROLE", "secret").getForEntity(URL, String.class).getStatusCode());
    }

    @Test
    void preflightIsAnsweredWithoutCredentials() {
        // The request sends no basic auth, yet expects 200 and a wildcard origin.
        var response = rest.exchange(RequestEntity.options(URL).header("Origin", "http://example.test")
                .header(HttpHeaders.ACCESS_CONTROL_REQUEST_METHOD, "GET")
                .header(HttpHeaders.ACCESS_CONTROL_REQUEST_HEADERS, "authorization").build(), String.class);
        assertEquals(HttpStatus.OK, response.getStatusCode());
        assertEquals("*", response.getHeaders().getAccessControlAllowOrigin());
    }
}
