/*
 * Spring Data JPA repository for Product entities with Long ids, offering three lookups by product
 * code that differ only in how a missing row is reported.
 */
package com.ixdalix.bulkpromc.bulk.data.repository.master;

import com.ixdalix.bulkpromc.bulk.data.model.master.Product;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface ProductRepository extends JpaRepository<Product, Long> {

    /**
     * Runs the same JPQL as getProductByProductCode and returns the whole Product, or null when no
     * code matches.
     */
    @Query("select p from Product p where p.productCode = ?1")
    Product getProductCodeByProductType(String productCode);

    /**
     * Returns null rather than an Optional when nothing matches.
     */
    @Query("select p from Product p where p.productCode = ?1")
    Product getProductByProductCode(String productCode);

    /**
     * Optional-returning form of the same product-code lookup.
     */
    Optional<Product> findByProductCode(String productCode);

}
