/*
 * Drives the user-management REST endpoints end to end and checks each result both in the JSON
 * response and in the stored User read back through the repository. Before each test an admin
 * token adds branches 202 and 302, and maker and checker tokens are fetched for the calls that
 * follow. The create, created and listed helpers build request bodies, create a pending user and
 * pick one user out of a list response. Together the tests cover creating, updating, enabling,
 * approving, rejecting and closing users, and the checks on branch, duplicates and role.
 */
package com.ixdalix.bulkpromc.bulk;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.ixdalix.bulkpromc.bulk.data.model.enums.Status;
import com.ixdalix.bulkpromc.bulk.data.model.enums.UserStatus;
import com.ixdalix.bulkpromc.bulk.data.model.users.User;
import com.ixdalix.bulkpromc.bulk.data.repository.users.UserRepository;
import com.jayway.jsonpath.JsonPath;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.test.web.servlet.ResultActions;

class UserWorkflowTest extends ApiTestSupport {
    /**
     * Base path that every user endpoint in this class is built on, by appending a suffix such as
     * /ui-info or /update/{userId}.
     */
    private static final String USERS = "/api/v1/auth-service/users";

    @Autowired
    private UserRepository userRepository;
    @Autowired
    private PasswordEncoder passwordEncoder;

    private String maker;
    private String checker;

    @BeforeEach
    void branchesAndTokens() throws Exception {
        String admin = login(ADMIN);
        for (String branch : List.of("202", "302")) {
            call(HttpMethod.POST, "/api/v1/auth-service/branch/add", admin,
                    "{\"branchCode\":\"" + branch + "\",\"branchName\":\"Branch " + branch + "\"}");
        }
        maker = login(MAKER);
        checker = login(CHECKER);
    }

    /**
     * Derives userId, email, fullName, flexcubeId and employeeId from the one userId, so
     * "test.dup" gives ubs-test.dup and emp-test.dup. Two calls with the same id therefore clash
     * on all three unique fields. The ResultActions is returned unchecked so each caller asserts
     * its own outcome.
     */
    private ResultActions create(String token, String userId, String userType, String branchCode) throws Exception {
        return call(HttpMethod.POST, USERS, token, """
                {"userId":"%s","email":"%s@mail.example","fullName":"Test %s","flexcubeId":"ubs-%s",
                 "employeeId":"emp-%s","deptCode":"IT","branchCode":"%s","userStatus":"ACTIVE",
                 "userType":"%s","roles":["USER_ROLE"]}""".formatted(userId, userId, userId, userId, userId,
                branchCode, userType));
    }

    /**
     * Always creates as the maker with type USER_MAKER in branch 202 and asserts a 201. The lookup
     * lowercases the id, because a user sent as "Test.Create" is stored as "test.create".
     */
    private User created(String userId) throws Exception {
        create(maker, userId, "USER_MAKER", "202").andExpect(jsonPath("$.httpStatusCode").value(201));
        return userRepository.findByUserId(userId.toLowerCase()).orElseThrow();
    }

    /**
     * The JsonPath filter returns every entry whose userId matches, and only the first is kept.
     * Null means the user is absent from that list, which lets a test assert that a branch filter
     * left the user out.
     */
    private Map<String, Object> listed(String token, String path, String userId) throws Exception {
        List<Map<String, Object>> users = JsonPath.read(body(call(HttpMethod.GET, USERS + path, token, null)
                .andExpect(status().isOk())), "$[?(@.userId == '" + userId + "')]");
        return users.isEmpty() ? null : users.get(0);
    }

    @Test
    void uiInfoGivesTypesPermissionsCodesAndStatuses() throws Exception {
        // Checks counts only: 9 user types, 3 user statuses and 4 record statuses. It also checks
        // that IT_ADMIN maps first to ADMIN and that the branch codes include 202.
        call(HttpMethod.GET, USERS + "/ui-info", maker, null)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.userTypes.length()").value(9))
                .andExpect(jsonPath("$.IT_ADMIN[0]").value("ADMIN"))
                .andExpect(jsonPath("$.brCodes[?(@ == '202')]").exists())
                .andExpect(jsonPath("$.userStatus.length()").value(3))
                .andExpect(jsonPath("$.status.length()").value(4));
    }

