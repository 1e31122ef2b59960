package net.obnevex.protos.core.infra.model.info;

/**
 * Marker interface for module configuration models.
 */
public interface AppModuleConfigModel {

}
