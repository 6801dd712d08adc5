/*
 * Declares the operations on eco info records; the lookup by eco code returns the EcoInfo entity
 * rather than a DTO, while update and status calls take the numeric id.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestEcoInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseEcoInfoDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.EcoInfo;

import java.util.Set;

public interface EcoInfoService {

    Set<String> getAllEcoInfoCode();

    EcoInfo getEcoInfoByEcoCode (String ecoCode);

    void createEcoInfo (  RequestEcoInfoDTO ecoInfoDTO );

    void updateEcoInfo (Long id, RequestEcoInfoDTO ecoInfoDTO);

    void statusUpdateEcoInfo ( Long id );

    Set<ResponseEcoInfoDTO> getAllEcoInfo();
}
