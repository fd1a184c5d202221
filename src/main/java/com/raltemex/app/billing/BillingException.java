package com.raltemex.app.billing;

/**
 * Thrown when the store cannot list purchases or start a purchase.
 */
public class BillingException extends Exception {

    public BillingException(String message) {
        super(message);
    }
}
