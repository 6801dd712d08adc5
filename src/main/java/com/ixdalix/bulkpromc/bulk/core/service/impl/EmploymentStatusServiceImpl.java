/*
 * Manages employment status master records: code lookups, validated creation, partial updates and
 * an active-flag toggle. Create and update normalise codes with trim and upper case before the
 * repository looks them up or stores them. Each write loads an entity, mutates it, and saves it.
 * Every rejected input, a duplicate code included, surfaces as CustomNullPointerException. Reads
 * pass through the response mapper, one entity or the full table at a time.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestEmploymentStatusDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseEmploymentStatusDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseEmploymentStatusMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.EmploymentStatusService;
import com.ixdalix.bulkpromc.bulk.data.model.master.EmploymentStatus;
import com.ixdalix.bulkpromc.bulk.data.repository.master.EmploymentStatusRepository;
import com.ixdalix.bulkpromc.bulk.exception.handler.CustomNullPointerException;
import com.ixdalix.bulkpromc.bulk.exception.validators.RequestDTOValidator;

import java.util.Set;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
@Slf4j
public class EmploymentStatusServiceImpl implements EmploymentStatusService {
    private final EmploymentStatusRepository employmentStatusRepository;
    /**
     * Used only by create; update reads the DTO without running it.
     */
    private final RequestDTOValidator<RequestEmploymentStatusDTO> employmentStatusDTORequestDTOValidator;
    private final ResponseEmploymentStatusMapper responseEmploymentStatusMapper;

    @Override
    public Set<String> getAllEmploymentStatusCode() {
        return employmentStatusRepository.findAll().stream()
                .filter(f -> !f.isActive())
                .map(EmploymentStatus::getEmpmentCode)
                .collect(Collectors.toSet());
    }

    @Override
    public ResponseEmploymentStatusDTO getEmploymentStatusByEmpmentCode(String empmentCode) {
        if (empmentCode == null) throw new CustomNullPointerException("Employment-Code is null");
        return responseEmploymentStatusMapper.apply(employmentStatusRepository.findByEmpmentCode(empmentCode).orElse(null));
    }

    @Override
    public void statusUpdateEmploymentStatus(Long id) {
        if (id == null) throw new CustomNullPointerException("Employment-Status-Id is null.");
        EmploymentStatus employmentStatus = employmentStatusRepository.findById(id).orElse(null);
        if (employmentStatus != null) {
            employmentStatus.setActive(!employmentStatus.isActive());
            employmentStatusRepository.save(employmentStatus);
        } else {
            throw new CustomNullPointerException("Employment-Status-Id is not valid.");
        }
    }

    @Override
    public void createEmploymentStatus(RequestEmploymentStatusDTO dto) {
        if (dto == null) throw new CustomNullPointerException("DTO is null");

        // Validation precedes the trim() calls that read the DTO fields.
        employmentStatusDTORequestDTOValidator.validate(dto);

        EmploymentStatus employmentStatus = employmentStatusRepository.findByEmpmentCode(dto.empmentCode().trim().toUpperCase()).orElse(null);

        if (employmentStatus == null) {
            // Create upper-cases the description as well as the code, so " full time " becomes
            // "FULL TIME". Update stores descriptions as sent, so the two paths can leave
            // different casing.
            EmploymentStatus obj = EmploymentStatus.builder()
                    .empmentCode(dto.empmentCode().trim().toUpperCase())
                    .empmentDesc(dto.empmentDesc().trim().toUpperCase())
                    .build();
            employmentStatusRepository.save(obj);
        } else {
            throw new CustomNullPointerException("Already Employment-Status-code exited");
        }

    }

    @Override
    public void updateEmploymentStatus(Long id, RequestEmploymentStatusDTO dto) {
        if (id != null && dto != null) {
            EmploymentStatus employmentStatus = employmentStatusRepository.findById(id).orElse(null);
            EmploymentStatus employmentStatusByCode = employmentStatusRepository.findByEmpmentCode(dto.empmentCode() == null ? null : dto.empmentCode().trim().toUpperCase()).orElse(null);
            if (employmentStatus != null) {
                if (employmentStatusByCode == null && dto.empmentCode() != null && !dto.empmentCode().isBlank() && !employmentStatus.getEmpmentCode().equals(dto.empmentCode())) {
                    employmentStatus.setEmpmentCode(dto.empmentCode().trim().toUpperCase());
                }
                employmentStatus.setEmpmentDesc(dto.empmentDesc() != null && !dto.empmentDesc().isBlank() ? dto.empmentDesc() : employmentStatus.getEmpmentDesc());
                employmentStatusRepository.save(employmentStatus);
            } else {
                throw new CustomNullPointerException("Employment-Status-code does not exit.");
            }
        } else {
            throw new CustomNullPointerException("DTO is null");
        }
    }

    @Override
    public Set<ResponseEmploymentStatusDTO> getAllEmploymentStatus() {
        return employmentStatusRepository.findAll().stream().map(responseEmploymentStatusMapper).collect(Collectors.toSet());
    }
}
