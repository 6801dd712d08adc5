/*
 * Seeds three active users when the Spring context finishes refreshing, so a fresh database starts
 * with a checker, a maker and an IT administrator. It first looks up the first seeded user id and
 * stops if that user exists. Otherwise it resolves one shared branch, builds the users with
 * encoded passwords and their own role lists, and saves all three in one transactional call. The
 * database check and the in-memory flag together keep the seeding from running twice.
 */
package com.ixdalix.bulkpromc.bulk.data.store;

import com.ixdalix.bulkpromc.bulk.data.model.enums.Permission;
import com.ixdalix.bulkpromc.bulk.data.model.enums.Status;
import com.ixdalix.bulkpromc.bulk.data.model.enums.UserStatus;
import com.ixdalix.bulkpromc.bulk.data.model.enums.UserType;
import com.ixdalix.bulkpromc.bulk.data.model.master.BranchInfo;
import com.ixdalix.bulkpromc.bulk.data.model.users.Role;
import com.ixdalix.bulkpromc.bulk.data.model.users.User;
import com.ixdalix.bulkpromc.bulk.data.repository.master.BranchInfoRepository;
import com.ixdalix.bulkpromc.bulk.data.repository.users.UserRepository;

import jakarta.transaction.Transactional;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.annotation.Order;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Component;

@Component
@Order(2)
public class SetupUserDataLoader implements ApplicationListener<ContextRefreshedEvent> {

    /**
     * Stops repeat runs in this bean instance, for example on a second context refresh. It is set
     * only after saveAll returns, so a failed save leaves it false and the next refresh tries
     * again. It is lost on restart, which is why the database lookup comes first.
     */
    private boolean alreadySetup = false;
    @Autowired
    private UserRepository userRepository;
    @Autowired
    private PasswordEncoder passwordEncoder;
    @Autowired
    private BranchInfoRepository branchInfoRepository;

    /**
     * Runs in one transaction, so if saving any of the three users throws a runtime exception,
     * none of them is kept.
     */
    @Override
    @Transactional
    public void onApplicationEvent(ContextRefreshedEvent event) {

        // Seed users only once; skip if the first seeded user already exists
        User dbUser = userRepository.findByUserId("alex.carter").orElse(null);
        if (dbUser != null) return;

        // If no branch has this code, the users are saved with a null branch instead of failing.
        BranchInfo branchInfo = branchInfoRepository.findByBranchCode("202").orElse(null);


        if (alreadySetup) return;
        // Each user gets its own freshly built Role list, so the two ordinary users hold separate
        // USER_ROLE instances rather than one shared object.
        List<Role> itAdminPermission = List.of(Role.builder().name(Permission.ADMIN).build());
        List<Role> userRole1 = List.of(Role.builder().name(Permission.USER_ROLE).build());
        List<Role> userRole2 = List.of(Role.builder().name(Permission.USER_ROLE).build());

        // Every seeded user names the maker account as its maker, including that account itself,
        // and starts at modification number 0.
        User appUser1 = User.builder()
                .fullName("Alex Carter")
                .userId("alex.carter")
                .usermaker("jordan.blake")
                .employeeId("emp-alex-carter")
                .flexCubeUbsId("ubs-alex-carter")
                .modNo(0)
                .branchInfo(branchInfo)
                .userType(UserType.USER_CHECKER)
                .userStatus(UserStatus.ACTIVE)
                .status(Status.A)
                .email("alex.carter@mail.example")
                .password(passwordEncoder.encode("alex.carter"))
                .roles(userRole1)
                .build();

        User appUser2 = User.builder()
                .fullName("Jordan Blake")
                .userId("jordan.blake")
                .usermaker("jordan.blake")
                .employeeId("emp-jordan-blake")
                .flexCubeUbsId("ubs-jordan-blake")
                .modNo(0)
                .branchInfo(branchInfo)
                .userType(UserType.USER_MAKER)
                .userStatus(UserStatus.ACTIVE)
                .status(Status.A)
                .email("jordan.blake@mail.example")
                .password(passwordEncoder.encode("jordan.blake"))
                .roles(userRole2)
                .build();

        User appUser3 = User.builder()
                .fullName("Sam Rivera")
                .userId("sam.rivera")
                .usermaker("jordan.blake")
                .employeeId("emp-sam-rivera")
                .flexCubeUbsId("ubs-sam-rivera")
                .modNo(0)
                .branchInfo(branchInfo)
                .userType(UserType.IT_ADMIN)
                .userStatus(UserStatus.ACTIVE)
                .status(Status.A)
                .email("sam.rivera@mail.example")
                .password(passwordEncoder.encode("sam.rivera"))
                .roles(itAdminPermission)
                .build();

        List<User> appUsers = List.of(appUser1, appUser2, appUser3);

        userRepository.saveAll(appUsers);
        alreadySetup = true;
    }


}
