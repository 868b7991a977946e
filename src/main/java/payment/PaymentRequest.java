package payment;

/**
 * What one payment is for: the amount in fen (hundredths of a yuan), the product (goods id) and,
 * for a game's own order paid with platform coins, the game's order and role details.
 */
public class PaymentRequest {
    private int amount;
    private String productId;
    private String appOrderId;
    private String serverId;
    private String role;
    private String roleName;
    private String ext;
    private String serverName;
    private String roleLevel;
    private String currency;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** The amount in fen. */
    public int getMoney() {
        return amount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public String getAppOrderId() {
        return appOrderId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getExt() {
        return ext;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getCurrency() {
        return currency;
    }
}
