package app.payment.viewmodel;

/**
 * Addresses of the payment gateway for the order's payment environment. -Dentmail.pay.url points
 * every environment at another gateway (README, tests).
 */
public final class GatewayUrls {

    private static String environment;

    private GatewayUrls() {
    }

    public static void setEnvironment(String paymentEnvironment) {
        environment = paymentEnvironment;
    }

    private static String getBaseUrl() {
        String override = System.getProperty("entmail.pay.url");
        if (override != null)
            return override.endsWith("/") ? override : override + "/";
        return "TEST".equalsIgnoreCase(environment) ? "https://test.gateway.invalid/" : "https://gateway.invalid/";
    }

    /** Base of the gateway's JSON API. */
    public static String getApiUrl() {
        return getBaseUrl() + "api/";
    }

    /** Page that takes the payment form and leads to the bank. */
    public static String getGatewayUrl() {
        return getBaseUrl() + "transaction";
    }
}
