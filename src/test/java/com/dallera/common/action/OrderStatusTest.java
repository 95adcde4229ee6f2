package com.dallera.common.action;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OrderStatusTest {
    @Test
    public void eachStateOffersItsOwnOrderButtons() {
        OrderStatus unpaid = OrderStatus.fromStateId(10);
        assertTrue(unpaid.canPay() && unpaid.canCancel() && !unpaid.canConfirm());
        OrderStatus shipped = OrderStatus.fromStateId(30);
        assertTrue(shipped.canConfirm() && shipped.canViewLogistics() && !shipped.canPay());
        assertFalse(OrderStatus.fromStateId(1).hasAction());
        assertNull(OrderStatus.fromStateId(99));
    }
}
