/*
 * Manages marital status master records through the repository. Each write method first rejects a
 * null argument with CustomNullPointerException, then loads the record by id or by code, changes
 * it and saves it back. Create and update look codes up in the trimmed, upper-cased form that is
 * stored, so a duplicate is found whatever case the caller sends. statusUpdateMaritalStatus flips
 * the active flag, and getAllMaritalStatusStat lists the codes whose flag is false. Reads turn
 * entities into response DTOs through the injected mapper.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestMaritalStatusDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseMaritalStatusDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseMaritalStatusMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.MaritalStatusService;
import com.ixdalix.bulkpromc.bulk.data.model.master.MaritalStatus;
import com.ixdalix.bulkpromc.bulk.data.repository.master.MaritalStatusRepository;
import com.ixdalix.bulkpromc.bulk.exception.handler.CustomNullPointerException;
import com.ixdalix.bulkpromc.bulk.exception.validators.RequestDTOValidator;

import java.util.Set;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * This class is implementation for MaritalStatusService.
 * <p>
 * This class finding inactive marital_status data from db.
 * This class finding marital_status data sing marital_status.
 * This class changing the active status of marital_status data,
 * This class creating marital_status data,
 * This class update marital_status data,
 * This class finding all marital_status data,
 */
@Service
@RequiredArgsConstructor
@Slf4j
public class MaritalStatusServiceImpl implements MaritalStatusService {
    /**
     * Source of every load and save; apart from the three injected collaborators, the service
     * holds no fields.
     */
    private final MaritalStatusRepository maritalStatusRepository;
    private final ResponseMaritalStatusMapper responseMaritalStatusMapper;
    /**
     * Checks a create request before any trimming; updateMaritalStatus does not call it.
     */
    private final RequestDTOValidator<RequestMaritalStatusDTO> maritalStatusDTORequestDTOValidator;

    @Override
    public Set<String> getAllMaritalStatusStat() {
        // Loads every record and keeps only those whose active flag is false, so a record shows up
        // here only while it is toggled off; equal codes collapse in the Set.
        return maritalStatusRepository.findAll().stream().filter(f -> !f.isActive()).map(MaritalStatus::getMaritStat)
                .collect(Collectors.toSet());
    }

    @Override
    public ResponseMaritalStatusDTO getMaritalStatusByMaritStat(String maritStat) {
        // The code goes to the repository as sent, without the trimming and upper-casing that
        // create applies. When no record matches, the mapper receives null, so what a miss returns
        // depends on the mapper.
        if (maritStat == null)
            throw new CustomNullPointerException("Marital-Status is null");
        else
            return responseMaritalStatusMapper
                    .apply(maritalStatusRepository.findByMaritStat(maritStat).orElse(null));
    }

    @Override
    public void statusUpdateMaritalStatus(Long id) {
        if (id == null) {
            throw new CustomNullPointerException("Marital-Status-Id is null.");
        }
        // An unknown id falls through to the else branch, which throws instead of returning
        // quietly.
        MaritalStatus maritalStatus = maritalStatusRepository.findById(id).orElse(null);
        if (maritalStatus != null) {
            // Toggles rather than sets, so two calls restore the original state: true becomes
            // false, then true again.
            maritalStatus.setActive(!maritalStatus.isActive());
            maritalStatusRepository.save(maritalStatus);
        } else {
            throw new CustomNullPointerException("Marital-Status-Id is not valid.");
        }
    }

    @Override
    public void createMaritalStatus(RequestMaritalStatusDTO dto) {
        if (dto == null)
            throw new CustomNullPointerException("DTO is null");

        // Validation runs before trim() is called on the code and the description below.
        maritalStatusDTORequestDTOValidator.validate(dto);

        // The duplicate check uses the normalised form that is saved, so sending " single " while
        // "SINGLE" exists throws.
        MaritalStatus maritalStatus = maritalStatusRepository.findByMaritStat(dto.maritStat().trim().toUpperCase()).orElse(null);
        if (maritalStatus == null) {
            // The builder sets no active flag here, so the initial state comes from the entity's
            // defaults.
            MaritalStatus obj = MaritalStatus.builder()
                    .maritStat(dto.maritStat().trim().toUpperCase())
                    .maritDesc(dto.maritDesc().trim().toUpperCase())
                    .build();
            maritalStatusRepository.save(obj);
        } else {
            throw new CustomNullPointerException("Already Marital-Status-code exited");
        }
    }

    @Override
    public void updateMaritalStatus(Long id, RequestMaritalStatusDTO dto) {
        if (id == null || dto == null)
            throw new CustomNullPointerException("DTO is null");

        MaritalStatus maritalStatus = maritalStatusRepository.findById(id).orElse(null);
        // This lookup uses the trimmed, upper-cased code. The code changes only when no record
        // holds that value, it is non-blank and it differs from the current one. Otherwise the code
        // stays and only the description is applied. A new code is stored in that form.
        MaritalStatus maritalStatusByCode = maritalStatusRepository.findByMaritStat(dto.maritStat() == null ? null : dto.maritStat().trim().toUpperCase()).orElse(null);
        if (maritalStatus != null) {
            // Nested ifs: the code changes only when every condition holds, while the description
            // step below runs in every case.
            if (maritalStatusByCode == null && dto.maritStat() != null)
                if (!dto.maritStat().isBlank())
                    if (!maritalStatus.getMaritStat().equals(dto.maritStat())) {
                        maritalStatus.setMaritStat(dto.maritStat().trim().toUpperCase());
                    }
            // A null or blank description keeps the stored one; otherwise the value is saved as
            // sent, not trimmed or upper-cased as it is in create.
            maritalStatus.setMaritDesc(
                    dto.maritDesc() == null || dto.maritDesc().isBlank()
                            ? maritalStatus.getMaritDesc()
                            : dto.maritDesc()
            );
            // Saved even when neither field changed.
            maritalStatusRepository.save(maritalStatus);
        } else {
            throw new CustomNullPointerException("Marital-Status-code does not exit.");
        }
    }

    @Override
    public Set<ResponseMaritalStatusDTO> getAllMaritalStatus() {
        // Returns every record, active or not, as a Set with no defined order.
        return maritalStatusRepository.findAll().stream()
                .map(responseMaritalStatusMapper)
                .collect(Collectors.toSet());
    }
}
