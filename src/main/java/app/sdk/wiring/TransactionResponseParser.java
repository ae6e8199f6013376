/*
 * Parses an ampersand-separated key=value response into an UpiTransactionDetailsResult holding
 * txnId, responseCode, ApprovalRefNo and txnRef.
 */
package app.sdk.wiring;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class TransactionResponseParser {

    public static final UpiTransactionDetailsResult parseTransactionResponse(String data) {
        Iterable fields = StringsKt.split(data, new String[] { "&" }, false, 0);
        ArrayList fieldParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(fields, 10));
        Iterator fieldIterator = fields.iterator();
        while (fieldIterator.hasNext()) {
            fieldParts.add(StringsKt.split((String) fieldIterator.next(), new String[] { "=" }, false, 0));
        }

        ArrayList pairs = new ArrayList();
        Iterator partsIterator = fieldParts.iterator();
        while (partsIterator.hasNext()) {
            List parts = (List) partsIterator.next();
            Pair pair = null;
            // A field is dropped unless it has exactly one "=". In "txnId=T1&flag&a=b=c" only
            // txnId=T1 survives.
            if (parts.size() == 2) {
                pair = TuplesKt.to(parts.get(0), parts.get(1));
            }
            if (pair != null) {
                pairs.add(pair);
            }
        }
        // For a repeated key the later pair wins. Keys match case-sensitively, values are used
        // exactly as split without decoding, and an absent key gives null.
        Map resultMap = MapsKt.toMap(pairs);
        return new UpiTransactionDetailsResult(
                (String) resultMap.get("txnId"),
                (String) resultMap.get("responseCode"),
                (String) resultMap.get("ApprovalRefNo"),
                (String) resultMap.get("txnRef"));
    }
}
