/*
 * JPA form of a dashboard: the owning user as an embedded reference, the dashboard id in module,
 * and its item configurations in a separate table that is loaded together with the dashboard.
 */
package net.obnevex.protos.drivers.dashboard.dal.jpa.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.obnevex.protos.core.dal.jpa.common.JpaAppEntityRefEmbeddable;
import net.obnevex.protos.core.dal.jpa.entity.JpaAppEntity;
import net.obnevex.protos.core.dal.jpa.entity.RequiredType;
import net.obnevex.protos.core.infra.common.ref.AppUserRef;

import org.hibernate.annotations.EmbeddedColumnNaming;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Entity(name = "AppDashboard")
public class JpaAppDashboard extends JpaAppEntity {
    /**
     * Each column of the embedded reference takes the user_ prefix, so the user fields sit in this
     * entity's own table.
     */
    @Embedded
    @EmbeddedColumnNaming("user_%s")
    @RequiredType(AppUserRef.class)
    private JpaAppEntityRefEmbeddable user;
    /**
     * Holds the dashboard id, the value that the store looks dashboards up by.
     */
    private String module;
    /**
     * The item rows carry the dashboard's id; JpaAppDashboardRepo.update deletes the dropped ones.
     */
    @OneToMany(fetch = FetchType.EAGER, cascade = CascadeType.ALL)
    @JoinColumn(name = "dashboard_ref")
    private List<JpaAppDashboardItemConfig> items;
}
