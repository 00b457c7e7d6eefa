package entity;

/** The receipt server's answer: the nonce it was sent, and whether the purchase is paid. */
public class ReceiptResponse {
    private String nonce;
    private boolean paid;

    public String getNonce() {
        return nonce;
    }

    public boolean isPaid() {
        return paid;
    }
}
