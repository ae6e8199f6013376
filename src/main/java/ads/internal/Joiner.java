/*
 * Appends items to a StringBuilder with the separator only between neighbours. For example, a, b
 * and c with ", " give "a, b, c", and an empty Iterable leaves the builder unchanged.
 */
package ads.internal;

import java.util.Iterator;

public abstract class Joiner {
    static final CharSequence toCharSequence(Object part) {
        // getClass serves as a null check: a null item throws NullPointerException before that
        // item is appended.
        part.getClass();
        if((part instanceof CharSequence)) {
            return ((CharSequence)part);
        }

        return part.toString();
    }

    public static final StringBuilder joinTo(StringBuilder builder, Iterable parts, String separator) {
        Iterator iterator = parts.iterator();
        if(iterator.hasNext()) {
            builder.append(Joiner.toCharSequence(iterator.next()));
            while(iterator.hasNext()) {
                builder.append(separator);
                builder.append(Joiner.toCharSequence(iterator.next()));
            }
        }

        return builder;
    }
}
