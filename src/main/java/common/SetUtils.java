/*
 * Static helpers that give a Set its hash code, equality and bulk removal, each taking the set to
 * act on as its first argument.
 */
package common;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class SetUtils {
   static int hashCodeOf(Set set) {
      int hash = 0;

      Object element;
      // Sums element hashes, counting null as 0, so the result does not depend on iteration order;
      // the int sum wraps on overflow.
      for(Iterator iterator = set.iterator(); iterator.hasNext(); hash += element != null?element.hashCode():0) {
         element = iterator.next();
      }

      return hash;
   }

   static boolean equalsSet(Set set, Object other) {
      if(set == other) {
         return true;
      } else if(other instanceof Set) {
         Set otherSet = (Set)other;

         try {
            // Equal size plus containsAll means the sets are equal, and a ClassCastException or
            // NullPointerException from containsAll gives false.
            if(set.size() == otherSet.size() && set.containsAll(otherSet)) {
               return true;
            }
         } catch (ClassCastException | NullPointerException e) {
            return false;
         }
      }

      return false;
   }

   static boolean removeAllFrom(Set set, Collection collection) {
      // Throws NullPointerException at once if the collection is null.
      collection.getClass();
      CollectionView view;
      if(collection instanceof CollectionView) {
         view = (CollectionView)collection;
         collection = view.unwrap();
      }

      // When the argument is a larger Set, it is cheaper to walk this set: with 3 elements against
      // 10, that is 3 contains checks rather than 10 removes.
      if(collection instanceof Set && collection.size() > set.size()) {
         Iterator iterator = set.iterator();
         collection.getClass();
         boolean changed = false;

         while(iterator.hasNext()) {
            if(collection.contains(iterator.next())) {
               iterator.remove();
               changed = true;
            }
         }

         return changed;
      } else {
         return removeAllIterator(set, collection.iterator());
      }
   }

   static boolean removeAllIterator(Set set, Iterator iterator) {
      boolean removed;
      boolean changed = false;
      for(; iterator.hasNext(); changed |= removed) {
         removed = set.remove(iterator.next());
      }

      return changed;
   }
}
