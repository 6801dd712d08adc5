/*
 * Offers admin-only REST endpoints to create, change the status of, update and list profession
 * records under ProfessionUrlSupplier's base path, all through ProfessionService. The write
 * handlers log their input, call the service and reply 200 with fixed text, while the list handler
 * returns the service result as the body. The controller holds nothing except the injected
 * service, so requests share no state here.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestProfessionDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.ProfessionService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.ProfessionUrlSupplier;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RequestMapping(ProfessionUrlSupplier.URL_PROFESSION)
@RestController
@RequiredArgsConstructor
public class ProfessionController {

    /**
     * Final and set by the Lombok-generated constructor, so it is present before any request
     * arrives.
     */
    private final ProfessionService professionService;

    /**
     * Only callers holding the IT_ADMIN or ADMIN authority reach any handler below.
     */
    @PostMapping(ProfessionUrlSupplier.URL_PROFESSION_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> createProfession(@RequestBody RequestProfessionDTO dto) {
        log.info("ProfessionController::createProfession: {}", dto);
        // The DTO is passed on unchanged; the reply text is sent only if this call returns
        // normally.
        professionService.createProfession(dto);
        return new ResponseEntity<>("Created Profession.", HttpStatus.OK);
    }

    @PutMapping(ProfessionUrlSupplier.URL_PROFESSION_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeProfession(@PathVariable("id") Long id) {
        log.info("ProfessionController::changeProfession: {}", id);
        // No body is taken, so the service decides the resulting status from the id alone; a
        // non-numeric id fails conversion before this method is entered.
        professionService.statusUpdateProfession(id);
        return new ResponseEntity<>("Change Profession change of " + id, HttpStatus.OK);
    }

    @PutMapping(ProfessionUrlSupplier.URL_PROFESSION_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateProfession(@PathVariable("id") Long id, @RequestBody RequestProfessionDTO dto) {
        log.info("ProfessionController::updateProfession::id:{}, DTO:{}", id, dto);
        // The path id and the body DTO go to the service together in one call.
        professionService.updateProfession(id, dto);
        return new ResponseEntity<>("Update Profession of " + id, HttpStatus.OK);
    }

    @GetMapping(ProfessionUrlSupplier.URL_PROFESSION_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllProfession() {
        // The service result is returned with 200 and no transformation.
        return new ResponseEntity<>(professionService.getAllProfession(), HttpStatus.OK);
    }

}
