/*
 * Declares the operations on profession records, looked up by name into response DTOs; create
 * takes a request DTO, while update and status change key on the numeric id.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestProfessionDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseProfessionDTO;

import java.util.Set;

public interface ProfessionService {

    Set<String> getAllProfessionName();

    ResponseProfessionDTO getProfessionByName(String name );

    void statusUpdateProfession ( Long id );

    void createProfession( RequestProfessionDTO requestProfessionDTO );

    void updateProfession( Long id, RequestProfessionDTO requestProfessionDTO );

    Set<ResponseProfessionDTO> getAllProfession();
}
