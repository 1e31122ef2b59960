/*
 * Seeds three fixed accounts, manager, op and cli, each tied to a permission group built from this
 * module's group and from entity permission definitions. run calls prepareUser once for each short
 * name. A user is built, added and given a password only when no user with that short name exists,
 * and its group is prepared in that same branch by one of three group builders. Each builder
 * derives inherited group names from a module list and permission names from an entity list, then
 * hands both to findOrCreateUserGroup under a fixed group name.
 */
package net.obnevex.protos.autoist.service.impl.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.obnevex.nuts.util.NNameFormat;
import net.obnevex.protos.autoist.infra.entity.AutoistControl;
import net.obnevex.protos.autoist.service.api.AutoistModule;
import net.obnevex.protos.core.infra.common.ref.AppUserGroupRef;
import net.obnevex.protos.core.infra.decorator.AppModuleStarted;
import net.obnevex.protos.core.infra.security.AppSecurityInfra;
import net.obnevex.protos.core.service.api.AppCoreModule;
import net.obnevex.protos.core.service.api.data.AppImportService;
import net.obnevex.protos.core.service.api.security.AppSecurityService;
import net.obnevex.protos.customers.infra.entity.InvcCustomer;
import net.obnevex.protos.customers.invoices.infra.entity.InvcCustomerPiece;
import net.obnevex.protos.modules.products.service.api.InvrProductsModule;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplier;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierGroup;
import net.obnevex.protos.suppliers.infra.entity.InvcSupplierType;
import net.obnevex.protos.suppliers.invoices.infra.entity.InvcSupplierPiece;
import net.obnevex.protos.suppliers.service.api.InvcSuppliersModule;
import net.obnevex.protos.users.infra.entity.AppUser;
import net.obnevex.protos.users.infra.entity.AppUserGroup;
import net.obnevex.protos.users.service.api.AppUsersModule;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicle;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleDriver;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleManufacturer;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleModel;
import net.obnevex.protos.vehicles.infra.entity.AvlVehicleType;
import net.obnevex.protos.vehicles.service.api.AvlVehiclesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * default data for the Autoist module: creates the default users and their
 * groups when the module starts, if they are missing
 */
@Component
@AppModuleStarted(module = "Autoist")
public class AutoistDefaultDataService implements Runnable {

    /**
     * Injected eagerly, unlike the fields below; every user lookup, permission resolution, group
     * creation and user creation goes through it.
     */
    @Autowired
    private AppUsersModule usersModule;
    @Autowired
    @Lazy
    private AppCoreModule core;
    @Autowired
    @Lazy
    private AutoistModule module;

    @Autowired
    @Lazy
    private AvlVehiclesModule vehiclesModule;
    @Autowired
    @Lazy
    private InvrProductsModule productsModule;

    @Autowired
    @Lazy
    private InvcSuppliersModule invcSuppliersModule;

    @Autowired
    @Lazy
    private InvrProductsModule invrProductsModule;

    @Autowired
    @Lazy
    private AppImportService importService;

    /**
     * Sets the password of each user created here, and is reached only on that path.
     */
    @Autowired
    @Lazy
    private AppSecurityService securityService;

    @Override
    public void run() {
        // Each call checks and creates its own user, but nothing is caught, so an exception in one
        // call stops the later ones.
        prepareUser("manager");
        prepareUser("op");
        prepareUser("cli");
    }

    /**
     * Returns without changes when the short name is found, so an existing user's groups, names
     * and password are never updated. Otherwise the switch picks a group builder and a display
     * name; for example "op" gives the AutoistOperator group and the display name Operateur.
     */
    private void prepareUser(String name) {
        AppUser user = usersModule.findUserByShortName(name).orNull();
        if (user == null) {
            AppUserGroup g = null;
            String niceName = name;
            switch (name) {
                case "op": {
                    g = prepareUserGroupOperator();
                    niceName = "Operateur";
                    break;
                }
                case "manager": {
                    g = prepareUserGroupManager();
                    niceName = "Manager";
                    break;
                }
                case "cli": {
                    g = prepareUserGroupCustomer();
                    niceName = "Client";
                    break;
                }
                // Reached only for a short name outside the three cases, and run never passes one.
                default: {
                    throw new IllegalArgumentException("unsupported " + name);
                }
            }
            user = new AppUser();
            // The e-mail, short name and password are all derived from the same name argument.
            user.setEmailAddress(name + "@mail.example");
            // First name and name both come from niceName passed through the class-name format,
            // while the last name is the same fixed value for all three users.
            user.setFirstName(NNameFormat.CLASS_NAME.format(niceName));
            user.setLastName("Autoist");
            user.setShortName(name);
            user.setName(NNameFormat.CLASS_NAME.format(niceName));
            user.setEnabled(true);
            // The set holds at most one ref, the group chosen in the switch, and the null check
            // keeps a null group out of it.
            HashSet<AppUserGroupRef> gg = new HashSet<>();
            if (g != null) {
                gg.add(g.toRef());
            }
            user.setGroups(gg);
            // The user is stored first, then its password is set through the security service by
            // the user's ref, with the short name as its value.
            usersModule.addUser(user);
            securityService.updatePassword(user.toRef(), name);
        }
    }

