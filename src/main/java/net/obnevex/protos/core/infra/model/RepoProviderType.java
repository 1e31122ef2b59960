package net.obnevex.protos.core.infra.model;

/**
 * The kind of store whose connection settings a tenant's properties describe.
 */
public enum RepoProviderType {
    JPA
}
