/*
 * Declares the operations on employment status records, returning response DTOs for the code
 * lookup and the full listing and taking request DTOs for create and update.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestEmploymentStatusDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseEmploymentStatusDTO;

import java.util.Set;

public interface EmploymentStatusService {

    /**
     * Returned as a Set, so each code appears at most once.
     */
    Set<String> getAllEmploymentStatusCode();

    ResponseEmploymentStatusDTO getEmploymentStatusByEmpmentCode(String empmentCode );

    void statusUpdateEmploymentStatus ( Long id );

    void createEmploymentStatus( RequestEmploymentStatusDTO requestEmploymentStatusDTO );

    void updateEmploymentStatus( Long id, RequestEmploymentStatusDTO requestEmploymentStatusDTO );

    Set<ResponseEmploymentStatusDTO> getAllEmploymentStatus();
}
