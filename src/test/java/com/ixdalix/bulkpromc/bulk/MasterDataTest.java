/*
 * Tests the master-data API under /api/v1/auth-service/, where every resource offers add,
 * update/{id}, status/{id} and all. Two parameterised tests run the same scenarios across all
 * resources: the add, update and status-toggle lifecycle, and the rule that codes differing only
 * in letter case or surrounding spaces count as one code. The remaining tests pin individual
 * behaviours on branch and product: listing inactive products, refusing duplicates, validation
 * messages, toggling twice, partial updates and the admin-only guard. Every call uses an admin
 * token unless the test is about missing authority.
 */
package com.ixdalix.bulkpromc.bulk;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.within;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.http.HttpMethod;

class MasterDataTest extends ApiTestSupport {
    private static final String API = "/api/v1/auth-service/";

    /** The records of a resource's /all whose field has the value. */
    private List<Map<String, Object>> find(String token, String resource, String field, String value) throws Exception {
        // The whole listing is fetched and then filtered on the client; because value is spliced
        // into a JsonPath filter in single quotes, it must not itself contain a single quote.
        String all = body(call(HttpMethod.GET, API + resource + "/all", token, null).andExpect(status().isOk()));
        // JsonPath returns an empty list when nothing matches; callers use that both to assert
        // absence and, through get(0), to fail when an expected record is missing.
        return JsonPath.read(all, "$[?(@." + field + " == '" + value + "')]");
    }

