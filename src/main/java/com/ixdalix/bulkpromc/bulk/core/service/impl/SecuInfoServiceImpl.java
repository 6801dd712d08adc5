package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestSecuInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseSecuInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseSecuInfoMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.SecuInfoService;
import com.ixdalix.bulkpromc.bulk.data.model.master.SecuInfo;
import com.ixdalix.bulkpromc.bulk.data.repository.master.SecuInfoRepository;
import com.ixdalix.bulkpromc.bulk.exception.handler.CustomNullPointerException;
import com.ixdalix.bulkpromc.bulk.exception.validators.RequestDTOValidator;

import java.util.Set;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * This class is implementation for secu-info-service.
 * <p>
 * This class changing active status of secu-info data,
 * This class finding all secu-info data,
 * This class update secu-info data,
 * This class creating secu-info data,
 * This class finding secu-info data using secu-code,
 * This class finding all inactive data from db.
 */

@Service
@RequiredArgsConstructor
@Slf4j
public class SecuInfoServiceImpl implements SecuInfoService {

    private final SecuInfoRepository secuInfoRepository;
    private final ResponseSecuInfoMapper responseSecuInfoMapper;
    private final RequestDTOValidator<RequestSecuInfoDTO> dtoRequestDTOValidator;


    @Override
    public Set<String> getAllSecuInfoCode() {
        // Only inactive records contribute their codes, collected into an unordered Set.
        return secuInfoRepository.findAll().stream().filter(secuInfo -> !secuInfo.isActive())
                .map(SecuInfo::getSecuCode).collect(Collectors.toSet());
    }

    @Override
    public SecuInfo getSecuInfoBySecuCode(String secuCode) {
        // A null code throws. An unknown code returns null rather than throwing.
        if (secuCode == null) {
            throw new CustomNullPointerException("SecuInfo-Code is null");
        }
        return secuInfoRepository.findBySecuCode(secuCode).orElse(null);
    }

    @Override
    public void createSecuInfo(RequestSecuInfoDTO dto) {
        if (dto == null) {
            throw new CustomNullPointerException("DTO is null");
        }
        dtoRequestDTOValidator.validate(dto);

        // The duplicate check uses the same trimmed, upper-cased code that is saved. The name is
        // saved as sent.
        SecuInfo secuInfo = secuInfoRepository.findBySecuCode(dto.secuCode().trim().toUpperCase()).orElse(null);
        if (secuInfo == null) {
            SecuInfo obj = SecuInfo.builder()
                    .secuCode(dto.secuCode().trim().toUpperCase())
                    .secuName(dto.secuName())
                    .build();
            secuInfoRepository.save(obj);
        } else {
            throw new CustomNullPointerException("Already SecuInfo-code exited");
        }
    }

    @Override
    public void updateSecuInfo(Long id, RequestSecuInfoDTO dto) {
        if (id == null || dto == null) {
            throw new CustomNullPointerException("Id or DTO is null");
        }
        SecuInfo secuInfo = secuInfoRepository.findById(id).orElse(null);
        SecuInfo secuInfoByCode = secuInfoRepository.findBySecuCode(dto.secuCode() == null ? null : dto.secuCode().trim().toUpperCase()).orElse(null);
        if (secuInfo != null) {
            // The code changes only when no record holds the trimmed, upper-cased code, it is
            // non-blank and it differs from the current one. It is then stored in that form.
            // Otherwise the code stays and only the name is applied.
            if (secuInfoByCode == null && dto.secuCode() != null && !dto.secuCode().isBlank()) {
                if (!secuInfo.getSecuCode().equals(dto.secuCode())) {
                    secuInfo.setSecuCode(dto.secuCode().trim().toUpperCase());
                }
            }
            // A null or blank name keeps the stored one.
            secuInfo.setSecuName(
                    dto.secuName() == null || dto.secuName().isBlank()
                            ? secuInfo.getSecuName()
                            : dto.secuName()
            );
            secuInfoRepository.save(secuInfo);
        } else {
            throw new CustomNullPointerException("Id is not valid");
        }
    }

    @Override
    public void statusUpdateSecuInfo(Long id) {
        if (id == null) {
            throw new CustomNullPointerException("Id is null");
        }
        SecuInfo secuInfo = secuInfoRepository.findById(id).orElse(null);
        if (secuInfo != null) {
            // Each call flips the flag, so two calls restore the first state.
            secuInfo.setActive(!secuInfo.isActive());
            secuInfoRepository.save(secuInfo);
        } else {
            throw new CustomNullPointerException("Id is not valid");
        }
    }

    @Override
    public Set<ResponseSecuInfoDTO> getAllSecuInfo() {
        // The result is a Set, so no order is kept.
        return secuInfoRepository.findAll().stream()
                .map(responseSecuInfoMapper)
                .collect(Collectors.toSet());
    }
}
