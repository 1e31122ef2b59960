/*
 * Checks on the started program that inventory movements drive the stock each store holds for a
 * product, and that the module refuses a movement whose stores or product break its rules. The
 * test first builds its fixtures over HTTP, all under one random name: a home institution, two
 * stores, a product type and two products. It then takes the inventory module bean and runs the
 * movements inside Sudo.callAsUser. The two helpers build an unsaved movement and read one
 * product's stock in one store.
 */
package net.obnevex.protos.inventory;

import static net.obnevex.protos.TestApp.admin;
import static net.obnevex.protos.TestApp.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;
import java.util.UUID;

import net.obnevex.protos.TestApp;
import net.obnevex.protos.core.infra.common.ref.AppHomeInstitutionRef;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.inventory.infra.entity.InvrMovement;
import net.obnevex.protos.inventory.infra.model.InvrMovementOpType;
import net.obnevex.protos.inventory.infra.query.InvrProductStoreQuery;
import net.obnevex.protos.inventory.service.api.InvrInventoryModule;
import net.obnevex.protos.modules.products.infra.ref.InvrProductRef;
import net.obnevex.protos.stores.infra.ref.InvrStoreRef;

import org.junit.jupiter.api.Test;

/**
 * The inventory module's movement rules: stock follows the movements, and a movement that names the
 * wrong stores is refused.
 */
class InvrInventoryRulesTest {

    @Test
    void movementsMoveStockBetweenStoresAndWrongStoresAreRefused() throws Exception {
        String token = admin();
        // The random eight-character suffix keeps names apart between runs, so name-based
        // find-or-create never reuses rows left by an earlier run.
        String name = "M" + UUID.randomUUID().toString().substring(0, 8);
        String home = InvrProductsStoresTest.home(token, name);
        InvrStoreRef a = new InvrStoreRef(json(201, "POST", "/stores/store", token,
                Map.of("name", name + "A", "homeInstitution", Map.of("id", home))).get("id").asText());
        InvrStoreRef b = new InvrStoreRef(json(201, "POST", "/stores/store", token,
                Map.of("name", name + "B", "homeInstitution", Map.of("id", home))).get("id").asText());
        String type = json(201, "POST", "/products/product-type", token, Map.of("name", name + "T")).get("id").asText();
        InvrProductRef product = new InvrProductRef(json(201, "POST", "/products/product", token,
                Map.of("name", name, "homeInstitution", Map.of("id", home), "productType", Map.of("id", type))).get("id").asText());
        InvrProductRef other = new InvrProductRef(json(201, "POST", "/products/product", token,
                Map.of("name", name + "2", "homeInstitution", Map.of("id", home), "productType", Map.of("id", type))).get("id").asText());
        InvrInventoryModule inventory = TestApp.context().getBean(InvrInventoryModule.class);
        // Sudo.callAsUser takes a value-returning lambda, so the block ends with return null.
        Sudo.callAsUser("admin", "protos", () -> {
            // STOCK_IN has no from-store, so store a starts with 5 units of the product.
            inventory.addMovement(movement(inventory, name, InvrMovementOpType.STOCK_IN, product, home, null, a, 5));
            // Moving 2 from a to b leaves a with 5 - 2 = 3 and b with 0 + 2 = 2; the returned
            // movement is kept so that it can be updated later.
            InvrMovement move = inventory.addMovement(movement(inventory, name, InvrMovementOpType.STOCK_MOVE, product, home, a, b, 2));
            assertEquals(3, quantity(inventory, product, a));
            assertEquals(2, quantity(inventory, product, b));
            // an update applies only the difference
            move.setQuantity(1);
            inventory.updateMovement(move);
            // Lowering the quantity from 2 to 1 is a difference of -1, so a gets one unit back (3
            // + 1 = 4) and b loses one (2 - 1 = 1).
            assertEquals(4, quantity(inventory, product, a));
            assertEquals(1, quantity(inventory, product, b));
            // stock goes out of a store, never into one
            assertThrows(RuntimeException.class, () -> inventory.addMovement(
                    movement(inventory, name, InvrMovementOpType.STOCK_OUT, product, home, a, b, 1)));
            // The refused STOCK_OUT, which also named a to-store, left store a at 4.
            assertEquals(4, quantity(inventory, product, a));
            // a movement keeps its product
            move.setProduct(other);
            // Pointing the saved movement at the other product is refused.
            assertThrows(RuntimeException.class, () -> inventory.updateMovement(move));
            // After that refused update, b still holds 1.
            assertEquals(1, quantity(inventory, product, b));
            return null;
        });
    }

    /**
     * Builds a movement without saving it; from and to may be null, as for the STOCK_IN above.
     */
    private static InvrMovement movement(InvrInventoryModule inventory, String name, InvrMovementOpType type, InvrProductRef product,
                                         String home, InvrStoreRef from, InvrStoreRef to, double quantity) {
        InvrMovement m = new InvrMovement();
        // The movement op is found or created under the test name joined to the op type, so each
        // test name gets one op per type; get() yields the op whether it was just created or
        // already there.
        m.setMovementType(inventory.findOrCreateMovementOp(name + type, type).get().toRef());
        m.setHomeInstitution(new AppHomeInstitutionRef(home));
        m.setProduct(product);
        m.setFromStore(from);
        m.setToStore(to);
        m.setQuantity(quantity);
        return m;
    }

    private static double quantity(InvrInventoryModule inventory, InvrProductRef product, InvrStoreRef store) {
        // Reads the stock row for the product and store; get(0) throws if no row exists, so a
        // store the product never reached fails the test rather than reading as zero.
        return inventory.findProductStoresByQuery(new InvrProductStoreQuery().whereProduct().is(product).whereStore().is(store))
                .get(0).getQuantity();
    }
}
