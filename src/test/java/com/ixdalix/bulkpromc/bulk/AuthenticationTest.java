/*
 * Tests the login flow end to end: seeding of the fixture users, issuing the token and caching the
 * user in Redis, using the token on a protected endpoint, logout, and the error replies for a
 * wrong password, a blank password and an unknown user.
 */
package com.ixdalix.bulkpromc.bulk;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ixdalix.bulkpromc.bulk.data.model.users.UserData;
import com.ixdalix.bulkpromc.bulk.data.repository.users.UserRepository;
import com.ixdalix.bulkpromc.bulk.data.store.SetupUserDataLoader;
import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.security.crypto.password.PasswordEncoder;

class AuthenticationTest extends ApiTestSupport {
    /**
     * A protected listing used as a probe: 200 means the token authenticated the request, and 403
     * means it did not.
     */
    private static final String BRANCHES = "/api/v1/auth-service/branch/all";

    @Autowired
    private RedisTemplate<String, UserData> redisTemplate;
    @Autowired
    private UserRepository userRepository;
    @Autowired
    private PasswordEncoder passwordEncoder;
    @Autowired
    private SetupUserDataLoader setupUserDataLoader;

    @Test
    void startSeedsTheThreeUsersOnceEachWithOwnEmailAndPassword() {
        // The loader is called directly with a null event; the size check below then proves that a
        // run does not add a second row for any fixture user.
        setupUserDataLoader.onApplicationEvent(null);

        for (String userId : List.of(CHECKER, MAKER, ADMIN)) {
            var user = userRepository.findByUserId(userId).orElseThrow();
            // The seeded password is the encoded user id itself, not the directory password, and
            // each email is the id followed by @mail.example.
            assertThat(passwordEncoder.matches(userId, user.getPassword())).isTrue();
            assertThat(userRepository.findByEmail(userId + "@mail.example")).isPresent();
        }
        // Filtering to the three ids keeps other rows in the shared database from affecting the
        // count.
        assertThat(userRepository.findAll()).filteredOn(u -> List.of(CHECKER, MAKER, ADMIN).contains(u.getUserId()))
                .hasSize(3);
    }

    @Test
    void loginReturnsTokenAndPermissionsCachesTheUserAndTheTokenOpensTheApi() throws Exception {
        // Deleting any cached entry first means the read below proves that this login wrote it.
        redisTemplate.delete(ADMIN);
        // The HTTP status is 200 while the body's own httpStatusCode is 302, because the reply
        // wraps its status separately from the transport status.
        String body = body(authenticate(ADMIN, "sam-pass-3")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.httpStatusCode").value(302))
                .andExpect(jsonPath("$.data.dto.userType").value("IT_ADMIN"))
                .andExpect(jsonPath("$.data.dto.permissions[0]").value("ADMIN")));

        // Redis stores the cached UserData under the user id as its key.
        assertThat(redisTemplate.opsForValue().get(ADMIN).getFullName()).isEqualTo("Sam Rivera");
        // The token from this login is then accepted by the filter, showing that the cached entry
        // is in place.
        call(HttpMethod.GET, BRANCHES, JsonPath.read(body, "$.data.token"), null).andExpect(status().isOk());
    }

    @Test
    void logoutDropsTheCachedUserSoTheTokenIsRefused() throws Exception {
        String token = login(ADMIN);
        // Proving the token works before logout ensures the later 403 comes from logout alone.
        call(HttpMethod.GET, BRANCHES, token, null).andExpect(status().isOk());

        call(HttpMethod.POST, "/api/v1/auth/logout", token, null).andExpect(status().isOk());

        // Logout deletes the Redis key, and the filter's cache check then refuses the token even
        // though it has not expired.
        assertThat(redisTemplate.hasKey(ADMIN)).isFalse();
        call(HttpMethod.GET, BRANCHES, token, null).andExpect(status().isForbidden());
    }

    @Test
    void loginErrors() throws Exception {
        // A failed directory bind is reported in the body as 400, with the user id included in the
        // message.
        authenticate(ADMIN, "wrong")
                .andExpect(jsonPath("$.httpStatusCode").value(400))
                .andExpect(jsonPath("$.message").value("Invalid ldap user for sam.rivera"));
        // A blank password is stopped by validation before any bind, giving a real HTTP 400 whose
        // data list holds the validation messages.
        authenticate(ADMIN, " ")
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Form Validation Error"))
                .andExpect(jsonPath("$.data[0]").value("Password is null"));
        // An id the application does not know is reported in the body as 404 with the message
        // Invalid User.
        authenticate("casey.morgan", "casey-pass-4")
                .andExpect(jsonPath("$.httpStatusCode").value(404))
                .andExpect(jsonPath("$.message").value("Invalid User"));
    }

    @Test
    void missingOrMalformedTokenIsRefused() throws Exception {
        call(HttpMethod.GET, BRANCHES, null, null).andExpect(status().isForbidden());
        // A token that cannot be parsed is treated like no token at all: the filter passes the
        // request on anonymously, and access is denied.
        call(HttpMethod.GET, BRANCHES, "not.a.token", null).andExpect(status().isForbidden());
    }
}
