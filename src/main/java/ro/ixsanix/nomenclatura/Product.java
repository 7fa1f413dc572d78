/*
 * A product's id and name, both fixed at construction; DataRepository builds it from the product
 * table.
 */
package ro.ixsanix.nomenclatura;

public class Product {
    private final int id;
    private final String name;

    public Product(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
