/*
 * Implements PermissionsValid. It accepts a set of strings only when the set is non-empty and each
 * entry is the exact name of a Permission enum constant.
 */
package com.ixdalix.bulkpromc.bulk.annotation;

import com.ixdalix.bulkpromc.bulk.data.model.enums.Permission;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.util.Set;

public class PermissionsValidImpl implements ConstraintValidator<PermissionsValid, Set<String>> {
    @Override
    public void initialize(PermissionsValid constraintAnnotation) {
    }

    @Override
    public boolean isValid(Set<String> permissions, ConstraintValidatorContext constraintValidatorContext) {
        // Null and empty sets both fail, so the constraint also requires at least one permission.
        if(permissions == null || permissions.isEmpty())
            return false;
        // Returns false at the first unknown entry; the result doesn't depend on iteration order.
        for (String permission : permissions) {
            if (!isEnumValid(permission)) {
                return false;
            }
        }
        return true;
    }

    private boolean isEnumValid(String value) {
        // Enum.valueOf is case-sensitive and throws IllegalArgumentException for an unknown name,
        // which becomes false here. A null element makes valueOf throw NullPointerException, which
        // this catch does not handle.
        try {
            Permission.valueOf(value);
            return true;
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}