    @Test
    void makerCreatesAnUnverifiedUser() throws Exception {
        User user = created("Test.Create");

        assertThat(user.getUserId()).isEqualTo("test.create");
        assertThat(user.getStatus()).isEqualTo(Status.U);
        assertThat(user.getUserStatus()).isEqualTo(UserStatus.ACTIVE);
        assertThat(user.getBranchInfo().getBranchCode()).isEqualTo("202");
        assertThat(user.getUsermaker()).isEqualTo(MAKER);
        assertThat(user.getAuthorities()).extracting(Object::toString).containsExactlyInAnyOrder("USER_MAKER", "USER_ROLE");
        // The stored password is a hash, so it is checked through the encoder: the initial
        // password equals the lowercased userId.
        assertThat(passwordEncoder.matches("test.create", user.getPassword())).isTrue();
    }

    @Test
    void updateByPutAndByPostKeepingBlankFields() throws Exception {
        created("test.update");

        // A PUT with a partial body changes the name and type. The listed roles are kept alongside
        // the new type's authority.
        call(HttpMethod.PUT, USERS + "/update/test.update", maker,
                "{\"fullName\":\"Renamed User\",\"userType\":\"USER_CHECKER\",\"roles\":[\"USER_ROLE\",\"ADMIN\"]}")
                .andExpect(jsonPath("$.message").value("Successfully Updated User."));
        // The POST sends a blank fullName and no flexcubeId. The checks below show that blank or
        // missing fields leave the earlier values in place, and that two updates bring modNo to 2.
        call(HttpMethod.POST, USERS + "/update/test.update", maker,
                "{\"userId\":\"test.update\",\"email\":\"test.update@mail.example\",\"fullName\":\" \",\"employeeId\":\"emp-new\"}")
                .andExpect(jsonPath("$.message").value("Successfully Updated User."));

        User user = userRepository.findByUserId("test.update").orElseThrow();
        assertThat(user.getFullName()).isEqualTo("Renamed User");
        assertThat(user.getEmployeeId()).isEqualTo("emp-new");
        assertThat(user.getFlexCubeUbsId()).isEqualTo("ubs-test.update");
        assertThat(user.getModNo()).isEqualTo(2);
        assertThat(user.getAuthorities()).extracting(Object::toString)
                .containsExactlyInAnyOrder("USER_CHECKER", "USER_ROLE", "ADMIN");
    }

    @Test
    void listsForCheckerByBranchAndForMaker() throws Exception {
        created("test.lists");

        // The first call lists all pending users. The next two show that the branch suffix filters
        // the list: the user made in 202 is absent under 302. The maker's own list is keyed by
        // usermaker.
        assertThat(listed(checker, "/get-all-pending-users", "test.lists")).containsEntry("status", "U");
        assertThat(listed(checker, "/get-all-pending-users/202", "test.lists")).containsEntry("branchCode", "202");
        assertThat(listed(checker, "/get-all-pending-users/302", "test.lists")).isNull();
        assertThat(listed(maker, "/get-all-pending-user-by-usermaker", "test.lists")).containsEntry("usermaker", MAKER);
    }

    @Test
    void enableByEmailSetsTheStatuses() throws Exception {
        created("test.enable");

        // Enabling is addressed by email, not by userId. ACTIVE marks the record authorised (A),
        // while CLOSED sets it back to unauthorised (U) with userStatus CLOSED.
        call(HttpMethod.PUT, USERS + "/enable/test.enable@mail.example/ACTIVE", maker, null)
                .andExpect(jsonPath("$.msg").value("enable User by test.enable@mail.example"));
        assertThat(userRepository.findByUserId("test.enable").orElseThrow().getStatus()).isEqualTo(Status.A);

        call(HttpMethod.PUT, USERS + "/enable/test.enable@mail.example/CLOSED", maker, null);
        User user = userRepository.findByUserId("test.enable").orElseThrow();
        assertThat(user.getStatus()).isEqualTo(Status.U);
        assertThat(user.getUserStatus()).isEqualTo(UserStatus.CLOSED);
    }

