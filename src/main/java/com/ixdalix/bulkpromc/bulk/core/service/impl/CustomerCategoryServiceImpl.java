/*
 * Manages customer category master records through the repository: lookups, creation, partial
 * updates and an active-flag toggle. Each write loads the entity by id or by code, changes it in
 * memory and saves it back. Every rejected input, a duplicate code included, surfaces as
 * CustomNullPointerException. Codes are trimmed and upper-cased before create and update look them
 * up or store them. Reads go through the response mapper, either for one entity or for the whole
 * table.
 */
package com.ixdalix.bulkpromc.bulk.core.service.impl;

import com.ixdalix.bulkpromc.bulk.core.dto.request.RequestCustomerCategoryDTO;
import com.ixdalix.bulkpromc.bulk.core.dto.response.ResponseCustomerCategoryDTO;
import com.ixdalix.bulkpromc.bulk.core.mapper.response.ResponseCustomerCategoryMapper;
import com.ixdalix.bulkpromc.bulk.core.service.interfaces.CustomerCategoryService;
import com.ixdalix.bulkpromc.bulk.data.model.master.CustomerCategory;
import com.ixdalix.bulkpromc.bulk.data.repository.master.CustomerCategoryRepository;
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
public class CustomerCategoryServiceImpl implements CustomerCategoryService {
    private final CustomerCategoryRepository customerCategoryRepository;
    private final ResponseCustomerCategoryMapper responseCustomerCategoryMapper;
    /**
     * Checks a request DTO before create reads its fields; the update path never calls it.
     */
    private final RequestDTOValidator<RequestCustomerCategoryDTO> categoryDTORequestDTOValidator;

    /**
     * Collects codes only from categories whose active flag is false. The Set drops repeated codes
     * and keeps no order.
     */
    @Override
    public Set<String> getAllCustomerCategoryCode() {
        return customerCategoryRepository.findAll().stream()
                .filter(c -> !c.isActive())
                .map(CustomerCategory::getCatgCode)
                .collect(Collectors.toSet());
    }

    /**
     * Looks the code up exactly as passed, without trim or upper-casing. An unknown code hands
     * null to the mapper.
     */
    @Override
    public ResponseCustomerCategoryDTO getCustomerCategoryByCatgCode(String catgCode) {
        if (catgCode == null) throw new CustomNullPointerException("Category-Code is null");
        return responseCustomerCategoryMapper.apply(customerCategoryRepository.findByCatgCode(catgCode).orElse(null));
    }

    /**
     * Flips the active flag, so two calls restore the first state. An unknown id throws rather
     * than doing nothing.
     */
    @Override
    public void statusUpdateCustomerCategory(Long id) {
        if (id == null) throw new CustomNullPointerException("Customer-Category-Id is null.");
        CustomerCategory customerCategory = customerCategoryRepository.findById(id).orElse(null);
        if (customerCategory != null) {
            customerCategory.setActive(!customerCategory.isActive());
            customerCategoryRepository.save(customerCategory);
        } else {
            throw new CustomNullPointerException("Customer-Category-Id is not valid.");
        }
    }

    @Override
    public void createCustomerCategory(RequestCustomerCategoryDTO dto) {
        if (dto == null) throw new CustomNullPointerException("DTO is null");

        // Validation runs before any trim() call on the DTO fields below.
        categoryDTORequestDTOValidator.validate(dto);

        // The duplicate check uses the normalised code, so " vip " collides with an existing VIP.
        CustomerCategory customerCategory = customerCategoryRepository.findByCatgCode(dto.catgCode().trim().toUpperCase()).orElse(null);

        if (customerCategory == null) {
            CustomerCategory obj = CustomerCategory.builder()
                    .catgCode(dto.catgCode().trim().toUpperCase())
                    .catgDesc(dto.catgDesc().trim())
                    .build();
            customerCategoryRepository.save(obj);
        } else {
            throw new CustomNullPointerException("Already Customer-Category-code exited");
        }

    }

    /**
     * Changes the code only if the normalised code is held by no row, is non-blank, and differs
     * from the stored code as sent. For example, a stored VIP given "gold" with no GOLD row
     * becomes GOLD, while "vip" finds VIP itself and stays unchanged. A code taken by another row
     * is skipped without an error. A null or blank description keeps the old one; otherwise the
     * description is stored untrimmed. A null id or DTO reaches the outer else.
     */
    @Override
    public void updateCustomerCategory(Long id, RequestCustomerCategoryDTO dto) {
        if (id != null && dto != null) {
            CustomerCategory customerCategory = customerCategoryRepository.findById(id).orElse(null);
            CustomerCategory category = customerCategoryRepository.findByCatgCode(dto.catgCode() == null ? null : dto.catgCode().trim().toUpperCase()).orElse(null);
            if (customerCategory != null) {
                if (category == null && dto.catgCode() != null && !dto.catgCode().isBlank() && !customerCategory.getCatgCode().equals(dto.catgCode())) {
                    customerCategory.setCatgCode(dto.catgCode().trim().toUpperCase());
                }
                customerCategory.setCatgDesc(dto.catgDesc() != null && !dto.catgDesc().isBlank() ? dto.catgDesc() : customerCategory.getCatgDesc());
                customerCategoryRepository.save(customerCategory);
            } else {
                throw new CustomNullPointerException("Customer-Category-code does not exit.");
            }
        } else {
            throw new CustomNullPointerException("DTO is null");
        }
    }

    /**
     * Maps every row, active or not, into a Set of response DTOs.
     */
    @Override
    public Set<ResponseCustomerCategoryDTO> getAllCustomerCategory() {
        return customerCategoryRepository.findAll().stream().map(responseCustomerCategoryMapper).collect(Collectors.toSet());
    }
}