    /**
     * Each row gives the resource, an add body, the listed code field and its expected stored
     * value, an update body, and the field and value expected after the update; single quotes are
     * swapped for double quotes before sending. The expected values show normalisation: a name of
     * Khulna is stored as KHULNA and code p as P, while descriptive fields keep their case. An
     * empty code in an update leaves the stored code as it was. For sub-branch, the request uses
     * subBrCode while the listing field is subBranchCode.
     */
    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', value = {
        "address-district  | {'name':'Khulna'}                                    | name          | KHULNA | {'name':'Sylhet'}                                        | name          | SYLHET",
        "bill-info         | {'billCode':'B7','billName':'Water'}                 | billCode      | B7     | {'billCode':'','billName':'Gas'}                         | billName      | Gas",
        "branch            | {'branchCode':'301','branchName':'North'}            | branchCode    | 301    | {'branchCode':'','branchName':'North Main'}              | branchName    | North Main",
        "customer-category | {'catgCode':'C7','catgDesc':'Retail'}                | catgCode      | C7     | {'catgCode':'','catgDesc':'Corporate'}                   | catgDesc      | Corporate",
        "department        | {'deptCode':'OPS','deptDescription':'Operations'}    | deptCode      | OPS    | {'deptCode':'','deptDescription':'Back Office'}          | deptDescription | Back Office",
        "eco-info          | {'ecoCode':'E7','ecoName':'Trade'}                   | ecoCode       | E7     | {'ecoCode':'','ecoName':'Services'}                      | ecoName       | Services",
        "employment-status | {'empmentCode':'p','empmentDesc':'part time'}        | empmentCode   | P      | {'empmentCode':'','empmentDesc':'Part-time'}             | empmentDesc   | Part-time",
        "marital-status    | {'maritStat':'s','maritDesc':'single'}               | maritStat     | S      | {'maritStat':'','maritDesc':'Unmarried'}                 | maritDesc     | Unmarried",
        "product           | {'productCode':'P7','productCCY':'bdt','productType':'sav'} | productCode | P7   | {'productCode':'','productCCY':'','productType':'fdr'}   | productType   | FDR",
        "profession        | {'name':'Doctor'}                                    | name          | DOCTOR | {'name':'Surgeon'}                                       | name          | SURGEON",
        "secu-info         | {'secuCode':'S7','secuName':'Bond'}                  | secuCode      | S7     | {'secuCode':'','secuName':'Share'}                       | secuName      | Share",
        "sub-branch        | {'subBrCode':'SB7','subBrName':'Uttara'}             | subBranchCode | SB7    | {'subBrCode':'','subBrName':'Uttara East'}               | subBranchName | Uttara East"})
    void addUpdateToggleAndList(String resource, String add, String codeField, String code, String update,
            String changedField, String changed) throws Exception {
        // A fresh login per run gives each row a valid token whose user is cached in Redis.
        String token = login(ADMIN);
        call(HttpMethod.POST, API + resource + "/add", token, add.replace('\'', '"')).andExpect(status().is2xxSuccessful());
        Map<String, Object> added = find(token, resource, codeField, code).get(0);
        // A new record starts inactive, and its createdBy holds the caller's user id.
        assertThat(added).containsEntry("active", false).containsEntry("createdBy", ADMIN);

        // The id taken from the listing addresses both the update call and the status call.
        Object id = added.get("id");
        call(HttpMethod.PUT, API + resource + "/update/" + id, token, update.replace('\'', '"')).andExpect(status().isOk());
        // A single toggle turns the new record from inactive to active.
        call(HttpMethod.PUT, API + resource + "/status/" + id, token, null).andExpect(status().isOk());

        // The lookup uses the changed field because, where the code itself was the field changed,
        // the old code no longer matches anything.
        Map<String, Object> updated = find(token, resource, changedField, changed).get(0);
        // An unchanged id proves the update happened in place. The code field holds the new value
        // only when it was the field updated: the address-district row ends as SYLHET, while the
        // branch row keeps 301 and only its name changes.
        assertThat(updated).containsEntry("id", id).containsEntry(codeField, codeField.equals(changedField) ? changed : code)
                .containsEntry("active", true).containsEntry("updatedBy", ADMIN);
    }

    /**
     * Columns are the resource, the code field, a first add, a second add that differs only in
     * case or spaces (left empty for branch and product), an add of a different code, the two
     * stored codes in upper case, and an update that tries to give the second record the first
     * code in a different spelling.
     */
    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', value = {
        "address-district  | name        | {'name':'rangpur'}                           | {'name':' RANGPUR '}                          | {'name':'Bogura'}                             | RANGPUR | BOGURA | {'name':'Rangpur '}",
        "bill-info         | billCode    | {'billCode':'b8','billName':'Power'}         | {'billCode':' B8','billName':'Power'}         | {'billCode':'b9','billName':'Gas'}            | B8      | B9     | {'billCode':'b8 ','billName':''}",
        "branch            | branchCode  | {'branchCode':'4b1','branchName':'East'}     |                                               | {'branchCode':'4b2','branchName':'West'}      | 4B1     | 4B2    | {'branchCode':' 4b1','branchName':''}",
        "customer-category | catgCode    | {'catgCode':'c8','catgDesc':'Retail'}        | {'catgCode':'C8 ','catgDesc':'Retail'}        | {'catgCode':'c9','catgDesc':'SME'}            | C8      | C9     | {'catgCode':' c8','catgDesc':''}",
        "department        | deptCode    | {'deptCode':'fin','deptDescription':'Money'} | {'deptCode':' FIN','deptDescription':'Money'} | {'deptCode':'hr','deptDescription':'People'}  | FIN     | HR     | {'deptCode':'fin ','deptDescription':''}",
        "eco-info          | ecoCode     | {'ecoCode':'e8','ecoName':'Farm'}            | {'ecoCode':'E8 ','ecoName':'Farm'}            | {'ecoCode':'e9','ecoName':'Mill'}             | E8      | E9     | {'ecoCode':' e8 ','ecoName':''}",
        "employment-status | empmentCode | {'empmentCode':'f','empmentDesc':'full'}     | {'empmentCode':'F','empmentDesc':'full'}      | {'empmentCode':'c','empmentDesc':'contract'}  | F       | C      | {'empmentCode':' f','empmentDesc':''}",
        "marital-status    | maritStat   | {'maritStat':'m','maritDesc':'married'}      | {'maritStat':'M','maritDesc':'married'}       | {'maritStat':'w','maritDesc':'widowed'}       | M       | W      | {'maritStat':' m ','maritDesc':''}",
        "product           | productCode | {'productCode':'PQ1','productCCY':'BDT','productType':'SAV'} |            | {'productCode':'PQ2','productCCY':'BDT','productType':'SAV'} | PQ1 | PQ2 | {'productCode':'pq1 ','productCCY':'','productType':''}",
        "profession        | name        | {'name':'pilot'}                             | {'name':' PILOT'}                             | {'name':'Baker'}                              | PILOT   | BAKER  | {'name':'pilot'}",
        "secu-info         | secuCode    | {'secuCode':'s8','secuName':'Gold'}          | {'secuCode':' S8','secuName':'Gold'}          | {'secuCode':'s9','secuName':'Land'}           | S8      | S9     | {'secuCode':'s8 ','secuName':''}"})
    void codesDifferingInCaseOrSpacesAreOneCode(String resource, String codeField, String add, String addAgain,
            String addOther, String code, String otherCode, String update) throws Exception {
        String token = login(ADMIN);
        call(HttpMethod.POST, API + resource + "/add", token, add.replace('\'', '"')).andExpect(status().is2xxSuccessful());
        // An empty CSV cell arrives as null, so branch and product skip the repeated add; where it
        // is present, the duplicate is refused with 400 in the body while the HTTP status stays
        // 200.
        if (addAgain != null) {
            call(HttpMethod.POST, API + resource + "/add", token, addAgain.replace('\'', '"'))
                    .andExpect(status().isOk()).andExpect(jsonPath("$.httpStatusCode").value(400));
        }
        // The status of this add is not checked, but the lookup on the next line fails if no
        // record was created.
        call(HttpMethod.POST, API + resource + "/add", token, addOther.replace('\'', '"'));
        // The other record's id comes from its normalised code, for example B9 for a bill-info add
        // of b9.
        Object otherId = find(token, resource, codeField, otherCode).get(0).get("id");

        // The update still answers 200, even though the code it asks for already belongs to the
        // first record.
        call(HttpMethod.PUT, API + resource + "/update/" + otherId, token, update.replace('\'', '"')).andExpect(status().isOk());

        // Exactly one record holds the first code afterwards, so the update did not create a
        // second holder of that code.
        assertThat(find(token, resource, codeField, code)).hasSize(1);
        // The other record still carries its own code under the same id, so the rename was not
        // applied.
        assertThat(find(token, resource, codeField, otherCode)).singleElement().extracting(r -> r.get("id")).isEqualTo(otherId);
    }

    @Test
    void productCodeListsTheInactiveProductsOnly() throws Exception {
        String token = login(ADMIN);
        // Both products start inactive, as every new record does.
        call(HttpMethod.POST, API + "product/add", token, "{\"productCode\":\"P8\",\"productCCY\":\"BDT\",\"productType\":\"SAV\"}");
        call(HttpMethod.POST, API + "product/add", token, "{\"productCode\":\"P9\",\"productCCY\":\"BDT\",\"productType\":\"SAV\"}");
        Object id = find(token, "product", "productCode", "P9").get(0).get("id");
        // Toggling P9 makes it active, which leaves P8 as the only inactive product of the two.
        call(HttpMethod.PUT, API + "product/status/" + id, token, null);

        // product/code returns a plain JSON array of code strings, so the root path reads it
        // directly as a list.
        List<String> codes = JsonPath.read(body(call(HttpMethod.GET, API + "product/code", token, null)), "$");
        // contains is used instead of an exact match because records from other tests share the
        // database.
        assertThat(codes).contains("P8").doesNotContain("P9");
    }

    @Test
    void duplicateCodesAreRefused() throws Exception {
        String token = login(ADMIN);
        call(HttpMethod.POST, API + "branch/add", token, "{\"branchCode\":\"40B\",\"branchName\":\"East\"}");
        // The lower-case 40b clashes with the stored 40B, showing that codes are compared after
        // upper-casing.
        call(HttpMethod.POST, API + "branch/add", token, "{\"branchCode\":\"40b\",\"branchName\":\"Other\"}")
                .andExpect(jsonPath("$.httpStatusCode").value(400))
                .andExpect(jsonPath("$.message").value("Already Branch-code exited"));
        call(HttpMethod.POST, API + "product/add", token, "{\"productCode\":\"P4\",\"productCCY\":\"BDT\",\"productType\":\"SAV\"}");
        // For products, the duplicate reply is a bare JSON string rather than the wrapped
        // response, so the assertion reads the root value.
        call(HttpMethod.POST, API + "product/add", token, "{\"productCode\":\"P4\",\"productCCY\":\"USD\",\"productType\":\"CUR\"}")
                .andExpect(jsonPath("$").value("Already Product-code is existed for P4"));

        // The refused adds left the first records untouched: the branch is still named East and
        // the product's currency is still BDT.
        assertThat(find(token, "branch", "branchCode", "40B")).singleElement().extracting(b -> b.get("branchName")).isEqualTo("East");
        assertThat(find(token, "product", "productCode", "P4")).singleElement().extracting(p -> p.get("productCCY")).isEqualTo("BDT");
    }

    @Test
    void invalidFieldsAreRefusedWithTheirMessages() throws Exception {
        String token = login(ADMIN);
        // Two failures arrive together: the four-character code 4021 breaks the length limit of 3,
        // and the blank name fails the null-or-blank rule. Both messages come back in one reply,
        // with size reporting the count.
        call(HttpMethod.POST, API + "branch/add", token, "{\"branchCode\":\"4021\",\"branchName\":\" \"}")
                .andExpect(status().isBadRequest())
                .andExpect(jsonPath("$.message").value("Form Validation Error"))
                .andExpect(jsonPath("$.size").value(2))
                .andExpect(jsonPath("$.data[?(@ == 'Branch-code is length 0 to 3')]").exists())
                .andExpect(jsonPath("$.data[?(@ == 'Branch-Name is null')]").exists());

        // A refused add stores nothing, not even the field that was valid.
        assertThat(find(token, "branch", "branchCode", "4021")).isEmpty();
    }

    @Test
    void statusToggleFlipsBack() throws Exception {
        String token = login(ADMIN);
        call(HttpMethod.POST, API + "branch/add", token, "{\"branchCode\":\"403\",\"branchName\":\"West\"}");
        Object id = find(token, "branch", "branchCode", "403").get(0).get("id");
        // Two toggles take the record from inactive to active and back again.
        call(HttpMethod.PUT, API + "branch/status/" + id, token, null);
        call(HttpMethod.PUT, API + "branch/status/" + id, token, null);

        Map<String, Object> branch = find(token, "branch", "branchCode", "403").get(0);
        // The record ends in the same inactive state it was created in.
        assertThat(branch).containsEntry("active", false);
        // Both timestamps are serialised as dd-MM-yyyy HH:mm:ss and must fall within a minute of
        // the current time, so updatedAt is set by the toggles as well as createdAt by the add.
        for (String stamp : List.of("createdAt", "updatedAt")) {
            assertThat(LocalDateTime.parse((String) branch.get(stamp), DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")))
                    .isCloseTo(LocalDateTime.now(), within(1, ChronoUnit.MINUTES));
        }
    }

    @Test
    void updateKeepsBlankFieldsAndCodesTakenByAnother() throws Exception {
        String token = login(ADMIN);
        call(HttpMethod.POST, API + "branch/add", token, "{\"branchCode\":\"404\",\"branchName\":\"South\"}");
        call(HttpMethod.POST, API + "branch/add", token, "{\"branchCode\":\"405\",\"branchName\":\"Centre\"}");
        // Only 404 is looked up; 405 exists so that its code is already taken.
        Object id = find(token, "branch", "branchCode", "404").get(0).get("id");

        // The update tries to move 404 onto 405's code while sending a blank name.
        call(HttpMethod.PUT, API + "branch/update/" + id, token, "{\"branchCode\":\"405\",\"branchName\":\"\"}");

        // The record keeps the code 404 and the name South: the taken code is not applied and the
        // blank name does not overwrite the stored one.
        assertThat(find(token, "branch", "branchCode", "404").get(0)).containsEntry("id", id).containsEntry("branchName", "South");
    }

    @Test
    void callerWithoutAdminAuthorityIsRefused() throws Exception {
        // The maker's token authenticates but lacks the admin authority, and the denial shows up
        // in the body's message as Access Denied.
        call(HttpMethod.POST, API + "branch/add", login(MAKER), "{\"branchCode\":\"406\",\"branchName\":\"Hidden\"}")
                .andExpect(jsonPath("$.message").value("Access Denied"));

        // A fresh admin token is used to confirm that the refused add stored nothing.
        assertThat(find(login(ADMIN), "branch", "branchCode", "406")).isEmpty();
    }
}