    @Test
    void checkerApproves() throws Exception {
        Long id = created("test.approve").getId();

        // Approval is a GET on the user's numeric id. It records the checker, and modNo is 1
        // afterwards because no update came before it.
        call(HttpMethod.GET, USERS + "/get-all-pending-users/approved/" + id, checker, null)
                .andExpect(status().isOk());

        User user = userRepository.findById(id).orElseThrow();
        assertThat(user.getStatus()).isEqualTo(Status.A);
        assertThat(user.getUserchecker()).isEqualTo(CHECKER);
        assertThat(user.getModNo()).isEqualTo(1);
    }

    @Test
    void checkerRejectsWithARemarkShownInTheList() throws Exception {
        Long id = created("test.reject").getId();

        // The remark is sent with surrounding spaces and read back trimmed: " Wrong branch "
        // becomes "Wrong branch". A rejected user still appears in the pending list, with status R
        // and userStatus DISABLED.
        call(HttpMethod.POST, USERS + "/get-all-pending-users/rejected/" + id, checker, "{\"description\":\" Wrong branch \"}");

        Map<String, Object> user = listed(checker, "/get-all-pending-users", "test.reject");
        assertThat(user).containsEntry("status", "R").containsEntry("userStatus", "DISABLED");
        assertThat(JsonPath.<List<String>>read(user, "$.remarks[*].description")).containsExactly("Wrong branch");
        assertThat(JsonPath.<List<String>>read(user, "$.remarks[*].createdBy")).containsExactly(CHECKER);
    }

    @Test
    void makerClosesWithARemark() throws Exception {
        Long id = created("test.close").getId();

        // Closing is done with the maker's token, not the checker's, and the closed user stays
        // visible in the checker's pending list with status C.
        call(HttpMethod.POST, USERS + "/get-all-pending-users/closed/" + id, maker, "{\"description\":\"Left the bank\"}");

        Map<String, Object> user = listed(checker, "/get-all-pending-users", "test.close");
        assertThat(user).containsEntry("status", "C").containsEntry("userStatus", "CLOSED");
        assertThat(JsonPath.<List<String>>read(user, "$.remarks[*].description")).containsExactly("Left the bank");
    }

    @Test
    void userAndCentralTypesOnlyInBranch202AndTheBranchMustExist() throws Exception {
        // A central type is refused outside branch 202, and an unknown branch code such as 999 is
        // refused. A branch type in 302 is accepted, and the repository checks below confirm that
        // only that one user was stored.
        create(maker, "test.central", "CENTRAL_MAKER", "302")
                .andExpect(jsonPath("$.message").value("Most be central maker & checker will be 202 branch."));
        create(maker, "test.nobranch", "BRANCH_MAKER", "999")
                .andExpect(jsonPath("$.message").value("Invalid are branch, dept or role"));
        create(maker, "test.branch", "BRANCH_MAKER", "302")
                .andExpect(jsonPath("$.httpStatusCode").value(201));

        assertThat(userRepository.findByUserId("test.central")).isEmpty();
        assertThat(userRepository.findByUserId("test.nobranch")).isEmpty();
        assertThat(userRepository.findByUserId("test.branch")).isPresent();
    }

    @Test
    void duplicateUserIsRefused() throws Exception {
        created("test.dup");

        // Reusing the id repeats the flexcube and employee ids as well. The second create is
        // refused, and the stored user keeps its first type, USER_MAKER, instead of BRANCH_MAKER.
        create(maker, "test.dup", "BRANCH_MAKER", "302")
                .andExpect(jsonPath("$.message").value(
                        "Duplicate found for one or more fields (USER-ID, FLEX-CUBE_UBS-ID, EMPLOYEE-ID)."));
        assertThat(userRepository.findByUserId("test.dup").orElseThrow().getUserType().name()).isEqualTo("USER_MAKER");
    }

    @Test
    void checkerCannotCreateUsers() throws Exception {
        // The same body that works for the maker is refused for the checker with "Access Denied",
        // and no user is stored.
        create(checker, "test.denied", "USER_MAKER", "202").andExpect(jsonPath("$.message").value("Access Denied"));

        assertThat(userRepository.findByUserId("test.denied")).isEmpty();
    }
}
