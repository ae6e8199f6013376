/*
 * Card brands, each with a prefix pattern for detecting the brand from the digits typed so far, a
 * pattern for the complete number length, an issuer display name and a drawable id. detect walks
 * all constants in declaration order and keeps the last match, so order decides overlapping
 * prefixes.
 */
package com.zenrovex.indiasdk.model;

import app.payment.sheet.DrawableIds2;

import java.util.regex.Pattern;

public enum CCCardType {

    UNKNOWN,
    VISA("Visa", "^4[0-9]\\d{3,}$", "\\d{16}", DrawableIds2.cardVisa),

    MASTERCARD("MasterCard", "^(5[1-5]|2[2-7])\\d{2,}$", "\\d{16}", DrawableIds2.cardMastercard),

    /**
     * Length pattern for exactly 14 or 19 digits; the "\d{16}" ones need exactly 16, since
     * matches() checks the whole input.
     */
    MASTERCARD1("MasterCard", "^(36)\\d{2,}$", "^(?=(?:.{14}|.{19})$)\\d*$", DrawableIds2.cardMastercard),

    AMEX("Amex", "^3[47]\\d{2,}$", "\\d{15}", DrawableIds2.cardAmex),

    DISCOVER("Discover", "^(6011)\\d{0,}$", "\\d{16}", DrawableIds2.cardDiscover),

    DINNERS("Diners", "^(300|301|302|303|304|305|306|307|308|309|360|361|362|363|364|365|366|367|368|369|380|381|382|383|384|385|386|387|388|389)\\d{1,}$", "^(?=(?:.{14}|.{16})$)\\d*$", DrawableIds2.cardDiners),

    JCB("JCB", "^35[0-9]\\d{1,}$", "\\d{16}", DrawableIds2.cardJcb),

    MAESTRO("Maestro", "^(5018|5020|5038|5044|5046|5047|5048|5049|5081|6002|6038|6220|6304|6759|676[1-3]|60693|60691|60690|60694)\\d{0,}$", "\\d{20}", DrawableIds2.cardMaestro),

    RUPAY("RuPay", "(652|608|607|606|508|502|817|818|819|820|353800|653|3539|3561)\\d{0,}", "\\d{16}", DrawableIds2.cardRupay),

    MSWIPE("Mswipe", "^9[0-9]\\d{2,}", "\\d{16}", DrawableIds2.cardOther),


    ;

    private Pattern pattern;
    private Pattern lenPattern;
    private int[] len;
    private int drawable = DrawableIds2.cardOther;
    private String issuerName = "";

    public int[] getLength() {
        return len;
    }

    /**
     * Detect the card type from a numerical string.
     *
     * @param digits string of characters
     * @return detected card type, {@link CCCardType#UNKNOWN} if undetermined
     */
    public static CCCardType detect(String digits) {

        // Stays UNKNOWN when nothing matches, for example for "", as every prefix pattern needs at
        // least one digit.
        CCCardType cardType = CCCardType.UNKNOWN;

        for (CCCardType type : CCCardType.values()) {
            if (type.pattern == null) continue;
            if (type.pattern.matcher(digits).matches()) {
                // No break, so the last match wins: "3612" matches MASTERCARD1 (36+12) and DINNERS
                // (361+2), and DINNERS is returned because it is declared later.
                cardType = type;
            }
        }

        return cardType;
    }

    public int getDrawable() {
        return this.drawable;
    }

    public String getIssuerName() {
        return this.issuerName;
    }

    public Pattern getLengthPattern() {
        return this.lenPattern;
    }

    /**
     * Used only by UNKNOWN: pattern and lenPattern stay null and len is {20}; the other constants
     * all take a String length pattern, leaving len null.
     */
    CCCardType() {
        this.len = new int[]{20};
    }

    CCCardType(String issuerName, String pattern, int[] len, int drawable) {
        this.pattern = Pattern.compile(pattern);
        this.len = len;
        this.drawable = drawable;
        this.issuerName = issuerName;

    }

    CCCardType(String issuerName, String pattern, String lenPattern, int drawable) {
        this.pattern = Pattern.compile(pattern);
        this.lenPattern = Pattern.compile(lenPattern);
        this.drawable = drawable;
        this.issuerName = issuerName;
    }

}
