/*
 * Builds the department response record from a Department entity. Department code, description and
 * active flag pass through, and maker and checker names and times fill the created and updated
 * fields, with the times rendered as text.
 */
package com.ixdalix.bulkpromc.bulk.core.mapper.response;

import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseDepartmentDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.Department;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.function.Function;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Component
@Slf4j
public class ResponseDepartmentMapper implements Function<Department, ResponseDepartmentDTO> {
    /**
     * Immutable and thread-safe, so this one formatter is reused across requests.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    @Override
    public ResponseDepartmentDTO apply(Department department) {
        // A null department maps to null. Times are read in the JVM default zone, and a null time
        // stays null instead of reaching toInstant().
        return  department == null ? null
                : new ResponseDepartmentDTO(department.getId(), department.getDeptCode(),department.getDeptDescription(),
                department.isActive(), department.getUsermaker(),
                department.getMakerTime() == null ? null
                        : department.getMakerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter),
                department.getUserchecker(),
                department.getCheckerTime() == null ? null
                        : department.getCheckerTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime().format(formatter));
    }
}
