/*
 * Stores one configuration row per module, packing all of its parameters into a single column
 * through AppTrimmedStringMapConverter rather than a separate table.
 */
package net.obnevex.protos.core.dal.jpa.entity;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.Map;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

import net.obnevex.protos.core.dal.jpa.converter.AppTrimmedStringMapConverter;
import net.obnevex.protos.core.infra.decorator.ForModule;

@ForModule("Core")
@Entity(name = "AppModuleConfig")
@Table(name = "AppModuleConfig")
@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class JpaAppModuleConfigEntity {
    /**
     * Module name is the primary key, so a module has at most one row.
     */
    @Id
    private String module;
    /**
     * The converted text goes into a 3000-character column.
     */
    @Column(length = 3000)
    @Convert(converter = AppTrimmedStringMapConverter.class)
    private Map<String, String> parameters;
}
