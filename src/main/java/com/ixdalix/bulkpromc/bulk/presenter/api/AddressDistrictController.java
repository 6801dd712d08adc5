/*
 * Maps create, status-change, update and list requests for address districts onto
 * AddressDistrictService, with paths built from AddressDistrictUrlSupplier constants. Each handler
 * has its own @PreAuthorize, which admits callers holding the IT_ADMIN or ADMIN authority. The
 * write handlers log their input, delegate, then answer 200 with fixed text; only the list handler
 * returns service data. The two PUT routes append the record id as a final path segment.
 */
package com.ixdalix.bulkpromc.bulk.presenter.api;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestAddressDistrictDTO;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.AddressDistrictService;
import com.ixdalix.bulkpromc.bulk.utils.supplier.AddressDistrictUrlSupplier;

import lombok.AllArgsConstructor;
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
@RestController
@AllArgsConstructor
@RequestMapping(AddressDistrictUrlSupplier.URL_ADDRESS_DISTRICT)
public class AddressDistrictController {
    /**
     * Supplied through the Lombok all-args constructor, which Spring uses for constructor
     * injection.
     */
    private final AddressDistrictService addressDistrictService;
    @PostMapping(AddressDistrictUrlSupplier.URL_ADDRESS_DISTRICT_ADD)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> createAddressDistrict(@RequestBody RequestAddressDistrictDTO dto){
        log.info("AddressDistrictController::createAddressDistrict: {}",dto);
        addressDistrictService.createAddressDistrict(dto);
        return new ResponseEntity<>("Created Address-District.", HttpStatus.OK);
    }
    @PutMapping(AddressDistrictUrlSupplier.URL_ADDRESS_DISTRICT_STATUS + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> changeAddressDistrict(@PathVariable("id") Long id){
        log.info("AddressDistrictController::changeAddressDistrict: {}",id);
        addressDistrictService.statusUpdateAddressDistrict(id);
        return new ResponseEntity<>("Change Address-District change of " + id, HttpStatus.OK);
    }
    @PutMapping(AddressDistrictUrlSupplier.URL_ADDRESS_DISTRICT_UPDATE + "/{id}")
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> updateAddressDistrict(@PathVariable("id") Long id, @RequestBody RequestAddressDistrictDTO dto){
        log.info("AddressDistrictController::updateAddressDistrict::id:{}, DTO:{}",id,dto);
        addressDistrictService.updateAddressDistrict(id,dto);
        return new ResponseEntity<>("Update Address-District of " + id, HttpStatus.OK);
    }
    @GetMapping(AddressDistrictUrlSupplier.URL_ADDRESS_DISTRICT_ALL)
    @PreAuthorize("hasAnyAuthority('IT_ADMIN','ADMIN')")
    public ResponseEntity<?> getAllAddressDistrict(){
        return new ResponseEntity<>(addressDistrictService.getAllAddressDistrict(),HttpStatus.OK);
    }
}
