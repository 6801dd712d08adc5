/*
 * Manages address districts through the repository. It lists names or mapped DTOs, looks a
 * district up by name, creates and renames districts, and flips the active flag. Names are stored
 * trimmed and upper-cased. Create and update run the injected validator before any lookup. Every
 * rejected call, including duplicates and unknown ids, throws CustomNullPointerException.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestAddressDistrictDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseAddressDistrictDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseAddressDistrictMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.AddressDistrictService;
import com.ixdalix.bulkpromc.bulk.data.model.master.AddressDistrict;
import com.ixdalix.bulkpromc.bulk.data.repository.master.AddressDistrictRepository;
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
public class AddressDistrictServiceImpl implements AddressDistrictService {

    private final AddressDistrictRepository addressDistrictRepository;
    private final ResponseAddressDistrictMapper responseAddressDistrictMapper;
    private final RequestDTOValidator<RequestAddressDistrictDTO> districtDTORequestDTOValidator;

    @Override
    public Set<String> getAllAddressDistrictName() {
        // Keeps only districts whose active flag is false and gathers their names into a Set, so
        // repeated names collapse and no order is kept.
        return addressDistrictRepository.findAll()
                .stream()
                .filter(a -> !a.isActive())
                .map(AddressDistrict::getName)
                .collect(Collectors.toSet());
    }

    @Override
    public ResponseAddressDistrictDTO getAddressDistrictByName(String name) {
        if (name == null) {
            throw new CustomNullPointerException("District-Name is null.");
        }
        // The name goes to the repository exactly as given, while create trims and upper-cases it;
        // an empty result becomes null, and the mapper returns null for that.
        return responseAddressDistrictMapper.apply(addressDistrictRepository.findByName(name).orElse(null));
    }

    @Override
    public void statusUpdateAddressDistrict(Long id) {
        if (id == null) {
            throw new CustomNullPointerException("Address-District-Id is null.");
        }
        AddressDistrict addressDistrict = addressDistrictRepository.findById(id).orElse(null);
        if (addressDistrict == null) {
            throw new CustomNullPointerException("Address-District-Id is not valid.");
        } else {
            // This flips the flag rather than setting it, so two calls restore the original state.
            addressDistrict.setActive(!addressDistrict.isActive());
            addressDistrictRepository.save(addressDistrict);
        }
    }

    @Override
    public void createAddressDistrict(RequestAddressDistrictDTO dto) {
        if (dto == null)
            throw new CustomNullPointerException("DTO is null");
        districtDTORequestDTOValidator.validate(dto);
        // The duplicate check uses the same normalized form that is saved, so " north " and
        // "NORTH" count as one district.
        AddressDistrict addressDistrict = addressDistrictRepository.findByName(dto.name().trim().toUpperCase()).orElse(null);
        if (addressDistrict == null) {
            // The builder sets only the name; every other field keeps the entity builder's
            // defaults.
            AddressDistrict obj = AddressDistrict.builder()
                    .name(dto.name().trim().toUpperCase())
                    .build();
            addressDistrictRepository.save(obj);
        } else {
            throw new CustomNullPointerException("Already Address-District-code exited");
        }
    }

    @Override
    public void updateAddressDistrict(Long id, RequestAddressDistrictDTO dto) {
        if (id == null || dto == null)
            throw new CustomNullPointerException("DTO is null");
        districtDTORequestDTOValidator.validate(dto);
        AddressDistrict addressDistrict = addressDistrictRepository.findById(id).orElse(null);
        AddressDistrict district = addressDistrictRepository.findByName(dto.name().trim().toUpperCase()).orElse(null);
        // One exception covers each reject case: an unknown id, a normalized name already held by
        // any district (this one included), a null or blank name, or a raw name equal to the
        // current one. For example, renaming NORTH to "south" succeeds only if no SOUTH row
        // exists.
        if (addressDistrict == null || district != null || dto.name() == null || dto.name().isBlank() || addressDistrict.getName().equals(dto.name())) {
            throw new CustomNullPointerException("Address-District-Name does not exit.");
        } else {
            addressDistrict.setName(dto.name().trim().toUpperCase());
            addressDistrictRepository.save(addressDistrict);
        }
    }

    @Override
    public Set<ResponseAddressDistrictDTO> getAllAddressDistrict() {
        // Maps every district, active or not, into a Set, so duplicates and ordering depend on the
        // DTO's equality and hashing.
        return addressDistrictRepository
                .findAll()
                .stream()
                .map(responseAddressDistrictMapper)
                .collect(Collectors.toSet());
    }
}
