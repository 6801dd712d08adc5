/*
 * Declares the operations on customer category records, reading by category code into response
 * DTOs and writing through request DTOs, with update and status calls keyed on the numeric id.
 */
package com.ixdalix.bulkpromc.bulk.core.service.interfaces;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestCustomerCategoryDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseCustomerCategoryDTO;

import java.util.Set;

public interface CustomerCategoryService {

    Set<String> getAllCustomerCategoryCode();

    ResponseCustomerCategoryDTO getCustomerCategoryByCatgCode(String catgCode);

    void statusUpdateCustomerCategory ( Long id );

    void createCustomerCategory(RequestCustomerCategoryDTO customerCategoryDTO);

    void updateCustomerCategory( Long id, RequestCustomerCategoryDTO customerCategoryDTO );

    Set<ResponseCustomerCategoryDTO> getAllCustomerCategory();
}
