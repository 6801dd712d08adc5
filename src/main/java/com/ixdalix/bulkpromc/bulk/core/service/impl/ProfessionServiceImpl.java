/*
 * Manages profession master records keyed by a name that create and update store trimmed and
 * upper-cased and look up in that same form. getProfessionByName also normalises its argument, so
 * a lookup matches whatever the case or surrounding spaces. Update can only rename: it validates
 * the DTO, then either saves a new, distinct name or throws. statusUpdateProfession flips the
 * active flag, and getAllProfessionName lists the names whose flag is false.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestProfessionDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseProfessionDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseProfessionMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.ProfessionService;
import com.ixdalix.bulkpromc.bulk.data.model.master.Profession;
import com.ixdalix.bulkpromc.bulk.data.repository.master.ProfessionRepository;
import com.ixdalix.bulkpromc.bulk.exception.handler.CustomNullPointerException;
import com.ixdalix.bulkpromc.bulk.exception.validators.RequestDTOValidator;

import java.util.Set;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

/**
 * This class is implementation for ProfessionService.
 * <p>
 * This class finding inactive profession data from db.
 * This class finding profession data by profession name.
 * This class changing the active status of profession data,
 * This class creating profession data,
 * This class update profession data,
 * This class finding all profession data,
 */
@Service
@RequiredArgsConstructor
@Slf4j
public class ProfessionServiceImpl implements ProfessionService {
    private final ProfessionRepository professionRepository;
    private final ResponseProfessionMapper responseProfessionMapper;
    private final RequestDTOValidator<RequestProfessionDTO> professionDTORequestDTOValidator;

    @Override
    public Set<String> getAllProfessionName() {
        // Returns inactive names only, collected into a Set.
        return professionRepository.findAll().stream()
                .filter(p -> !p.isActive()).map(Profession::getName)
                .collect(Collectors.toSet());
    }

    @Override
    public ResponseProfessionDTO getProfessionByName(String name) {
        // A blank name is rejected the same as null. " nurse " becomes "NURSE" before the lookup,
        // and a miss reaches the mapper as null.
        if (name == null || name.isBlank())
            throw new CustomNullPointerException("Name is null.");
        else
            return responseProfessionMapper.apply(professionRepository
                    .findByName(name.trim().toUpperCase()).orElse(null));
    }

    @Override
    public void statusUpdateProfession(Long id) {
        if (id == null) {
            throw new CustomNullPointerException("Profession-Id is null.");
        }
        Profession profession = professionRepository.findById(id).orElse(null);
        if (profession != null) {
            // Toggles rather than sets, so calling twice restores the original state.
            profession.setActive(!profession.isActive());
            professionRepository.save(profession);
        } else {
            throw new CustomNullPointerException("Profession-Id is not valid.");
        }
    }

    @Override
    public void createProfession(RequestProfessionDTO dto) {
        if (dto == null)
            throw new CustomNullPointerException("DTO is null");

        // Validation runs before trim() is called on the name.
        professionDTORequestDTOValidator.validate(dto);

        // The duplicate check and the saved value use the same normalised form.
        Profession profession = professionRepository.findByName(dto.name().trim().toUpperCase()).orElse(null);
        if (profession == null) {
            Profession obj = Profession.builder()
                    .name(dto.name().trim().toUpperCase())
                    .build();
            professionRepository.save(obj);
        } else {
            throw new CustomNullPointerException("Already Profession-Name exited");
        }
    }

    @Override
    public void updateProfession(Long id, RequestProfessionDTO dto) {
        if (id == null || dto == null)
            throw new CustomNullPointerException("DTO is null");

        // Update validates like create does, so a DTO the validator rejects never reaches the
        // rename logic.
        professionDTORequestDTOValidator.validate(dto);

        Profession profession = professionRepository.findById(id).orElse(null);
        // The lookup uses the normalised name that is saved, so sending "doctor" or "DOCTOR" while
        // any profession holds "DOCTOR" throws.
        Profession professionByName = professionRepository.findByName(dto.name().trim().toUpperCase()).orElse(null);
        // Every condition must hold, or the method throws with the same message. That happens when
        // the id is unknown, when the name is taken, or when it equals the current name. A name
        // this record already holds is found by the lookup too, so sending "nurse" to a record
        // named "NURSE" throws.
        if (profession != null
                && professionByName == null && dto.name() != null && !dto.name().isBlank()
                && !profession.getName().equals(dto.name())) {
            profession.setName(dto.name().trim().toUpperCase());
            // The save happens only after a successful rename.
            professionRepository.save(profession);
        } else {
            throw new CustomNullPointerException("Profession-Name does not exit.");
        }

    }

    @Override
    public Set<ResponseProfessionDTO> getAllProfession() {
        // Returns every profession, active or not, in no defined order.
        return professionRepository.findAll().stream()
                .map(responseProfessionMapper)
                .collect(Collectors.toSet());
    }
}
