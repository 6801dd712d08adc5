package com.ixdalix.bulkpromc.bulk.data.model.users;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The logged-in user as cached in Redis, written and read back as JSON.
 */
@Getter
@Setter
@NoArgsConstructor
public class UserData {
    private String userId;
    private String fullName;
    private String email;
    private String userType;

    public UserData(User user) {
        this.userId = user.getUserId();
        this.fullName = user.getFullName();
        this.email = user.getEmail();
        this.userType = user.getUserType().name();
    }
}
