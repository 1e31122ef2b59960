/*
 * Holds one customer contract as a document in the VeoCustomerContract collection, grouping its
 * dates, customer and payment terms, two sets of contact details and attached files. Lombok
 * generates accessors, and equality and string output also cover the superclass fields.
 */
package net.obnevex.protos.veoni.dal.mongodb.entity;

import java.time.Instant;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.mongodb.entity.MongoAppHomeEntity;
import net.obnevex.protos.core.infra.model.common.RefNumberInfo;
import net.obnevex.protos.customers.infra.ref.InvcCustomerRef;
import net.obnevex.protos.invoices.infra.model.InvcPaymentMethodType;
import net.obnevex.protos.modules.attachments.infra.model.FsAttachment;
import net.obnevex.protos.veoni.infra.model.VeoContractGuarantee;
import net.obnevex.protos.veoni.infra.model.VeoPaymentPlan;

import org.springframework.data.mongodb.core.mapping.Document;

@Document("VeoCustomerContract")
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MongoVeoCustomerContract extends MongoAppHomeEntity {
    RefNumberInfo refNumberInfo;
    /**
     * The three instants are independent fields, and nothing here enforces an order between date,
     * startDate and endDate.
     */
    Instant date;
    Instant endDate;
    Instant startDate;
    InvcCustomerRef customer;
    VeoContractGuarantee guarantee;
    VeoPaymentPlan plan;
    InvcPaymentMethodType type;
    String businessProviderName;
    String taxIdNumber;
    String representativeName;
    String representativeCin;
    String representativePhone;
    String representativeAddress;
    String representativeEmail;
    String technicalContactName;
    String technicalContactCin;
    String technicalContactPhone;
    String technicalContactAddress;
    String technicalContactEmail;
    /**
     * Attachments are embedded in this document as a list, and the field stays null until it is
     * set because no default is given.
     */
    List<FsAttachment> attachments;
}
