/*
 * Contract for a key-value cache of UserData that supports reading by key, writing under a user id
 * and deleting by user id.
 */
package com.ixdalix.bulkpromc.bulk.service;

import com.ixdalix.bulkpromc.bulk.data.model.users.UserData;

public interface MyRedis {
    public UserData getUserData(String token);
    public void saveUserToRedis(String userID, UserData userData);
    public void deleteUserData(String userID);

}
