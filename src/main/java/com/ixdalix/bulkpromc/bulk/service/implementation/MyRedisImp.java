/*
 * Implements the user cache on a RedisTemplate with String keys and UserData values, using plain
 * value operations with no expiry set.
 */
package com.ixdalix.bulkpromc.bulk.service.implementation;

import com.ixdalix.bulkpromc.bulk.data.model.users.UserData;
import com.ixdalix.bulkpromc.bulk.service.MyRedis;

import lombok.RequiredArgsConstructor;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

@RequiredArgsConstructor
@Component
public class MyRedisImp implements MyRedis {

    private final RedisTemplate<String, UserData> redisTemplate;

    @Override
    public UserData getUserData(String token) {
        // Returns null when the key is absent, which is how RedisTemplate value reads report a
        // miss.
        return redisTemplate.opsForValue().get(token);
    }

    @Override
    public void saveUserToRedis(String userID, UserData userData) {
        // A failed write is printed to standard error and swallowed, so callers such as the login
        // flow continue as if it succeeded.
        try {
            redisTemplate.opsForValue().set(userID, userData);
            System.out.println("User data saved successfully for userID: " + userID);
        } catch (Exception e) {
            System.err.println("Error saving user data to Redis: " + e.getMessage());
        }
    }

    @Override
    public void deleteUserData(String userID) {
        // Deleting a key that does not exist does not raise an error.
        redisTemplate.delete(userID);
    }
}
