package fert.goi.dbt.RBKmodule.OrderDispatch;

/**
 * One product line of an order together with the order's id.
 */
public class SetDataRBKorderDetails extends SetDataSingleOder {

    private String orderId;

    public SetDataRBKorderDetails() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
