/*
 * Manages sub-branch master records keyed by a sub-branch code. Codes and names are neither
 * trimmed nor upper-cased: lookups, duplicate checks and stored values all use the request strings
 * exactly as sent. Write methods reject null input with CustomNullPointerException, load the
 * record by id or code, change it and save it. statusUpdateSubBranch flips the active flag, and
 * getAllSubBranchCode lists the codes whose flag is false.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestSubBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseSubBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseSubBranchInfoMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.SubBranchInfoService;
import com.ixdalix.bulkpromc.bulk.data.model.master.SubBranchInfo;
import com.ixdalix.bulkpromc.bulk.data.repository.master.SubBranchInfoRepository;
import com.ixdalix.bulkpromc.bulk.exception.handler.CustomNullPointerException;
import com.ixdalix.bulkpromc.bulk.exception.validators.RequestDTOValidator;

import java.util.Set;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * This class is implementation of SubBranchInfoService
 * <p>
 * This class finding inactive sub branch data from db,
 * Create sub branch data,
 * Update sub branch data,
 * Changing active status of sub branch data,
 * Find all sub branch data,
 * Find sub branch data that using sub branch code.
 */
@Service
@RequiredArgsConstructor
@Slf4j
public class SubBranchInfoServiceImpl implements SubBranchInfoService {
    private final SubBranchInfoRepository subBranchInfoRepository;
    private final ResponseSubBranchInfoMapper responseSubBranchInfoMapper;
    private final RequestDTOValidator<RequestSubBranchInfoDTO> requestDTOValidator;

    @Override
    public Set<String> getAllSubBranchCode() {
        // Returns the codes of inactive records only; equal codes collapse in the Set.
        return subBranchInfoRepository.findAll().stream().filter(f -> !f.isActive()).map(SubBranchInfo::getSubBrCode).collect(Collectors.toSet());
    }

    @Override
    public SubBranchInfo getSubBranchInfoBySubBr(String subBrCode) {
        // The code is not checked for null here, and a miss returns null rather than throwing.
        return subBranchInfoRepository.findBySubBrCode(subBrCode).orElse(null);
    }

    @Override
    public void createSubBranch(RequestSubBranchInfoDTO dto) {
        if (dto == null) {
            throw new CustomNullPointerException("DTO is null");
        }
        // Validation runs before the duplicate lookup.
        requestDTOValidator.validate(dto);

        // The code is checked and saved exactly as sent, with no trimming or case change.
        SubBranchInfo subBranch = subBranchInfoRepository.findBySubBrCode(dto.subBrCode()).orElse(null);
        if (subBranch == null) {
            SubBranchInfo obj = SubBranchInfo.builder()
                    .subBrCode(dto.subBrCode())
                    .subBrName(dto.subBrName())
                    .build();
            subBranchInfoRepository.save(obj);
        } else {
            throw new CustomNullPointerException("Already Sub-Branch-code exited");
        }
    }

    @Override
    public void updateSubBranch(Long id, RequestSubBranchInfoDTO dto) {
        if (id == null || dto == null) {
            throw new CustomNullPointerException("DTO is null");
        }

        SubBranchInfo subBranchInfo = subBranchInfoRepository.findById(id).orElse(null);
        // This lookup runs before the id is checked, so it happens even when the id turns out to
        // be invalid.
        SubBranchInfo subBranch = subBranchInfoRepository.findBySubBrCode(dto.subBrCode()).orElse(null);
        if (subBranchInfo != null) {
            // Example: the current code is "SB1" and the request sends an unused "SB2", so the
            // code becomes "SB2". A code already held by another record leaves the code unchanged,
            // and no error is raised.
            if (subBranch == null && dto.subBrCode() != null && !dto.subBrCode().isBlank()) {
                if (!subBranchInfo.getSubBrCode().equals(dto.subBrCode())) {
                    subBranchInfo.setSubBrCode(dto.subBrCode());
                }
            }
            // A null or blank name keeps the stored name; otherwise the name is saved as sent.
            subBranchInfo.setSubBrName(
                    dto.subBrName() == null || dto.subBrName().isBlank()
                            ? subBranchInfo.getSubBrName()
                            : dto.subBrName()
            );
            // Saved even when neither field changed.
            subBranchInfoRepository.save(subBranchInfo);
        } else {
            throw new CustomNullPointerException("Id is not valid");
        }
    }

    @Override
    public void statusUpdateSubBranch(Long id) {
        if (id == null) {
            throw new CustomNullPointerException("Id is null");
        }
        SubBranchInfo subBranchInfo = subBranchInfoRepository.findById(id).orElse(null);
        if (subBranchInfo != null) {
            // Flips the flag, so two calls restore the original state.
            subBranchInfo.setActive(!subBranchInfo.isActive());
            subBranchInfoRepository.save(subBranchInfo);
        } else {
            throw new CustomNullPointerException("Id is not valid");
        }
    }

    @Override
    public Set<ResponseSubBranchInfoDTO> getAllSubBranchInfo() {
        // Returns every sub-branch, active or not, in no defined order.
        return subBranchInfoRepository.findAll().stream().map(responseSubBranchInfoMapper).collect(Collectors.toSet());
    }
}
