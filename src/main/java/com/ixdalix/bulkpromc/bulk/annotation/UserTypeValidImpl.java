/*
 * Implements UserTypeValid. It accepts a string only when it is non-blank and exactly matches,
 * case included, the name of a UserType enum constant.
 */
package com.ixdalix.bulkpromc.bulk.annotation;

import com.ixdalix.bulkpromc.bulk.data.model.enums.UserType;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

public class UserTypeValidImpl implements ConstraintValidator<UserTypeValid, String> {
    @Override
    public void initialize(UserTypeValid constraintAnnotation) {
    }

    @Override
    public boolean isValid(String userType, ConstraintValidatorContext constraintValidatorContext) {
        // The null check runs first so valueOf never receives null and throws
        // NullPointerException. Blank text is rejected here too.
        if(userType == null || userType.isBlank() )
            return false;
        return isEnumValid(userType);
    }

    private boolean isEnumValid(String value) {
        try {
            UserType.valueOf(value);
            return true;
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}
