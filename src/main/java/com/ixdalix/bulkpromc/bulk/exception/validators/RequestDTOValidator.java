/*
 * Serves as the Spring bean that callers invoke on a request DTO before using it, turning any Bean
 * Validation failures into a single exception that carries the messages.
 */
package com.ixdalix.bulkpromc.bulk.exception.validators;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validator;

import java.util.Set;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Component;

/**
 * Runs the bean constraints of a request DTO and throws RequestDTONotValidException with every
 * failed message.
 */
@Component
@RequiredArgsConstructor
public class RequestDTOValidator<T> {
    private final Validator validator;

    public void validate(T dto) {
        // This runs every constraint on the DTO, including composed ones such as NullValid and
        // SizeValid; the set is empty when all of them pass, and the method then returns normally.
        Set<ConstraintViolation<T>> violations = validator.validate(dto);
        if (!violations.isEmpty()) {
            // Messages are collected into a set, so two fields failing with the same text are
            // reported once, and the order of the messages is not fixed.
            throw new RequestDTONotValidException(violations.stream()
                    .map(ConstraintViolation::getMessage)
                    .collect(Collectors.toSet()));
        }
    }
}
