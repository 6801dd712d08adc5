/*
 * Converts an EmploymentStatus entity to its response record. empmentCode, empmentDesc and the
 * active flag pass through, maker and checker names become createdBy and updatedBy, and their
 * times are formatted as day-month-year with 24-hour time in the JVM default zone.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseEmploymentStatusDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.EmploymentStatus;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseEmploymentStatusMapper implements Function<EmploymentStatus, ResponseEmploymentStatusDTO> {
    /**
     * DateTimeFormatter is immutable and thread-safe, so one field instance covers all concurrent
     * calls.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    @Override
    public ResponseEmploymentStatusDTO apply(EmploymentStatus employmentStatus) {
        // A null entity yields null, and a null maker or checker time yields a null string rather
        // than a NullPointerException.
        return  employmentStatus == null ? null
                : new ResponseEmploymentStatusDTO(employmentStatus.getId(), employmentStatus.getEmpmentCode(),employmentStatus.getEmpmentDesc(),
                employmentStatus.isActive(), employmentStatus.getUsermaker(),
                employmentStatus.getMakerTime() == null ? null
                        : employmentStatus.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                employmentStatus.getUserchecker(),
                employmentStatus.getCheckerTime() == null ? null
                        : employmentStatus.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter));
    }
}
