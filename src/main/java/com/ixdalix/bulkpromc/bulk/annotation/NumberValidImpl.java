/*
 * Implements the NumberValid constraint for strings. A null or blank value fails. Any other value
 * is trimmed, and the trimmed text must match the phone pattern in full.
 */
package com.ixdalix.bulkpromc.bulk.annotation;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberValidImpl implements ConstraintValidator<NumberValid, String> {

    /**
     * A +8801 or 01 prefix must be followed by exactly nine digits. For example, 01712345678
     * passes: 01, then 7, then eight more digits.
     */
    private static final String BANGLADESH_PHONE_REGEX = "^((\\+8801)|01)[0-9]\\d{8}$";

    @Override
    public void initialize(NumberValid constraintAnnotation) {
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {
       if( value != null && !value.isBlank()) {
          Pattern pattern = Pattern.compile(BANGLADESH_PHONE_REGEX);
           // matches() needs the whole trimmed string to fit the pattern, so outer spaces are
           // ignored but an inner space or dash fails.
           Matcher matcher = pattern.matcher(value.trim());

          return matcher.matches();
       }
        return  false;
    }
}
