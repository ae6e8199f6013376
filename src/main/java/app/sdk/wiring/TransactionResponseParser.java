package app.sdk.wiring;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads the result string of a payment response into UpiTransactionDetails.
 */
public abstract class TransactionResponseParser {

    public static final UpiTransactionDetails parseTransactionResponse(String data) {
        Iterable iterable = wg.m_2.y0(data, new String[] { "&" }, false, 0, 6, (Object) null);
        ArrayList arrayList = new ArrayList(ag.r_2.x(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(wg.m_2.y0((String) it.next(), new String[] { "=" }, false, 0, 6, (Object) null));
        }

        ArrayList list = new ArrayList();
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            // Only pieces with exactly two parts are kept, and every other piece is silently
            // dropped.
            List parts = (List) it2.next();
            Zf.p_2 filtered = null;
            if (parts.size() == 2) {
                filtered = Zf.v_2.a(parts.get(0), parts.get(1));
            }
            if (filtered != null) {
                list.add(filtered);
            }
        }
        Map resultMap = ag.M_2.r(list);
        // A key that is missing from the response gives a null field and no error.
        return new UpiTransactionDetails(
                (String) resultMap.get("txnId"),
                (String) resultMap.get("responseCode"),
                (String) resultMap.get("ApprovalRefNo"),
                (String) resultMap.get("txnRef"));
    }
}
