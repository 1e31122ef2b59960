/*
 * Groups the approval columns of a borrow request as one embeddable value. It has three approver
 * slots (visa user, operator, super operator), and each slot holds a user reference, an enum
 * status and a status timestamp. It also holds an overall final status, start and end instants,
 * and a reference to a status log entry. Lombok's @Data generates the accessors plus equals,
 * hashCode and toString over every field.
 */
package net.obnevex.protos.stock.equipments.borrow.dal.jpa.entity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.time.Instant;

import lombok.Data;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;
import net.obnevex.protos.stock.equipments.infra.model.InvrEquipmentVisaStatus;
import net.obnevex.protos.stock.equipments.infra.ref.InvrEquipmentStatusLogRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Embeddable
@Data
public class JpaInvrEquipmentBorrowRequestEmbeddable {

    /**
     * Hibernate substitutes each attribute name of the embedded reference into %s, so its id
     * attribute maps to the visa_user_id column. The operator slot below gets operator_user_
     * columns the same way.
     */
    @Embedded
    @EmbeddedColumnNaming("visa_user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable visaUser;
    /**
     * The column stores the enum constant's name, so renaming a constant leaves existing rows
     * unreadable while reordering constants is harmless. The same holds for every status field in
     * this class.
     */
    @Enumerated(EnumType.STRING)
    private InvrEquipmentVisaStatus visaUserStatus;
    @Temporal(TemporalType.TIMESTAMP)
    private Instant visaUserStatusDate;
    @Embedded
    @EmbeddedColumnNaming("operator_user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable operatorUser;
    @Enumerated(EnumType.STRING)
    private InvrEquipmentVisaStatus operatorUserStatus;
    @Temporal(TemporalType.TIMESTAMP)
    private Instant operatorUserStatusDate;
    /**
     * These columns are named by explicit overrides rather than a pattern, so id maps to
     * brw_reqst_super_operator_user_id. Only the five listed attributes get this prefix.
     */
    @Embedded
    @AttributeOverrides(value = {
            @AttributeOverride(name = "id", column = @Column(name = "brw_reqst_super_operator_user_id")),
            @AttributeOverride(name = "name", column = @Column(name = "brw_reqst_super_operator_user_name")),
            @AttributeOverride(name = "shortName", column = @Column(name = "brw_reqst_super_operator_user_shortname")),
            @AttributeOverride(name = "photo", column = @Column(name = "brw_reqst_super_operator_user_photo")),
            @AttributeOverride(name = "refType", column = @Column(name = "brw_reqst_super_operator_user_reftype"))
    })
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable superOperatorUser;
    @Enumerated(EnumType.STRING)
    private InvrEquipmentVisaStatus superOperatorUserStatus;
    @Temporal(TemporalType.TIMESTAMP)
    private Instant superOperatorUserStatusDate;

    @Enumerated(EnumType.STRING)
    private InvrEquipmentVisaStatus finalStatus;
    @Temporal(TemporalType.TIMESTAMP)
    private Instant finalStatusDate;
    @Temporal(TemporalType.TIMESTAMP)
    private Instant startDate;
    @Temporal(TemporalType.TIMESTAMP)
    private Instant endDate;

    /**
     * Named through the request_log_ pattern, so the reference's id lands in request_log_id.
     */
    @Embedded
    @EmbeddedColumnNaming("request_log_%s")
    @RequiredType(InvrEquipmentStatusLogRef.class)
    private JpaAppEntityRefEmbeddable requestLog;

}
