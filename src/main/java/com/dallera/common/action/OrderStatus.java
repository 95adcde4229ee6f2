package com.dallera.common.action;

/**
 * What the user may do with an order in each state. States: 1 closed (cancelled or expired),
 * 10 waiting for payment, 20 paid and waiting for its group, 30 paid and waiting for delivery,
 * 40 shipped, 50 received, 60 closed after a refund or a failed group. Other state ids have no status (fromStateId gives null).
 */
public class OrderStatus {
    private static final OrderStatus CLOSED = new OrderStatus(false, false, false, false, false, false);
    private static final OrderStatus UNPAID = new OrderStatus(true, true, false, false, false, false);
    private static final OrderStatus PAID = new OrderStatus(false, false, false, false, false, true);
    private static final OrderStatus SHIPPED = new OrderStatus(false, false, true, false, true, true);
    private static final OrderStatus RECEIVED = new OrderStatus(false, false, false, true, true, true);

    private final boolean cancel, pay, confirm, receive, logistics, afterSale;

    private OrderStatus(boolean cancel, boolean pay, boolean confirm, boolean receive, boolean logistics, boolean afterSale) {
        this.cancel = cancel;
        this.pay = pay;
        this.confirm = confirm;
        this.receive = receive;
        this.logistics = logistics;
        this.afterSale = afterSale;
    }

    public static OrderStatus fromStateId(int stateId) {
        switch (stateId) {
            case 1:
            case 60:
                return CLOSED;
            case 10:
                return UNPAID;
            case 20:
            case 30:
                return PAID;
            case 40:
                return SHIPPED;
            case 50:
                return RECEIVED;
            default:
                return null;
        }
    }

    /** True when any action button (cancel, pay, confirm receipt, logistics) shows for the order. */
    public boolean hasAction() {
        return cancel || pay || confirm || logistics;
    }

    public boolean canCancel() {
        return cancel;
    }

    public boolean canPay() {
        return pay;
    }

    /** Confirm receipt of a shipped order. */
    public boolean canConfirm() {
        return confirm;
    }

    /** The order has been received. */
    public boolean canReceive() {
        return receive;
    }

    public boolean canViewLogistics() {
        return logistics;
    }

    public boolean canAfterSale() {
        return afterSale;
    }
}
