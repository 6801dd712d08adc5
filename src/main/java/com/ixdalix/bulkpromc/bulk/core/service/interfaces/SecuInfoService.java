package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestSecuInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseSecuInfoDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.SecuInfo;

import java.util.Set;

/**
 * getSecuInfoBySecuCode returns the SecuInfo entity, not a DTO. Create, update and status calls key
 * on numeric id.
 */
public interface SecuInfoService {

    Set<String> getAllSecuInfoCode();

    SecuInfo getSecuInfoBySecuCode(String secuCode);

    void createSecuInfo(RequestSecuInfoDTO secuInfoDTO);

    void updateSecuInfo(Long id, RequestSecuInfoDTO secuInfoDTO);

    void statusUpdateSecuInfo(Long id);

    Set<ResponseSecuInfoDTO> getAllSecuInfo();
}
