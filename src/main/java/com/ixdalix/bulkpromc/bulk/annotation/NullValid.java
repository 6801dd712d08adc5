/*
 * Marks a field with a constraint that has no validator of its own (validatedBy is empty), so all
 * of its checking comes from the NotBlank meta-annotation above it.
 */
package com.ixdalix.bulkpromc.bulk.annotation;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;
import jakarta.validation.ReportAsSingleViolation;
import jakarta.validation.constraints.NotBlank;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Null or blank fails, and the violation carries this annotation's own message.
 */
@NotBlank
@ReportAsSingleViolation
@Constraint(validatedBy = {})
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NullValid {
    // RequestDTOValidator reports this text for a failure, so a field that sets its own message
    // gets its own wording back in the error list.
    String message() default "Value is null or empty";

    // groups and payload are attributes that every Bean Validation constraint must declare; both
    // are empty unless a field sets them.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
