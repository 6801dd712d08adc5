/*
 * Turns exceptions thrown from controllers into an ApiResponse body that carries a numeric status
 * code, a message and a data payload. Spring picks the handler for the most specific matching
 * exception type, so the Exception and Throwable handlers only receive what the typed handlers do
 * not match. For some types the HTTP status and the code in the body differ: the not-found, null
 * and LDAP handlers reply 200 while the body says 404 or 400. Clients must therefore read
 * httpStatusCode from the body.
 */
package com.ixdalix.bulkpromc.bulk.exception;

import com.ixdalix.bulkpromc.bulk.common.ApiResponse;
import com.ixdalix.bulkpromc.bulk.exception.handler.CustomNullPointerException;
import com.ixdalix.bulkpromc.bulk.exception.handler.DatabaseErrorException;
import com.ixdalix.bulkpromc.bulk.exception.handler.LDAPException;
import com.ixdalix.bulkpromc.bulk.exception.handler.NotFoundUserException;
import com.ixdalix.bulkpromc.bulk.exception.handler.NotFoundUserTypeException;
import com.ixdalix.bulkpromc.bulk.exception.handler.TransactionErrorException;
import com.ixdalix.bulkpromc.bulk.exception.validators.RequestDTONotValidException;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.context.request.WebRequest;

@RestControllerAdvice
public class GlobalExceptionHandler {
    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * Returns the collected validation messages as data, with size set to their count. For
     * example, three invalid fields give size 3 and 400 both on the wire and in the body.
     */
    @ExceptionHandler(RequestDTONotValidException.class)
    public ResponseEntity<?> handleRequestDTONotValidException(RequestDTONotValidException exp, WebRequest request) {
        ApiResponse<Set<String>> response = new ApiResponse<>();
        response.setData(exp.getErrorMessages());
        response.setHttpStatusCode(HttpStatus.BAD_REQUEST.value());
        response.setSize(exp.getErrorMessages().size());
        response.setMessage("Form Validation Error");
        return new ResponseEntity<>(response, HttpStatus.BAD_REQUEST);
    }

    @ExceptionHandler(NotFoundUserTypeException.class)
    public ResponseEntity<?> handleNotFoundUserTypeException(NotFoundUserTypeException e) {
        ApiResponse<String> response = new ApiResponse<>();
        response.setHttpStatusCode(HttpStatus.NOT_FOUND.value());
        response.setMessage(e.getMessage());
        response.setData(e.getMessage());
        // Replies with HTTP 200 although the body reports 404, and the message is repeated as
        // data.
        return new ResponseEntity<>(response, HttpStatus.OK);
    }

    @ExceptionHandler(TransactionErrorException.class)
    public ResponseEntity<?> handleTransactionErrorException(TransactionErrorException e) {
        ApiResponse<String> response = new ApiResponse<>();
        response.setData("Database Internal Error");
        response.setHttpStatusCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        response.setMessage(e.getMessage());
        return new ResponseEntity<>(response, HttpStatus.INTERNAL_SERVER_ERROR);
    }

    @ExceptionHandler(CustomNullPointerException.class)
    public ResponseEntity<?> handleCustomNullPointerException(CustomNullPointerException e) {
        ApiResponse<String> response = new ApiResponse<>();
        response.setHttpStatusCode(HttpStatus.BAD_REQUEST.value());
        response.setMessage(e.getMessage());
        response.setData(e.getMessage());
        return new ResponseEntity<>(response, HttpStatus.OK);
    }

    @ExceptionHandler(DatabaseErrorException.class)
    public ResponseEntity<?> handleDatabaseErrorException(DatabaseErrorException e) {
        ApiResponse<String> response = new ApiResponse<>();
        response.setData("Database Internal Error");
        response.setHttpStatusCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        response.setMessage(e.getMessage());
        return new ResponseEntity<>(response, HttpStatus.INTERNAL_SERVER_ERROR);
    }

    @ExceptionHandler(LDAPException.class)
    public ResponseEntity<?> handleLDAPException(LDAPException e) {
        ApiResponse<String> response = new ApiResponse<>();
        response.setHttpStatusCode(HttpStatus.BAD_REQUEST.value());
        response.setMessage(e.getMessage());
        response.setData(e.getMessage());
        return new ResponseEntity<>(response, HttpStatus.OK);
    }

    /**
     * Fallback for any Exception without a more specific handler. The message is null when the
     * exception has none.
     */
    @ExceptionHandler(Exception.class)
    public ResponseEntity<?> handleException(Exception e) {
        ApiResponse<String> response = new ApiResponse<>();
        response.setData("Exception level Error");
        response.setHttpStatusCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        response.setMessage(e.getMessage());
        return new ResponseEntity<>(response, HttpStatus.INTERNAL_SERVER_ERROR);
    }

    /**
     * Catches what no other handler here matches, including Error types, and reports 500 with a
     * fixed data text.
     */
    @ExceptionHandler(Throwable.class)
    public ResponseEntity<?> handleThrowableException(Throwable e) {
        ApiResponse<String> response = new ApiResponse<>();
        response.setData("Throwable level Error");
        response.setHttpStatusCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
        response.setMessage(e.getMessage());
        return new ResponseEntity<>(response, HttpStatus.INTERNAL_SERVER_ERROR);
    }

    /**
     * Like the user-type handler, this sends HTTP 200 with 404 only in the body.
     */
    @ExceptionHandler(NotFoundUserException.class)
    public ResponseEntity<?> handleNotFoundUserException(NotFoundUserException e) {
        ApiResponse<String> response = new ApiResponse<>();
        response.setHttpStatusCode(HttpStatus.NOT_FOUND.value());
        response.setMessage(e.getMessage());
        response.setData(e.getMessage());
        return new ResponseEntity<>(response, HttpStatus.OK);
    }
}
