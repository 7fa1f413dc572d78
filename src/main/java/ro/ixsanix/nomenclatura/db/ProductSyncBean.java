package ro.ixsanix.nomenclatura.db;

import lombok.Getter;
import lombok.Setter;

/**
 * The pairing of an external product (code, unit) with a local stock (localResource, unit).
 */
@Getter
@Setter
public class ProductSyncBean {
    private String code;
    private String externalUnit;
    private String localUnit;
    private double ratio;
    private int localResource;
}
