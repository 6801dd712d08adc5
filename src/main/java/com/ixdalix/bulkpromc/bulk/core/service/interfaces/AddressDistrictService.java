/*
 * Declares the operations on address district records: reads by name return sets of names or
 * response DTOs, while create, update and status calls return nothing.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestAddressDistrictDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseAddressDistrictDTO;

import java.util.Set;

public interface AddressDistrictService {

    /**
     * Returned as a Set, so a repeated name appears only once.
     */
    Set<String> getAllAddressDistrictName();

    ResponseAddressDistrictDTO getAddressDistrictByName ( String name );

    void statusUpdateAddressDistrict ( Long id );

    void createAddressDistrict (  RequestAddressDistrictDTO addressDistrictDTO );

    void updateAddressDistrict (  Long id, RequestAddressDistrictDTO addressDistrictDTO );

    Set<ResponseAddressDistrictDTO> getAllAddressDistrict();
}
