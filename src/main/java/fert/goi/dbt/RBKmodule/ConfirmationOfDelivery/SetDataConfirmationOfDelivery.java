package fert.goi.dbt.RBKmodule.ConfirmationOfDelivery;

import fert.goi.dbt.RBKmodule.OrderDispatch.SetDataSingleOder;

/**
 * One product line of an order whose delivery is confirmed.
 */
public class SetDataConfirmationOfDelivery extends SetDataSingleOder {

    public SetDataConfirmationOfDelivery() {
    }
}
