package com.dallera.common.pay;

/**
 * Payment and signing keys. The real keys are hidden from the sources and are not written here:
 * each getter gives none (null).
 */
public class PayConfig {
    private static final PayConfig instance = new PayConfig();

    public static PayConfig getInstance() {
        return instance;
    }

    public String getRsaPrivateKey() {
        return null;
    }

    public String getRsaPublicKey() {
        return null;
    }

    public String getAlipayPartnerId() {
        return null;
    }
}
