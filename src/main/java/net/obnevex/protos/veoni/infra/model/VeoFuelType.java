/*
 * Lists fuel types, each holding a fixed CO2 factor per kilometre, and turns a numeric text code
 * into one of them.
 */
package net.obnevex.protos.veoni.infra.model;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.AppEnum;

@AppEnum
public enum VeoFuelType {
    ESSENCE(0.12),
    DIESEL(0.13),
    GPL(0.10),
    ELECTRIQUE(0.02),
    HYBRIDE(0.09),
    INCONNU(0.12);

    @Getter
    private final double co2PerKm;

    VeoFuelType(double co2PerKm) {
        this.co2PerKm = co2PerKm;
    }

    public static VeoFuelType fromCode(String code) {
        if (code == null) {
            return INCONNU;
        }
        // The code is trimmed first, so " 2 " gives DIESEL; any other value, such as "6", falls
        // back to INCONNU.
        return switch (code.trim()) {
            case "1" -> ESSENCE;
            case "2" -> DIESEL;
            case "3" -> GPL;
            case "4" -> ELECTRIQUE;
            case "5" -> HYBRIDE;
            default -> INCONNU;
        };
    }
}
