/*
 * Manages branch records. It lists the codes of inactive branches, fetches an entity by code,
 * creates branches under a trimmed upper-cased code, partly updates code and name, flips the
 * active flag, and lists every branch as a DTO. Null arguments, unknown ids and duplicate codes on
 * create all raise CustomNullPointerException, which callers see as the one failure type.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseBranchInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseBranchInfoMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.BranchInfoService;
import com.ixdalix.bulkpromc.bulk.data.model.master.BranchInfo;
import com.ixdalix.bulkpromc.bulk.data.repository.master.BranchInfoRepository;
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
public class BranchInfoServiceImpl implements BranchInfoService {

    private final BranchInfoRepository branchInformationRepository;
    private final ResponseBranchInfoMapper responseBranchInfoMapper;
    private final RequestDTOValidator<RequestBranchInfoDTO> dtoRequestDTOValidator;

    @Override
    public Set<String> getAllBranchCode() {
        // Filters to branches whose active flag is false and collects their codes into a Set,
        // dropping duplicates and order.
        return branchInformationRepository.findAll()
                .stream()
                .filter(branchInfo -> !branchInfo.isActive())
                .map(BranchInfo::getBranchCode)
                .collect(Collectors.toSet());
    }

    @Override
    public BranchInfo getBranchInfoByBrCode(String brCode) {
        if (brCode == null) throw new CustomNullPointerException("Branch-Code is null");
        // The code is matched as passed, without trimming or upper-casing, and the raw entity is
        // returned; an absent branch yields null.
        return branchInformationRepository.findByBranchCode(brCode).orElse(null);
    }

    @Override
    public void createBranch(RequestBranchInfoDTO dto) {
        if (dto == null)
            throw new CustomNullPointerException("DTO is null");
        dtoRequestDTOValidator.validate(dto);
        // The lookup uses the normalized code that create also stores, so " br01 " and "BR01" are
        // treated as the same branch.
        BranchInfo branch = branchInformationRepository.findByBranchCode(dto.branchCode().trim().toUpperCase()).orElse(null);
        if (branch == null) {
            // Only the code and the untouched name are set; other fields take the builder's
            // defaults.
            BranchInfo obj = BranchInfo.builder()
                    .branchCode(dto.branchCode().trim().toUpperCase())
                    .branchName(dto.branchName())
                    .build();
            branchInformationRepository.save(obj);
        } else {
            throw new CustomNullPointerException("Already Branch-code exited");
        }
    }

    @Override
    public void updateBranch(Long id, RequestBranchInfoDTO dto) {
        if (id == null || dto == null) {
            throw new CustomNullPointerException("Id or DTO is null");
        }
        // Update skips the validator and treats the DTO as a partial change: absent or blank
        // fields leave the stored values alone.
        BranchInfo branchInfo = branchInformationRepository.findById(id).orElse(null);
        // When the code is null, no normalization happens and null goes to the lookup; the result
        // is used only by the code check below.
        BranchInfo branch = branchInformationRepository.findByBranchCode(dto.branchCode() == null ? null : dto.branchCode().trim().toUpperCase()).orElse(null);
        if (branchInfo == null)
            throw new CustomNullPointerException("Id is not valid");
        // The new code applies only when it is non-blank, differs from the stored code as sent,
        // and no branch holds its normalized form. A taken or unchanged code is skipped without an
        // error, while the name may still change.
        if (branch == null && dto.branchCode() != null && !dto.branchCode().isBlank() && !branchInfo.getBranchCode().equals(dto.branchCode()))
            branchInfo.setBranchCode(dto.branchCode().trim().toUpperCase());
        // Falls back to the stored name for null or blank input; the entity is saved either way.
        branchInfo.setBranchName(dto.branchName() == null || dto.branchName().isBlank() ? branchInfo.getBranchName() : dto.branchName());
        branchInformationRepository.save(branchInfo);
    }

    @Override
    public void statusUpdateBranch(Long id) {
        if (id == null)
            throw new CustomNullPointerException("Id is null");
        BranchInfo branchInfo = branchInformationRepository.findById(id).orElse(null);
        if (branchInfo == null)
            throw new CustomNullPointerException("Id is not valid");
        // Flips the current flag, so the same call twice returns the branch to its first state.
        branchInfo.setActive(!branchInfo.isActive());
        branchInformationRepository.save(branchInfo);
    }

    @Override
    public Set<ResponseBranchInfoDTO> getAllBranchInfo() {
        // Includes every branch regardless of the active flag, mapped to DTOs in an unordered Set.
        return branchInformationRepository.findAll()
                .stream()
                .map(responseBranchInfoMapper)
                .collect(Collectors.toSet());
    }

}
