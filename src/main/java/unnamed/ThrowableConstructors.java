/*
 * Chooses how to build a new instance of a Throwable subclass by reflection, returning
 * IndexedLambda.ERROR_HANDLER_C when no fitting way exists. findConstructorFactory first rejects
 * types whose instance-field count differs from Throwable's, which is counted once at class load.
 * It then scores each public constructor by its parameter list and keeps the best factory. The
 * static initializer touches PlatformDetection and ConstructorCache, so those classes are
 * initialized along with this one.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class ThrowableConstructors {

    /**
     * Computed once. A failure gives -1, which no real count can equal, so every type then gets
     * the fallback.
     */
    public static final int throwableFieldCount = countInstanceFields(Throwable.class, -1);

    public static final ConfigBlock findConstructorFactory(Class type) {
        ConfigBlock fallback = IndexedLambda.ERROR_HANDLER_C;
        int fieldCount = countInstanceFields(type, 0);
        // A type that declares an instance field of its own, or inherits one beyond Throwable's,
        // has a larger count and gets the fallback.
        if (throwableFieldCount != fieldCount) {
            return fallback;
        }

        Constructor[] constructors = type.getConstructors();
        ArrayList scores = new ArrayList(constructors.length);

        // Score each public constructor by how much of the original exception it can carry over
        for (Constructor constructor : constructors) {
            FileColorPair score;
            Class[] parameterTypes = constructor.getParameterTypes();
            // Scores: two parameters passing the qq2.h checks against String and then Throwable
            // score 3, one String-checked parameter 2, one Throwable-checked parameter 1, no
            // parameters 0, and anything else -1 with no factory.
            switch (parameterTypes.length) {
                case 0:
                    score = new FileColorPair(new SafeFunction(new ExceptionFactory(constructor, 7), 1), 0);
                    break;
                case 1:
                    Class param0 = parameterTypes[0];
                    if (qq2.h(param0, String.class)) {
                        score = new FileColorPair(new SafeFunction(new ExceptionFactory(constructor, 5), 1), 2);
                        break;
                    } else if (qq2.h(param0, Throwable.class)) {
                        score = new FileColorPair(new SafeFunction(new ExceptionFactory(constructor, 6), 1), 1);
                        break;
                    } else {
                        score = new FileColorPair(null, -1);
                    }
                    break;
                case 2:
                    if (qq2.h(parameterTypes[0], String.class) && qq2.h(parameterTypes[1], Throwable.class)) {
                        score = new FileColorPair(new SafeFunction(new ExceptionFactory(constructor, 4), 1), 3);
                    } else {
                        score = new FileColorPair(null, -1);
                    }
                    break;
                default:
                    score = new FileColorPair(null, -1);

            }
            scores.add(score);
        }

        // Pick the first entry with the highest score
        FileColorPair maxScore = null;
        Iterator iterator = scores.iterator();
        if (iterator.hasNext()) {
            maxScore = (FileColorPair) iterator.next();
            if (iterator.hasNext()) {
                int bestScore = ((Number) maxScore.score).intValue();
                do {
                    FileColorPair candidate = (FileColorPair) iterator.next();
                    int candidateScore = ((Number) candidate.score).intValue();
                    // Strict less-than keeps the earliest of equal scores; for example, scores 2,
                    // 3, 3 pick the second constructor.
                    if (bestScore < candidateScore) {
                        maxScore = candidate;
                        bestScore = candidateScore;
                    }
                } while (iterator.hasNext());
            }
        }
        if (maxScore != null) {
            ConfigBlock factory = (ConfigBlock) maxScore.factory;
            // The best factory is null only when every constructor scored -1, and then the
            // fallback is used.
            if (factory == null) {
                return fallback;

            }
            return factory;
        }
        // Reached when the type has no public constructors.
        return fallback;
    }

    /**
     * Sums the non-static declared fields of type and of each superclass up to the root. A class
     * with 2 instance fields and 1 static field that extends one with 3 instance fields counts 5.
     * A throwable from the walk goes to ko2.m, and a ResultFailure result is replaced by
     * defaultValue.
     */
    public static final int countInstanceFields(Class type, int defaultValue) {
        qq2.q(type, "<this>");
        ClassReflection.resolve(type);
        Object result;
        try {
            int counter = 0;
            do {
                int fields = 0;
                Field[] fieldArray = type.getDeclaredFields();
                for (Field field : fieldArray) {
                    fields += Modifier.isStatic(field.getModifiers()) ? 0 : 1;
                }
                counter += fields;
                type = type.getSuperclass();
            } while (type != null);
            result = (Integer) counter;
        } catch (Throwable th) {
            result = ko2.m(th);
        }
        if (result instanceof ResultFailure) {
            result = defaultValue;
        }
        return ((Number) result).intValue();
    }

    static {
        try {
            int flag = PlatformDetection.flag;
            ConstructorCache cache = ConstructorCache.INSTANCE;
        } catch (Throwable th) {
            ConstructorCache cache = ConstructorCache.INSTANCE;
        }
    }
}
