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

/**
 * Reads the result string of a payment response into UpiTransactionDetails.
 */
public abstract class TransactionResponseParser {

    public static final UpiTransactionDetailsResult parseTransactionResponse(String data) {
        Iterable iterable = StringsKt.split(data, new String[] { "&" }, false, 0);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(StringsKt.split((String) it.next(), new String[] { "=" }, false, 0));
        }

        ArrayList list = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            // Only pieces with exactly two parts are kept, and every other piece is silently
            // dropped.
            List parts = (List) it2.next();
            Pair filtered = null;
            if (parts.size() == 2) {
                filtered = TuplesKt.to(parts.get(0), parts.get(1));
            }
            if (filtered != null) {
                list.add(filtered);
            }
        }
        Map resultMap = MapsKt.toMap(list);
        // A key that is missing from the response gives a null field and no error.
        return new UpiTransactionDetailsResult(
                (String) resultMap.get("txnId"),
                (String) resultMap.get("responseCode"),
                (String) resultMap.get("ApprovalRefNo"),
                (String) resultMap.get("txnRef"));
    }
}
