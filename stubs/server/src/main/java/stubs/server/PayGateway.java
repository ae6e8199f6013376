// Stand-in for the remote payment gateway that the bill-payment checkout calls (app.payment.api.ApiClient and the
// gateway page of WebViewActivity). It never takes a payment: every order stays UNPAID, and the transaction page
// declines. Listens on 127.0.0.1; the app reaches it through -Dentmail.pay.url.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The gateway's JSON API under /api/ (merchant settings, payment options, charges of a chosen option, order status,
 * gateway settings, CVV-less check, tap-to-pay check) and its transaction page under /transaction. Orders are kept
 * in memory by order id, each with status "Unpaid".
 */
public final class PayGateway {
    private final HttpServer server;
    private final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();

    private PayGateway(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes any free port. */
    public static PayGateway start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PayGateway gateway = new PayGateway(http);
        http.start();
        return gateway;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The order as the gateway knows it, or null. */
    public Map<String, Object> order(String orderId) {
        return orders.get(orderId);
    }

    private void handle(HttpExchange ex) throws IOException {
        ApiServer.Req r = ApiServer.Req.parse(ex);
        String path = ex.getRequestURI().getPath();
        Object body;
        String type = "application/json";
        int status = 200;
        if (path.endsWith("/transaction")) {
            body = transactionPage(r);
            type = "text/html";
        } else {
            switch (path.substring(path.lastIndexOf('/') + 1)) {
                case "merchantSettings": body = merchantSettings(r); break;
                case "paymentOptions": body = paymentOptions(r); break;
                case "chargeToCustomer": body = chargeToCustomer(r); break;
                case "orderStatus": body = orderStatus(r); break;
                case "gatewaySettings": body = map("status", 1); break;
                case "cvvLessDetails": body = map("code", 0, "message", "", "data", map("isCvvLessMidAllocated", "N")); break;
                case "tapPayCheck":
                    body = map("code", "-1", "message", "Not offered", "messageDesc", "Tap to pay is not offered by this gateway");
                    break;
                default: body = map("code", -1, "message", "Unknown request", "messageDesc", path); status = 404;
            }
        }
        byte[] bytes = (body instanceof String ? (String) body : ApiServer.GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Registers the order on its first request. */
    private Map<String, Object> orderOf(ApiServer.Req r) {
        return orders.computeIfAbsent(r.get("orderId"), id -> map("order_no", id, "reference_no", r.get("trackingId"),
                "order_amt", r.get("amount"), "order_currncy", r.get("currency"), "order_status", "Unpaid"));
    }

    private Object merchantSettings(ApiServer.Req r) {
        if (r.get("merchantId").isEmpty() || r.get("accessCode").isEmpty())
            return map("code", 2, "message", "Invalid merchant", "messageDesc", "merchant_id and access_code are required");
        orderOf(r);
        Map<String, Object> settings = map("merchantName", "Merchant " + r.get("merchantId"), "accessCode", r.get("accessCode"),
                "minTransactionAmt", "1", "maxTransactionAmt", "100000", "settingBillingAddr", "N", "settingVault", "N",
                "settingPromotion", "Y", "autoApplyDiscount", "N", "allowSI", "N", "allowSIOnDemand", "N", "nonSiTransaction", "Y",
                "settingFeeCharged", "N", "settingSeamlessIntegration", "N", "settingAllowVpa", "Y", "status", 0, "description", "");
        return map("code", 0, "message", "", "messageDesc", "", "data", map("MerchantSettings", settings));
    }

    private Object paymentOptions(ApiServer.Req r) {
        orderOf(r);
        Map<String, Object> all = map(
                "OPTCRDC", List.of(detail("OPTCRDC", "Credit Card", "CRDC", "Visa", "1"), detail("OPTCRDC", "Credit Card", "CRDC", "MasterCard", "2")),
                "OPTDBCRD", List.of(detail("OPTDBCRD", "Debit Card", "DBCRD", "Visa Debit Card", "1")),
                "OPTNBK", List.of(detail("OPTNBK", "Net Banking", "NBK", "State Bank", "1"), detail("OPTNBK", "Net Banking", "NBK", "City Bank", "2")));
        // one option type when the order asks for one, all otherwise
        Map<String, Object> offered = new LinkedHashMap<>();
        String only = r.get("paymentOption");
        all.forEach((type, details) -> {
            if (only.isEmpty() || only.equals(type)) offered.put(type, details);
        });
        List<Object> promotions = new ArrayList<>();
        promotions.add(map("promo_id", "1", "promo_code", "CARD10", "promo_name", "10% off on credit cards",
                "promo_desc", "10% off, up to 100", "promo_pay_opt_type", "OPTCRDC", "promo_card_name", "Visa|MasterCard",
                "promo_type", "DISCOUNT", "promo_discount_type", "PERCENT", "promo_discount_value", "10", "promo_max_discount", "100"));
        Map<String, Object> payment = map("status", offered.isEmpty() ? 1 : 0, "description", offered.isEmpty() ? "F" : "",
                "payOptionMap", offered, "promotionList", promotions);
        return map("code", offered.isEmpty() ? 1 : 0, "message", "", "messageDesc", "", "data", map("PaymentOptions", payment));
    }

    /** Charges of the chosen option: no fee; a known promotion code on a credit card takes 10% off, up to 100. */
    private Object chargeToCustomer(ApiServer.Req r) {
        double amount = parse(r.get("amount"));
        String promo = r.get("promoCode");
        double discount = promo.equals("CARD10") && r.get("paymentOption").equals("OPTCRDC") ? Math.min(100, amount / 10) : 0;
        Map<String, Object> charge = map("status", 0, "message", "", "description", "", "paymentOption", r.get("paymentOption"),
                "cardName", r.get("cardName"), "currency", r.get("currency"), "grossAmt", amount, "transactionFee", 0.0,
                "serviceTax", 0.0, "netAmt", amount - discount, "discountValue", 0.0, "promoCode", discount > 0 ? promo : "",
                "promoDiscountValue", discount, "promoType", discount > 0 ? "DISCOUNT" : "", "skuCode", r.get("promoSkuCode"),
                "feesChargeTo", "");
        return map("code", 0, "message", "", "messageDesc", "", "data", map("ChargeToCustomer", charge));
    }

    private Object orderStatus(ApiServer.Req r) {
        Map<String, Object> order = orders.get(r.get("orderId"));
        if (order == null) {
            for (Map<String, Object> o : orders.values()) {
                if (r.get("trackingId").equals(o.get("reference_no"))) order = o;
            }
        }
        if (order == null) return map("code", -1, "message", "Order not found", "messageDesc", "Order not found");
        return map("code", 0, "message", "", "data", map("OrderStatus", order));
    }

    /** The payment form arrives here; the stand-in takes no payment, so the order stays unpaid. */
    private String transactionPage(ApiServer.Req r) {
        Map<String, Object> order = orders.get(r.get("order_id"));
        String id = order == null ? r.get("order_id") : String.valueOf(order.get("order_no"));
        return "<html><body><table><tr><td>order_id</td><td>" + id + "</td></tr><tr><td>order_status</td><td>Unpaid</td></tr>"
                + "<tr><td>status_message</td><td>The payment was not taken</td></tr></table></body></html>";
    }

    private static Map<String, Object> detail(String type, String desc, String cardType, String name, String order) {
        return map("pay_opt_type", type, "pay_opt_desc", desc, "card_type", cardType, "card_name", name,
                "card_disp_order", order, "account_status", "ACTI", "gtw_id", "");
    }

    private static double parse(String amount) {
        try {
            return Double.parseDouble(amount.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
