/*
 * Builds a length constraint by composition: Size does the measuring, and the two
 * OverridesAttribute members pass this annotation's bounds into it, so SizeValid(max = 3) acts
 * like Size(min = 0, max = 3).
 */
package com.ixdalix.bulkpromc.bulk.annotation;

import jakarta.validation.Constraint;
import jakarta.validation.OverridesAttribute;
import jakarta.validation.Payload;
import jakarta.validation.ReportAsSingleViolation;
import jakarta.validation.constraints.Size;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A length outside min..max fails with this annotation's message; null passes.
 */
@Size
@ReportAsSingleViolation
@Constraint(validatedBy = {})
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SizeValid {
    // This value is forwarded to Size.min; with the default of 0, an empty string passes.
    @OverridesAttribute(constraint = Size.class, name = "min")
    int min() default 0;

    // max has no default, so every use must set it; with max = 3, a four-character value fails and
    // a three-character value passes.
    @OverridesAttribute(constraint = Size.class, name = "max")
    int max();

    // Because violations are reported as one, this single message replaces the Size message
    // whichever bound is broken.
    String message() default "Value length is out of range";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
