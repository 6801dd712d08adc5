/*
 * Spring service that manages application users: it builds lookup data for the UI, creates and
 * updates users from a UserInfoDTO, switches a user's status, lists users as ResponsePendingUser
 * entries, and runs the approve, reject and close steps. Create and update always leave the record
 * in Status U. The approve, reject and close paths then set Status A, R or C, and each of them
 * increments modNo. A user's password is always the encoded form of the trimmed, lowercased user
 * id, set on create and again whenever an update changes the id. Branch, sub-branch and department
 * entities come from their own services by code, and all user data goes through UserRepository.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.common.ApiResponse;
import com.ixdalix.bulkpromc.bulk.core.dto.request.UserInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseCreatePendingUser;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponsePendingUser;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponsePendingUserMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.BranchInfoService;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.DepartmentService;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.SubBranchInfoService;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.UserService;
import com.ixdalix.bulkpromc.bulk.data.model.enums.Permission;
import com.ixdalix.bulkpromc.bulk.data.model.enums.Status;
import com.ixdalix.bulkpromc.bulk.data.model.enums.UserStatus;
import com.ixdalix.bulkpromc.bulk.data.model.enums.UserType;
import com.ixdalix.bulkpromc.bulk.data.model.master.BranchInfo;
import com.ixdalix.bulkpromc.bulk.data.model.master.Department;
import com.ixdalix.bulkpromc.bulk.data.model.master.SubBranchInfo;
import com.ixdalix.bulkpromc.bulk.data.model.users.Remark;
import com.ixdalix.bulkpromc.bulk.data.model.users.Role;
import com.ixdalix.bulkpromc.bulk.data.model.users.User;
import com.ixdalix.bulkpromc.bulk.data.repository.users.RemarkRepository;
import com.ixdalix.bulkpromc.bulk.data.repository.users.RoleRepository;
import com.ixdalix.bulkpromc.bulk.data.repository.users.UserRepository;
import com.ixdalix.bulkpromc.bulk.exception.handler.CustomNullPointerException;
import com.ixdalix.bulkpromc.bulk.exception.validators.RequestDTOValidator;
import com.ixdalix.bulkpromc.bulk.security.config.CredentialUser;

import jakarta.transaction.Transactional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
@Slf4j
@RequiredArgsConstructor
public class UserServiceImpl implements UserService {
    private static Map<Long, String> lockApproved = new ConcurrentHashMap<>();
    private static Map<Long, String> lockRejected = new ConcurrentHashMap<>();

    private final UserRepository userRepository;
    private final RoleRepository roleRepository;
    private final BranchInfoService branchInfoService;
    private final SubBranchInfoService subBranchInfoService;
    private final DepartmentService departmentService;
    private final PasswordEncoder passwordEncoder;
    private final CredentialUser credentialUser;
    private final RemarkRepository remarkRepository;
    private final RequestDTOValidator<UserInfoDTO> userInfoDTORequestDTOValidator;
    private final ResponsePendingUserMapper pendingUserMapper;

    /**
     * Builds one mutable HashMap that holds two kinds of keys. Each listed UserType name maps to
     * its permission names, and the fixed keys "userTypes", "brCodes", "subBrCodes", "deptCodes",
     * "userStatus" and "status" map to sets of values. The per-type sets come from Set.of, so they
     * are immutable, and their iteration order is unspecified.
     */
    @Override
    public Map<String, Set<String>> getUiAllInfo() {
        Map<String, Set<String>> response = new HashMap<>();
        String itAdmin = UserType.IT_ADMIN.name();
        Set<String> itAdminPermission = Set.of(
                Permission.ADMIN.name()
        );
        response.put(itAdmin, itAdminPermission);

        String userMaker = UserType.USER_MAKER.name();
        String userChecker = UserType.USER_CHECKER.name();
        Set<String> userRole = Set.of(
                Permission.USER_ROLE.name()
        );
        // The maker and checker keys share the same immutable set instance, as do the four CASA
        // keys further down.
        response.put(userMaker, userRole);
        response.put(userChecker, userRole);

        String centralMaker = UserType.CENTRAL_MAKER.name();
        String centralChecker = UserType.CENTRAL_CHECKER.name();
        String branchMaker = UserType.BRANCH_MAKER.name();
        String branchChecker = UserType.BRANCH_CHECKER.name();
        Set<String> casaAcCreate = Set.of(
                Permission.CASA_AC_CREATE.name(),
                Permission.CUSTOMER_CREATE.name()
        );
        response.put(centralMaker, casaAcCreate);
        response.put(centralChecker, casaAcCreate);
        response.put(branchMaker, casaAcCreate);
        response.put(branchChecker, casaAcCreate);

        String centralLoanChecker = UserType.CENTRAL_LOAN_CHECKER.name();
        String centralLoanMaker = UserType.CENTRAL_LOAN_MAKER.name();
        Set<String> loanCreateAuth = Set.of(
                Permission.LOAN_CREATE.name()
        );
        response.put(centralLoanChecker, loanCreateAuth);
        response.put(centralLoanMaker, loanCreateAuth);

        // Only these nine types appear in the result. A UserType constant that is not named here
        // gets no entry, even if it exists in the enum.
        Set<String> userTypes = Set.of(
                itAdmin,userMaker,userChecker,centralMaker,centralChecker,branchMaker,branchChecker,centralLoanChecker,centralLoanMaker
        );
        response.put("userTypes", userTypes);

        response.put("brCodes", branchInfoService.getAllBranchCode());
        response.put("subBrCodes", subBranchInfoService.getAllSubBranchCode());
        response.put("deptCodes", departmentService.getAllDeptCode());

        // Enum names are collected into an unordered set, so the UI gets no declaration order for
        // statuses.
        response.put("userStatus", Arrays.stream(UserStatus.values()).map(Enum::name).collect(Collectors.toSet()));
        response.put("status", Arrays.stream(Status.values()).map(Enum::name).collect(Collectors.toSet()));
        return response;
    }

    /**
     * The steps run in this order: null check, DTO validation, repository duplicate check, user
     * type resolution, the branch-202 rule, entity lookups, and finally the save. The first step
     * that fails throws CustomNullPointerException, and nothing is saved.
     */
    @Override
    public ApiResponse<?> createUser(UserInfoDTO dto) {
        ApiResponse<String> response = new ApiResponse<>();
        if(dto == null) {
            throw new CustomNullPointerException("Invalid: Dto is null.");
        }
        userInfoDTORequestDTOValidator.validate(dto);
        String duplicateCheck = userRepository.checkForDuplicateUser(dto);
        if ("DUPLICATE".equals(duplicateCheck)) {
            throw new CustomNullPointerException("Duplicate found for one or more fields (USER-ID, FLEX-CUBE_UBS-ID, EMPLOYEE-ID).");
        }

        // The user type must match an enum name exactly and case-sensitively. For example
        // "it_admin" resolves to null and is rejected below.
        UserType userType = Arrays.stream(UserType.values()).filter(enumValue -> enumValue.name().equals(dto.userType())).findFirst().orElse(null);
        if(userType == null) {
            throw new CustomNullPointerException("User-Type is null");
        }
        // Role strings that name no Permission are silently dropped, and duplicates are kept. For
        // example ["ADMIN","ADMIN","FOO"] yields two ADMIN entries and no error. Null roles give
        // an empty list.
        List<Permission> validPrivileges = dto.roles() == null? new ArrayList<>() :
                dto.roles().stream()
                        .flatMap(privilege -> Arrays.stream(Permission.values())
                                .filter(enumValue -> enumValue.name().equals(privilege)))
                        .toList();

        // Central and user maker/checker accounts may only belong to branch 202
        if((UserType.CENTRAL_MAKER.equals(userType) || UserType.CENTRAL_CHECKER.equals(userType)  || UserType.USER_CHECKER.equals(userType)  || UserType.USER_MAKER.equals(userType)) && !"202".equals(dto.branchCode())) {
            throw new CustomNullPointerException("Most be central maker & checker will be 202 branch.");
        }
        // Only branchInfo is checked after these lookups. If the department or sub-branch lookup
        // returns null, that null is stored on the user.
        Department dept = departmentService.getDepartmentByDeptCode(dto.deptCode());
        BranchInfo branchInfo = branchInfoService.getBranchInfoByBrCode(dto.branchCode());
        SubBranchInfo subbranchInfo = subBranchInfoService.getSubBranchInfoBySubBr(dto.subBranchCode());

        if (branchInfo == null) {
            throw new CustomNullPointerException("Invalid are branch, dept or role");
        }

        List<Role> roleList = new ArrayList<>();
        for(Permission permission : validPrivileges) {
            roleList.add(Role.builder().name(permission).build());
        }

        // The id is trimmed and lowercased, and that same value is encoded as the initial
        // password. For example " Alice " becomes userId "alice" with a hash of "alice". The
        // defaults are userStatus DISABLED, Status U and modNo 0.
        User user = User.builder()
                .userId(dto.userId().trim().toLowerCase())
                .password(passwordEncoder.encode(dto.userId().trim().toLowerCase()))
                .userType(userType)
                .email(dto.email().trim())
                .fullName(dto.fullName())
                .flexCubeUbsId(dto.flexcubeId())
                .employeeId(dto.employeeId())
                .department(dept)
                .branchInfo(branchInfo)
                .subBranchInfo(subbranchInfo)
                .userStatus(UserStatus.DISABLED)
                .status(Status.U)
                .modNo(0)
                .roles(roleList)
                .build();

        // A dto userStatus that exactly matches CLOSED, DISABLED or ACTIVE replaces the default.
        // Any other value keeps DISABLED. Status stays U in every case.
        if (UserStatus.CLOSED.name().equals(dto.userStatus()) ) {
            user.setUserStatus(UserStatus.CLOSED);
            user.setStatus(Status.U);
        }
        if (UserStatus.DISABLED.name().equals(dto.userStatus()) ) {
            user.setUserStatus(UserStatus.DISABLED);
            user.setStatus(Status.U);
        }
        if (UserStatus.ACTIVE.name().equals(dto.userStatus()) ) {
            user.setUserStatus(UserStatus.ACTIVE);
            user.setStatus(Status.U);
        }

        // Any exception from the save is replaced by a CustomNullPointerException with a generic
        // message, and the original cause is not attached.
        try {
            userRepository.save(user);
        }catch (Exception ex) {
            throw new CustomNullPointerException("DB Internal Exception");
        }

        // Returns status 201 with a message only; the created user is not included.
        response.setHttpStatusCode(HttpStatus.CREATED.value());
        response.setMessage("Successfully Created User.");
        return response;
    }

    @Override
    @Transactional
    public ApiResponse<?> updateUser(String username, UserInfoDTO dto) {
        ApiResponse<String> response = new ApiResponse<>();

        if (username == null || username.isBlank()) {
            throw new CustomNullPointerException("Invalid: Dto is null.");
        }
        if(dto == null) {
            throw new CustomNullPointerException("Invalid: Dto is null.");
        }

        // Rejects the update if the dto's userId already belongs to a different account. This
        // check only runs when the dto carries a non-blank email.
        if(dto.email() != null && !dto.email().isBlank()) {
            User userWithNewId = userRepository.findByUserId(dto.userId()).orElse(null);
            if(userWithNewId != null && !userWithNewId.getUserId().equals(username)) {
                throw new CustomNullPointerException("Already existed user for " + dto.email());
            }
        }

        User appUser = userRepository.findByUserId(username).orElse(null);
        if(appUser == null) {
            throw new CustomNullPointerException("Invalid: Dto is null.");
        }

        // Type and roles change only when the dto supplies a non-empty roles list. A null or empty
        // list leaves both the stored type and the stored roles untouched.
        if((appUser.getUserType() != null || dto.userType() != null) && dto.roles() != null && !dto.roles().isEmpty()) {
            String duplicateCheck = userRepository.checkForDuplicateUser(dto);
            if ("DUPLICATE".equals(duplicateCheck)) {
                throw new CustomNullPointerException("Duplicate found for one or more fields (USER-ID, FLEX-CUBE_UBS-ID, EMPLOYEE-ID).");
            }

            // An unknown or null dto userType falls back to the stored type instead of failing, as
            // create would.
            UserType userType = Arrays.stream(UserType.values())
                    .filter(enumValue -> enumValue.name().equals(dto.userType())).findFirst().orElse(appUser.getUserType());
            appUser.setUserType(userType);

            List<Permission> validPrivileges = dto.roles().stream()
                    .flatMap(privilege -> Arrays.stream(Permission.values())
                            .filter(enumValue -> enumValue.name().equals(privilege)))
                    .toList();
            // Existing role rows are deleted by id before the list is replaced. If every supplied
            // role name is unknown, the user ends up with no roles.
            for (Role roleObj : appUser.getRoles()) {
                roleRepository.deleteById(roleObj.getId());
            }
            List<Role> roleList = new ArrayList<>();
            for (Permission permission : validPrivileges) {
                roleList.add(Role.builder().name(permission).build());
            }
            appUser.setRoles(roleList);
        }

        // Changing the user id also resets the password to the encoded new id, the same way create
        // does.
        if (dto.userId() != null && !dto.userId().isBlank()) {
            appUser.setUserId(dto.userId().trim().toLowerCase());
            appUser.setPassword(passwordEncoder.encode(dto.userId().trim().toLowerCase()));
        }

        // Null or blank values keep the stored employee id, FlexCube id and full name.
        appUser.setEmployeeId( dto.employeeId()!= null && !dto.employeeId().isBlank() ?  dto.employeeId() : appUser.getEmployeeId());
        appUser.setFlexCubeUbsId( dto.flexcubeId()!= null && !dto.flexcubeId().isBlank() ?  dto.flexcubeId() : appUser.getFlexCubeUbsId());
        appUser.setFullName( dto.fullName()!= null && !dto.fullName().isBlank() ?  dto.fullName() : appUser.getFullName());

        // Every update sets Status U whatever the previous value was, so a user at Status A goes
        // back to U.
        appUser.setStatus( Status.U );
        if (UserStatus.CLOSED.name().equals(dto.userStatus()) ) {
            appUser.setUserStatus(UserStatus.CLOSED);
        }
        if (UserStatus.DISABLED.name().equals(dto.userStatus()) ) {
            appUser.setUserStatus(UserStatus.DISABLED);
        }
        if (UserStatus.ACTIVE.name().equals(dto.userStatus()) ) {
            appUser.setUserStatus(UserStatus.ACTIVE);
        }

        // "X" clears the department first. The next block then looks up "X" as well: if a
        // department with code X exists, it is set back, otherwise the department stays null.
        if(dto.deptCode() != null && "X".equals(dto.deptCode())) {
            appUser.setDepartment(null);
        }
        if(dto.deptCode() != null &&  !dto.deptCode().isBlank()) {
            Department dept = departmentService.getDepartmentByDeptCode(dto.deptCode());
            if (dept != null) {
                appUser.setDepartment(dept);
            }
        }

        // An unknown branch code keeps the current branch. The branch-202 rule from create is not
        // applied on update.
        if(dto.branchCode() != null && !dto.branchCode().isBlank()) {
            BranchInfo branchInfo = branchInfoService.getBranchInfoByBrCode(dto.branchCode());
            if (branchInfo != null) {
                appUser.setBranchInfo(branchInfo);
            }
        }

        // Unlike department and branch, a missing or blank sub-branch code clears the sub-branch.
        // A non-blank code that is not found keeps the existing one.
        if(dto.subBranchCode() == null || dto.subBranchCode().isBlank()) {
            appUser.setSubBranchInfo(null);
        }
        if(dto.subBranchCode() != null && !dto.subBranchCode().isBlank()) {
            SubBranchInfo subbranchInfo = subBranchInfoService.getSubBranchInfoBySubBr(dto.subBranchCode());
            if (subbranchInfo != null) {
                appUser.setSubBranchInfo(subbranchInfo);
            }
        }

        // modNo counts saves. For example it is 0 after create and 1 after the first update.
        appUser.setModNo(appUser.getModNo()+1);

        User savedUser = userRepository.save(appUser);
        savedUser.getRoles().forEach(v -> log.info("Role: {}",v.getId()));

        for (Role role : savedUser.getRoles()) {
            log.info("Role-Id: {}, Name: {}",role.getId(), role.getName());
        }

        response.setHttpStatusCode(HttpStatus.CREATED.value());
        response.setMessage("Successfully Updated User.");
       return response;
    }

    /**
     * Finds the user by email (the parameter holds the email) and maps the exact values ACTIVE,
     * DISABLED and CLOSED. ACTIVE sets Status A directly, while the other two set Status U.
     */
    @Override
    public ResponseCreatePendingUser isActiveDisable(String username, String enable) {
        User user = userRepository.findByEmail(username).orElse(null);
        if ((enable != null && !enable.isBlank() && "ACTIVE".equals(enable) )&& user != null) {
             user.setStatus(Status.A);
             user.setUserStatus(UserStatus.ACTIVE);
        }else if((enable != null && !enable.isBlank() && "DISABLED".equals(enable)) && user != null) {
            user.setStatus(Status.U);
            user.setUserStatus(UserStatus.DISABLED);
        }else if((enable != null && !enable.isBlank() && "CLOSED".equals(enable)) && user != null){
            user.setStatus(Status.U);
            user.setUserStatus(UserStatus.CLOSED);
        }

        // Any non-blank enable value with a found user is saved and reported with the user's
        // email, even one that matched none of the three values above.
        if(enable != null && !enable.isBlank() && user != null) {
            userRepository.save(user);
            return  new ResponseCreatePendingUser("enable User by " + user.getEmail());
        }else{
            return new ResponseCreatePendingUser("Not enable");
        }
    }

    /**
     * Maps every user, with no status filter. Collecting into a Set first merges mapped entries
     * that are equal. They are then sorted by id into a LinkedHashSet, so iteration runs in
     * ascending id order. A null id would make the comparator throw.
     */
    @Override
    public Set<ResponsePendingUser> getAllPendingUsers() {
        Set<ResponsePendingUser> collect = userRepository.findAll().stream().map(pendingUserMapper).collect(Collectors.toSet());
        return collect.stream()
                .sorted(Comparator.comparing(ResponsePendingUser::id))
                .collect(Collectors.toCollection(LinkedHashSet::new)); // Maintain the sorted order
    }

    /**
     * A null branch code is rejected. A branch with no users returns an empty HashSet; otherwise
     * the result is sorted by id in the same way as getAllPendingUsers.
     */
    @Override
    public Set<ResponsePendingUser> getAllPendingUser(String brCode) {
        if (brCode == null) {
            throw new CustomNullPointerException("Branch-Code is null.");
        }
        List<User> pendingAppUserList = userRepository.findByBranchInfoBranchCode(brCode);
        if(pendingAppUserList.isEmpty()){
            return new HashSet<>();
        }
        Set<ResponsePendingUser> collect = pendingAppUserList.stream().map(pendingUserMapper).collect(Collectors.toSet());
        return collect.stream()
                .sorted(Comparator.comparing(ResponsePendingUser::id))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * Builds the same result as getAllPendingUsers: every user, de-duplicated and ordered by
     * ascending id.
     */
    @Override
    public Set<ResponsePendingUser> getAllCreatePendingUserByUsermaker() {
        Set<ResponsePendingUser> collect = userRepository.findAll().stream().map(pendingUserMapper).collect(Collectors.toSet());
        return collect.stream()
                .sorted(Comparator.comparing(ResponsePendingUser::id))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * The public entry points each check for a null id and delegate to a private helper, which
     * repeats the check.
     */
    @Override
    public String pendingUserApproved(Long id) {
        if (id == null) {
            throw new CustomNullPointerException("Id is null.");
        }
        return approved(id);
    }

    @Override
    @Transactional
    public String pendingUserRejected(Long id, String description) {
        if (id == null) {
            throw new CustomNullPointerException("Id is null.");
        }
        return rejected(id, description);
    }

    @Override
    public String pendingUserClosed(Long id, String description) {
        if (id == null) {
            throw new CustomNullPointerException("Id is null.");
        }
        return closed(id, description);
    }

    @Transactional
    private String approved(Long id){
        if (id == null) {
            throw new CustomNullPointerException("Id is null.");
        }
        User pendingAppUser = userRepository.findById(id).orElse(null);
        if(pendingAppUser == null) {
            throw new CustomNullPointerException("User is null.");
        }

        pendingAppUser.setStatus(Status.A);
        pendingAppUser.setModNo(pendingAppUser.getModNo() + 1);
        userRepository.save(pendingAppUser);
        return "A";
    }

    @Transactional
    private String rejected(Long id, String description){
        if (id == null) {
            throw new CustomNullPointerException("Id is null.");
        }

        User pendingAppUser = userRepository.findById(id).orElse(null);
        if(pendingAppUser == null) {
            throw new CustomNullPointerException("User is null.");
        }

        pendingAppUser.setUserStatus(UserStatus.DISABLED);
        pendingAppUser.setStatus(Status.U);
        pendingAppUser.setStatus(Status.R);
        pendingAppUser.setModNo(pendingAppUser.getModNo() + 1);
        User savedUser = userRepository.save(pendingAppUser);

        // A remark is stored only for a non-blank description. It is trimmed and linked to the
        // saved user entity.
        if (description != null && !description.isBlank()) {
            Remark remark = Remark.builder()
                    .description(description.trim())
                    .user(savedUser)
                    .build();
            remarkRepository.save(remark);
        }
        // Returns the same "A" that approved returns.
        return "A";
    }

    /**
     * Marks the user CLOSED with Status C and increments modNo. An optional remark is attached in
     * the same way as in rejected.
     */
    private String closed(Long id, String description){
        if (id == null) {
            throw new CustomNullPointerException("Id is null.");
        }

        User pendingAppUser = userRepository.findById(id).orElse(null);
        if(pendingAppUser == null) {
            throw new CustomNullPointerException("User is null.");
        }
        pendingAppUser.setUserStatus(UserStatus.CLOSED);
        pendingAppUser.setStatus(Status.C);
        pendingAppUser.setModNo(pendingAppUser.getModNo() + 1);
        User savedUser = userRepository.save(pendingAppUser);

        // As in rejected, a blank or null description stores no remark.
        if (description != null && !description.isBlank()) {
            Remark remark = Remark.builder()
                    .description(description.trim())
                    .user(savedUser)
                    .build();
            remarkRepository.save(remark);
        }
        return "A";
    }
}
