/*
 * Decides deep equality of two Bundles, which Bundle's own equals does not do. It walks the first
 * bundle's keys and compares each value with the second bundle's value for the same key.
 */
package ads.internal;

import android.os.Bundle;

import com.google.android.gms.common.internal.Objects;

import java.lang.reflect.Array;

public abstract class BundleEquality {
    // Compares two bundles key by key, recursing into nested bundles and comparing arrays element by element.
    public static boolean areBundlesEqual(Bundle one, Bundle two) {
        if (one != null && two != null) {
            // Equal sizes, plus every key of one being present in two, mean the key sets match, so
            // keys found only in two need no separate pass.
            if (one.size() != two.size()) {
                return false;
            }

            for (String key : one.keySet()) {
                if (!two.containsKey(key)) {
                    return false;
                }

                Object leftValue = one.get(key);
                Object rightValue = two.get(key);
                // A key mapped to null still counts as present: {"k": null} equals {"k": null} but
                // not {"k": "a"}.
                if (leftValue == null || rightValue == null) {
                    if (leftValue == null && rightValue == null) {
                        continue;
                    }
                    return false;
                }

                // A nested Bundle on the left needs a Bundle on the right and recurses into it; a
                // Bundle on the right facing a non-Bundle left falls through to the array or
                // equals checks.
                if (leftValue instanceof Bundle) {
                    if (!(rightValue instanceof Bundle) || !areBundlesEqual((Bundle) leftValue, (Bundle) rightValue)) {
                        return false;
                    }
                } else if (leftValue.getClass().isArray()) {
                    // Component types are not compared. Array.get boxes primitive elements, so
                    // each pair reaches Objects.equal as objects, and nested bundles inside
                    // arrays are not recursed into.
                    int length = Array.getLength(leftValue);
                    if (!rightValue.getClass().isArray() || length != Array.getLength(rightValue)) {
                        return false;
                    }

                    for (int index = 0; index < length; ++index) {
                        Object leftElement = Array.get(leftValue, index);
                        Object rightElement = Array.get(rightValue, index);
                        if (!Objects.equal(leftElement, rightElement)) {
                            return false;
                        }
                    }
                } else if (!leftValue.equals(rightValue)) {
                    return false;
                }
            }
            return true;
        } else {
            // Two null bundles are equal; one null and one non-null are not.
            return one == null && two == null;
        }
    }
}
