/*
 * Pairs one permission DTO with three nullable extras: a root flag, a selected flag and an order
 * number. The constructors set at most the permission, so the extras stay null until their setters
 * run, and computeSelected turns the three-state selected flag into a plain boolean.
 */
package net.obnevex.protos.core.infra.security;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Core")
@Data
public class AppUserPermissionRefExt {
    private AppUserPermissionDto permission;
    private Boolean root;
    private Boolean selected;
    private Integer order;

    public AppUserPermissionRefExt() {
    }

    /**
     * Only the permission is set; root, selected and order stay null.
     */
    public AppUserPermissionRefExt(AppUserPermissionDto permission) {
        this.permission = permission;
    }

    /**
     * A null flag counts as unselected: null gives false, Boolean.FALSE gives false, and only
     * Boolean.TRUE gives true.
     */
    public boolean computeSelected(){
        if(this.selected!=null && this.selected){
            return true;
        }
        return false;
    }

    public AppUserPermissionDto getPermission() {
        return permission;
    }

    public Boolean getRoot() {
        return root;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Integer getOrder() {
        return order;
    }

    public void setPermission(AppUserPermissionDto permission) {
        this.permission = permission;
    }

    public void setRoot(Boolean root) {
        this.root = root;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
