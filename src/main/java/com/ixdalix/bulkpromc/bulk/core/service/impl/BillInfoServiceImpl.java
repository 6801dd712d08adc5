/*
 * Manages bill-info records. It lists the codes of inactive entries, returns an entity by code,
 * creates records with a trimmed upper-cased code, partly updates code and name, toggles the
 * active flag, and lists all records as DTOs. Missing input, unknown ids and duplicate codes on
 * create all throw CustomNullPointerException.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestBillInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseBillInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseBillInfoMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.BillInfoService;
import com.ixdalix.bulkpromc.bulk.data.model.master.BillInfo;
import com.ixdalix.bulkpromc.bulk.data.repository.master.BillInfoRepository;
import com.ixdalix.bulkpromc.bulk.exception.handler.CustomNullPointerException;
import com.ixdalix.bulkpromc.bulk.exception.validators.RequestDTOValidator;

import java.util.Set;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
@AllArgsConstructor
public class BillInfoServiceImpl implements BillInfoService {

    private final BillInfoRepository billInfoRepository;
    private final ResponseBillInfoMapper responseBillInfoMapper;
    private final RequestDTOValidator<RequestBillInfoDTO> dtoRequestDTOValidator;

    @Override
    public Set<String> getAllBillInfoCode() {
        // Only entries whose active flag is false contribute their code; the Set drops repeats.
        return billInfoRepository.findAll()
                .stream()
                .filter(billInfo -> !billInfo.isActive())
                .map(BillInfo::getBillCode)
                .collect(Collectors.toSet());
    }

    @Override
    public BillInfo getBillInfoByBillCode(String billCode) {
        if (billCode == null) throw new CustomNullPointerException("Bill-Code is null");
        // Returns the entity itself rather than a DTO, matched on the code exactly as passed; no
        // match gives null, not an exception.
        return billInfoRepository.findByBillCode(billCode).orElse(null);
    }

    @Override
    public void createBillInfo(RequestBillInfoDTO dto) {
        if (dto == null)
            throw new CustomNullPointerException("DTO is null");
        dtoRequestDTOValidator.validate(dto);
        // The code is normalized before both the duplicate check and the save, so " ab1 " is
        // stored as "AB1" and a later "ab1" collides with it; the name is kept as sent.
        BillInfo billInfo = billInfoRepository.findByBillCode(dto.billCode().trim().toUpperCase()).orElse(null);
        if (billInfo == null) {
            BillInfo obj = BillInfo.builder()
                    .billCode(dto.billCode().trim().toUpperCase())
                    .billName(dto.billName())
                    .build();
            billInfoRepository.save(obj);
        } else {
            throw new CustomNullPointerException("Already Bill-code exited");
        }
    }

    @Override
    public void updateBillInfo(Long id, RequestBillInfoDTO dto) {
        if (id == null || dto == null) {
            throw new CustomNullPointerException("Id or DTO is null");
        }
        // No validator runs here; each field is applied only when present, so the DTO acts as a
        // partial update.
        BillInfo billInfo = billInfoRepository.findById(id).orElse(null);
        // A null code skips normalization and is looked up as null; the match only gates the code
        // change below.
        BillInfo billInfoByCode = billInfoRepository.findByBillCode(dto.billCode() == null ? null : dto.billCode().trim().toUpperCase()).orElse(null);
        if (billInfo == null)
            throw new CustomNullPointerException("Id is not valid");
        // The code changes only if it is non-blank, differs from the stored code as sent, and its
        // normalized form is unused; otherwise the old code is silently kept. For example, stored
        // "AB1", sent "cd2" with no CD2 row, becomes "CD2".
        if (billInfoByCode == null && dto.billCode() != null && !dto.billCode().isBlank() && !billInfo.getBillCode().equals(dto.billCode()))
            billInfo.setBillCode(dto.billCode().trim().toUpperCase());
        // A null or blank name keeps the stored one, and the save runs even when nothing changed.
        billInfo.setBillName(dto.billName() == null || dto.billName().isBlank() ? billInfo.getBillName() : dto.billName());
        billInfoRepository.save(billInfo);
    }

    @Override
    public void statusUpdateBillInfo(Long id) {
        if (id == null)
            throw new CustomNullPointerException("Id is null");
        BillInfo billInfo = billInfoRepository.findById(id).orElse(null);
        if (billInfo == null)
            throw new CustomNullPointerException("Id is not valid");
        // Toggling means a repeated call undoes the previous one.
        billInfo.setActive(!billInfo.isActive());
        billInfoRepository.save(billInfo);
    }

    @Override
    public Set<ResponseBillInfoDTO> getAllBillInfo() {
        // Every record, active or not, is mapped and collected into an unordered Set.
        return billInfoRepository.findAll()
                .stream()
                .map(responseBillInfoMapper)
                .collect(Collectors.toSet());
    }
}
