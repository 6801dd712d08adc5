/*
 * Declares the operations on marital status records: lookups by the status value return response
 * DTOs, and create, update and status calls return nothing, the last two keyed on the numeric id.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestMaritalStatusDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseMaritalStatusDTO;

import java.util.Set;

public interface MaritalStatusService {

    Set<String> getAllMaritalStatusStat();

    ResponseMaritalStatusDTO getMaritalStatusByMaritStat(String maritStat );

    void statusUpdateMaritalStatus ( Long id );

    void createMaritalStatus( RequestMaritalStatusDTO maritalStatusDTO );

    void updateMaritalStatus( Long id, RequestMaritalStatusDTO maritalStatusDTO );

    Set<ResponseMaritalStatusDTO> getAllMaritalStatus();
}
