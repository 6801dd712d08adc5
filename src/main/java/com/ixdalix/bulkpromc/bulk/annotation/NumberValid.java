/*
 * Marks a field for a Bean Validation check whose logic lives in NumberValidImpl; the validator
 * creates that class and calls it for each annotated field whenever a DTO is validated.
 */
package com.ixdalix.bulkpromc.bulk.annotation;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Constraint(validatedBy = NumberValidImpl.class)
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NumberValid {
    /**
     * This is the text RequestDTOValidator collects when the check fails, unless the field
     * supplies its own message.
     */
    String message() default "Invalid phone number";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
