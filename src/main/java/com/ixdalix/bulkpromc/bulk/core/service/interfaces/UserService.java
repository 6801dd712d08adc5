/*
 * Declares user account operations: creating users, updating one by username, listing pending
 * users overall, by branch code or by maker, and approving, rejecting or closing a pending entry
 * by id, where reject and close also take a message.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.common.ApiResponse;
import com.ixdalix.bulkpromc.bulk.core.dto.request.UserInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseCreatePendingUser;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponsePendingUser;

import java.util.Map;
import java.util.Set;

public interface UserService {

    /**
     * Each key maps to a Set, so the strings under one key are distinct.
     */
    Map<String, Set<String>> getUiAllInfo();

    ApiResponse<?> createUser( UserInfoDTO userInfoDTO );

    ApiResponse<?> updateUser( String username, UserInfoDTO userInfoDTO );

    Set<ResponsePendingUser> getAllPendingUsers();

    Set<ResponsePendingUser> getAllPendingUser(String brCode);

    Set<ResponsePendingUser> getAllCreatePendingUserByUsermaker();

    String pendingUserApproved( Long id );

    String pendingUserRejected( Long id, String msg );

    String pendingUserClosed( Long id, String msg );

    ResponseCreatePendingUser isActiveDisable(String username, String type);
}
