/*
 * Exposes three Kotlin collection helpers as static methods that each forward their arguments,
 * with a fixed operation id, to one dispatch method. dispatch chooses a case from the id's
 * remainder against a divisor built from RandomGenerator.key(). It then calls the matching
 * implementation in another CollectionsKt class, boxing results as Object.
 */
package kotlin.collections;

import app.support.RandomGenerator;

import java.util.List;

public final class CollectionsKt extends CollectionsKt___CollectionsKt {
    public static <T> List<T> listOf(T element) {
        return (List<T>) dispatch(104946, element);
    }

    public static <T> List<T> filterNotNull(Iterable<? extends T> $this$filterNotNull) {
        return (List<T>) dispatch(2390, $this$filterNotNull);
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> $this$collectionSizeOrDefault, int defaultSize) {
        return (Integer) dispatch(9544, $this$collectionSizeOrDefault, defaultSize);
    }

    public static Object dispatch(int opId, Object... args) {
        switch (opId % (0xa5de9c61 ^ RandomGenerator.key())) {
            case 4:
                return CollectionsKt__IterablesKt.collectionSizeOrDefault((Iterable) args[0], (Integer) args[1]);
            case 5:
                return CollectionsKt___CollectionsKt.filterNotNull((Iterable) args[0]);
            case 6:
                return CollectionsKt__CollectionsJVMKt.listOf((Object) args[0]);
        }
        // Remainders with no matching case return null.
        return null;
    }
}
