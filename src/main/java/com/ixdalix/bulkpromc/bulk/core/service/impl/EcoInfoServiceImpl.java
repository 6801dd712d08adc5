/*
 * Manages economic-info master records: code lookups, validated creation, partial updates and an
 * active-flag toggle. Writes fetch the entity by id or by normalised code, change it, and save it
 * through the repository. Each failure, a duplicate code included, becomes
 * CustomNullPointerException. Codes are trimmed and upper-cased on create and update, but names
 * are kept as sent.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestEcoInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseEcoInfoDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseEcoInfoMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.EcoInfoService;
import com.ixdalix.bulkpromc.bulk.data.model.master.EcoInfo;
import com.ixdalix.bulkpromc.bulk.data.repository.master.EcoInfoRepository;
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
public class EcoInfoServiceImpl implements EcoInfoService {
    private final EcoInfoRepository ecoInfoRepository;
    private final ResponseEcoInfoMapper responseEcoInfoMapper;
    private final RequestDTOValidator<RequestEcoInfoDTO> dtoRequestDTOValidator;

    @Override
    public Set<String> getAllEcoInfoCode() {
        return ecoInfoRepository.findAll().stream()
                .filter(ecoInfo -> !ecoInfo.isActive())
                .map(EcoInfo::getEcoCode).collect(Collectors.toSet());
    }

    @Override
    public EcoInfo getEcoInfoByEcoCode(String ecoCode) {
        if (ecoCode == null) throw new CustomNullPointerException("EcoInfo-Code is null");
        return ecoInfoRepository.findByEcoCode(ecoCode).orElse(null);
    }

    @Override
    public void createEcoInfo(RequestEcoInfoDTO dto) {
        if (dto == null) throw new CustomNullPointerException("DTO is null");

        // Runs before the trim() calls below read the DTO fields.
        dtoRequestDTOValidator.validate(dto);

        EcoInfo ecoInfo = ecoInfoRepository.findByEcoCode(dto.ecoCode().trim().toUpperCase()).orElse(null);

        if (ecoInfo == null) {
            // Only the code is normalised: " ab1 " is stored as AB1, while the name keeps its
            // spacing and case.
            EcoInfo obj = EcoInfo.builder()
                    .ecoCode(dto.ecoCode().trim().toUpperCase())
                    .ecoName(dto.ecoName())
                    .build();
            ecoInfoRepository.save(obj);
        } else {
            throw new CustomNullPointerException("Already EcoInfo-code exited");
        }
    }

    @Override
    public void updateEcoInfo(Long id, RequestEcoInfoDTO dto) {
        if (id != null && dto != null) {
            EcoInfo ecoInfo = ecoInfoRepository.findById(id).orElse(null);
            EcoInfo ecoInfoByCode = ecoInfoRepository.findByEcoCode(dto.ecoCode() == null ? null : dto.ecoCode().trim().toUpperCase()).orElse(null);
            if (ecoInfo != null) {
                if (ecoInfoByCode == null && dto.ecoCode() != null && !dto.ecoCode().isBlank() && !ecoInfo.getEcoCode().equals(dto.ecoCode())) {
                    ecoInfo.setEcoCode(dto.ecoCode().trim().toUpperCase());
                }
                ecoInfo.setEcoName(dto.ecoName() != null && !dto.ecoName().isBlank() ? dto.ecoName() : ecoInfo.getEcoName());
                ecoInfoRepository.save(ecoInfo);
            } else {
                throw new CustomNullPointerException("Id is not valid");
            }
        } else {
            throw new CustomNullPointerException("Id or DTO is null");
        }
    }

    @Override
    public void statusUpdateEcoInfo(Long id) {
        if (id == null) throw new CustomNullPointerException("Id is null");
        EcoInfo ecoInfo = ecoInfoRepository.findById(id).orElse(null);
        if (ecoInfo != null) {
            ecoInfo.setActive(!ecoInfo.isActive());
            ecoInfoRepository.save(ecoInfo);
        } else {
            throw new CustomNullPointerException("Id is not valid");
        }
    }

    @Override
    public Set<ResponseEcoInfoDTO> getAllEcoInfo() {
        return ecoInfoRepository.findAll().stream().map(responseEcoInfoMapper).collect(Collectors.toSet());
    }

}
