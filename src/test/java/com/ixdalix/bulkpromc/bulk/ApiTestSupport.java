/*
 * Provides a base class for the integration tests that boots the full Spring context with MockMvc,
 * points the datasource at a dedicated PostgreSQL database and starts an in-memory LDAP server
 * when the class is first initialised. A dynamic property passes the server's actual port to the
 * application as ldap.url before the context starts. Subclasses drive the HTTP API through call,
 * authenticate and login; login sends the fixture password for a given id and extracts the token
 * from the JSON reply.
 */
package com.ixdalix.bulkpromc.bulk;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.jayway.jsonpath.JsonPath;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.InetAddress;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The whole application on the test database (rebuilt by each run), this machine's Redis and an
 * in-process directory fed from stubs/ldap/users.ldif on loopback.
 */
@SpringBootTest(properties = {
        "spring.datasource.url=jdbc:postgresql://127.0.0.1:5432/bulkauth_test",
        "spring.jpa.hibernate.ddl-auto=create-drop"})
@AutoConfigureMockMvc
public abstract class ApiTestSupport {
    // These three ids are the fixture users that login knows passwords for; the seeding test
    // expects a database row for each.
    protected static final String MAKER = "jordan.blake";
    protected static final String CHECKER = "alex.carter";
    protected static final String ADMIN = "sam.rivera";
    // Being a static initialiser, the directory is already listening before Spring resolves the
    // dynamic property; if it fails to start, the class fails to initialise and no test in a
    // subclass runs.
    private static final InMemoryDirectoryServer DIRECTORY = startDirectory();

    @Autowired
    protected MockMvc mockMvc;

    @DynamicPropertySource
    static void directoryProperties(DynamicPropertyRegistry registry) {
        // The supplier is evaluated when the context reads ldap.url, so it yields the port the
        // listener actually bound.
        registry.add("ldap.url", () -> "ldap://127.0.0.1:" + DIRECTORY.getListenPort());
    }

    private static InMemoryDirectoryServer startDirectory() {
        try {
            InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=bank,dc=example");
            // Port 0 asks the operating system for any free port on loopback, which avoids clashes
            // with other processes.
            config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap",
                    InetAddress.getLoopbackAddress(), 0, null));
            InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
            // true clears the directory before the import, so the LDIF file alone defines the
            // entries.
            server.importFromLDIF(true, "stubs/ldap/users.ldif");
            server.startListening();
            return server;
        } catch (Exception e) {
            // Checked exceptions are wrapped because a static field initialiser cannot throw them.
            throw new IllegalStateException(e);
        }
    }

    // A null token means no Authorization header and a null json means no body, which is how the
    // tests make anonymous and bodiless calls.
    protected ResultActions call(HttpMethod method, String path, String token, String json) throws Exception {
        MockHttpServletRequestBuilder request = request(method, path);
        if (token != null) {
            request.header(HttpHeaders.AUTHORIZATION, "Bearer " + token);
        }
        if (json != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(json);
        }
        return mockMvc.perform(request);
    }

    protected ResultActions authenticate(String userId, String password) throws Exception {
        // This posts to the login endpoint without a token, with the id and password inserted into
        // a small JSON object.
        return call(HttpMethod.POST, "/api/v1/auth/authenticate", null,
                "{\"userId\":\"" + userId + "\",\"password\":\"" + password + "\"}");
    }

    /** A token from the login endpoint, with the user's password in users.ldif. */
    protected String login(String userId) throws Exception {
        // Any id other than the checker or the maker is sent with the admin's password.
        String password = switch (userId) {
            case CHECKER -> "alex-pass-1";
            case MAKER -> "jordan-pass-2";
            default -> "sam-pass-3";
        };
        // data.token is taken from the reply body; the login must have succeeded for that path to
        // exist.
        return JsonPath.read(authenticate(userId, password).andReturn().getResponse().getContentAsString(),
                "$.data.token");
    }

    protected String body(ResultActions result) throws Exception {
        // Returns the raw response text so that it can be queried with JsonPath.
        return result.andReturn().getResponse().getContentAsString();
    }
}
