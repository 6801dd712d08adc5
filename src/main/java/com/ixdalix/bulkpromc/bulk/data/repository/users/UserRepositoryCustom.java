/*
 * Declares custom user queries that Spring Data merges into UserRepository: a filtered search and
 * a duplicate check that returns a marker string.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.users;

import com.ixdalix.bulkpromc.bulk.core.dto.request.UserInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.specification.SearchUserDTO;
import com.ixdalix.bulkpromc.bulk.data.model.users.User;

import java.util.List;

public interface UserRepositoryCustom {
    List<User> findUsersByCriteria(SearchUserDTO searchUserDTO);

    String checkForDuplicateUser(UserInfoDTO userInfoDTO);
}
