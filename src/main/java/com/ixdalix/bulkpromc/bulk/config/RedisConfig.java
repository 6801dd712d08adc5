/*
 * Defines the RedisTemplate bean for UserData. Keys are stored as plain strings and values as
 * JSON, over the connection factory Spring supplies.
 */
package com.ixdalix.bulkpromc.bulk.config;

import com.ixdalix.bulkpromc.bulk.data.model.users.UserData;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.Jackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

@Configuration
public class RedisConfig {

    @Bean
    public RedisTemplate<String, UserData> redisTemplate(RedisConnectionFactory redisConnectionFactory){
        RedisTemplate<String, UserData> redisTemplate = new RedisTemplate<>();
        redisTemplate.setConnectionFactory(redisConnectionFactory);

        // Jackson writes UserData to JSON and reads it back, so the stored shape follows the
        // Jackson-visible properties of UserData.
        Jackson2JsonRedisSerializer<UserData> jackson2JsonRedisSerializer = new Jackson2JsonRedisSerializer<>(UserData.class);

        // Keys are written as UTF-8 bytes instead of JDK serialization, so they show up as
        // readable text in Redis.
        redisTemplate.setKeySerializer(new StringRedisSerializer());
        redisTemplate.setValueSerializer(jackson2JsonRedisSerializer);
        // RedisTemplate falls back to the default serializer for any serializer left unset, such
        // as the hash key and hash value ones. Hash entries are therefore also handled as UserData
        // JSON.
        redisTemplate.setDefaultSerializer(jackson2JsonRedisSerializer);

        // Spring calls afterPropertiesSet on this bean after it is returned, which finishes the
        // template's setup before use.
        return redisTemplate;
    }
}