    /**
     * Builds AutoistManager: it inherits the per-module group of each name from ownManagedModules,
     * which lists only Autoist. It gets the two custom piece permissions first, then every
     * resolved definition for the manager entity list that passes the filter below.
     */
    private AppUserGroup prepareUserGroupManager() {
        List<String> permissions = new ArrayList<>();
        List<String> inheritedGroups = new ArrayList<>();
        for (String m : ownManagedModules()) {
            inheritedGroups.add(AppSecurityInfra.getUserGroupNameForModule(m));
        }

        permissions.add("SupplierInvoices.Custom.InvcSupplierPiece.DELIVERY_NOTE");
        permissions.add("CustomerInvoices.Custom.InvcCustomerPiece.INVOICE");

        // This filter is looser than the operator's: it keeps any non-admin mode and drops only
        // special types, and the manager entity list also covers users and user groups.
        permissions.addAll(usersModule.resolvePermissionDefsByEntities(ownManagerEntityNames())
                .stream()
                .filter(x -> x.getPermissionMode().isNonAdmin() && (!x.getPermissionType().isSpecial()))
                .map(x -> x.getName())
                .toList()
        );

        // The value inside the returned result is handed back to prepareUser, which uses it for
        // the group ref.
        return usersModule.findOrCreateUserGroup(
                "AutoistManager",
                inheritedGroups.toArray(new String[0]),
                permissions.toArray(new String[0])
        ).get();
    }

    /**
     * Same shape as the manager builder but under the name AutoistOperator. Definitions from
     * ownOperatorEntityNames must be non-privileged in both mode and type, and the two custom
     * piece permissions are appended after them.
     */
    private AppUserGroup prepareUserGroupOperator() {
        List<String> permissions = new ArrayList<>();
        List<String> inheritedGroups = new ArrayList<>();
        for (String m : ownManagedModules()) {
            inheritedGroups.add(AppSecurityInfra.getUserGroupNameForModule(m));
        }

        permissions.addAll(usersModule.resolvePermissionDefsByEntities(ownOperatorEntityNames())
                .stream()
                .filter(x -> x.getPermissionMode().isNonPrivileged()
                        && x.getPermissionType().isNonPrivileged()
                )
                .map(x -> x.getName())
                .toList()
        );
        permissions.add("SupplierInvoices.Custom.InvcSupplierPiece.DELIVERY_NOTE");
        permissions.add("CustomerInvoices.Custom.InvcCustomerPiece.INVOICE");

        return usersModule.findOrCreateUserGroup(
                "AutoistOperator",
                inheritedGroups.toArray(new String[0]),
                permissions.toArray(new String[0])
        ).get();
    }

    /**
     * AutoistCustomer inherits the Autoist module group, and any resolved definition would have to
     * be non-privileged in mode and read-only in type.
     */
    private AppUserGroup prepareUserGroupCustomer() {
        List<String> permissions = new ArrayList<>();
        List<String> inheritedGroups = new ArrayList<>();
        for (String m : ownCustomerModules()) {
            inheritedGroups.add(AppSecurityInfra.getUserGroupNameForModule(m));
        }

        String[] entityNames = ownCustomerEntityNames();
        // ownCustomerEntityNames returns zero names, so the length is 0 and resolution is skipped.
        // Permissions stays empty, and the group gets only its inherited group.
        if (entityNames.length > 0) {
            permissions.addAll(usersModule.resolvePermissionDefsByEntities(entityNames)
                    .stream()
                    .filter(x ->
                            x.getPermissionMode().isNonPrivileged()
                                    && x.getPermissionType().isReadOnly()
                    )
                    .map(x -> x.getName())
                    .toList()
            );
        }
        return usersModule.findOrCreateUserGroup(
                "AutoistCustomer",
                inheritedGroups.toArray(new String[0]),
                permissions.toArray(new String[0])
        ).get();
    }

    private String[] ownCustomerModules() {
        return new String[]{
                "Autoist",
        };
    }


    private String[] ownManagedModules() {
        return new String[]{
                "Autoist",
        };
    }

    private String[] ownCustomerEntityNames() {
        return new String[]{
        };
    }

    /**
     * These are fully qualified class names, the form passed to resolvePermissionDefsByEntities.
     * The list has fourteen entries: the operator's twelve plus AppUser and AppUserGroup.
     */
    private String[] ownManagerEntityNames() {
        return new String[]{
                AutoistControl.class.getName(),

                AvlVehicleDriver.class.getName(),
                AvlVehicle.class.getName(),
                AvlVehicleManufacturer.class.getName(),
                AvlVehicleModel.class.getName(),
                AvlVehicleType.class.getName(),

                InvcCustomer.class.getName(),
                InvcCustomerPiece.class.getName(),

                InvcSupplier.class.getName(),
                InvcSupplierPiece.class.getName(),
                InvcSupplierType.class.getName(),
                InvcSupplierGroup.class.getName(),

                AppUser.class.getName(),
                AppUserGroup.class.getName(),

        };
    }

    /**
     * Holds the same control, vehicle, customer and supplier entities as the manager list, with
     * the supplier entries in a different order and without the user and group entities.
     */
    private String[] ownOperatorEntityNames() {
        return new String[]{
                AutoistControl.class.getName(),

                AvlVehicleDriver.class.getName(),
                AvlVehicle.class.getName(),
                AvlVehicleManufacturer.class.getName(),
                AvlVehicleModel.class.getName(),
                AvlVehicleType.class.getName(),

                InvcCustomer.class.getName(),
                InvcCustomerPiece.class.getName(),

                InvcSupplier.class.getName(),
                InvcSupplierType.class.getName(),
                InvcSupplierGroup.class.getName(),
                InvcSupplierPiece.class.getName(),


        };
    }


    /**
     * Returns only the simple class name, AutoistDefaultDataService, as this component's text
     * form.
     */
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
