/*
 * Creates threads named after a fixed prefix plus a running number, so pooled ad workers can be
 * told apart.
 */
package ads.internal;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
    final String prefix;

    private final AtomicInteger counter;

    NamedThreadFactory(String prefix) {
        this.prefix = prefix;
        // Numbering starts at 1, so with prefix "ClientSingle" the first thread is named
        // AdWorker(ClientSingle) #1 and the next #2.
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable r) {
        StringBuilder sb = new StringBuilder();
        sb.append("AdWorker(");
        sb.append(prefix);
        sb.append(") #");
        sb.append(counter.getAndIncrement());
        return new Thread(r, sb.toString());
    }
}
