/*
 * Unchecked exception carrying a set of validation error messages, read through a Lombok getter;
 * its own message stays null because the generated constructor passes nothing to RuntimeException.
 */
package com.ixdalix.bulkpromc.bulk.exception.validators;

import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@RequiredArgsConstructor
public class RequestDTONotValidException extends RuntimeException{
    private final Set<String> errorMessages;
}
