/*
 * Base for unchecked API errors, where each subclass supplies the HTTP status to report.
 */
package com.talmevo.thejob.error;

import org.springframework.http.HttpStatus;

public abstract class ApiBaseException extends RuntimeException {

    public ApiBaseException(final String message) {
        super(message);
    }

    public abstract HttpStatus getStatusCode();

}
