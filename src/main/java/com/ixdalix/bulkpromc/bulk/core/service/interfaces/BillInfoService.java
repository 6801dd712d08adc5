/*
 * Declares the operations on bill info records; the lookup by bill code returns the BillInfo
 * entity itself, not a response DTO, and the create, update and status calls return nothing.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestBillInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseBillInfoDTO;
import com.ixdalix.bulkpromc.bulk.data.model.master.BillInfo;

import java.util.Set;

public interface BillInfoService {

    Set<String> getAllBillInfoCode();

    BillInfo getBillInfoByBillCode (String billCode);

    void createBillInfo ( RequestBillInfoDTO billInfo);

    void updateBillInfo (Long id, RequestBillInfoDTO billInfoDTO);

    void statusUpdateBillInfo ( Long id );

    Set<ResponseBillInfoDTO> getAllBillInfo(  );
}
