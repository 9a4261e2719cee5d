package fert.goi.dbt.Bookings;

import android.app.Activity;

import java.util.List;

/**
 * Adapter for the products of a booking read from its QR code: product name, quantity and unit in each row.
 */
public class ProductQRAdapter extends ProductAdapter {

    public ProductQRAdapter(Activity activity, List<SetDataQR> productItems) {
        super(activity, productItems);
    }

    @Override
    protected String[] row(Object item) {
        SetDataQR m = (SetDataQR) item;
        return new String[]{m.getProductName(), m.getQuantity(), m.getUnitName()};
    }
}
