/*
 * Gates android.util.Log output per source object. A message is printed only when its source turns
 * logging on through Dlog$LogControllable, or matches an instance, class or package registered
 * with startLogging. Each level has a plain-message form and a producer form; the producer form
 * runs its producer only after the check passes, so the text costs nothing to build when logging
 * is off. The tag is the simple class name of the source, and the static registration lists are
 * shared by all callers.
 */
package com.dalralix.coreutils;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper around android.util.Log to provide simplified control over logging.
 */

public class Dlog {
    /**
     * Weak references let registered objects be garbage-collected. Entries are never removed, so
     * cleared references stay in the list.
     */
    private static List<WeakReference<Object>> instancesToLog = new ArrayList<>();
    private static List<Class<?>> classesToLog = new ArrayList<>();
    private static List<String> packagesToLog = new ArrayList<>();

    public static void v(Object source, String message) {
        if (shouldLog(source)) {
            println(Log.VERBOSE, source, message);
        }
    }

    /**
     * The Logger handed to the producer prints at VERBOSE under this source's tag on each log
     * call, so one producer may emit several lines.
     */
    public static void v(final Object source, Dlog$LogProducer producer) {
        if (shouldLog(source)) {
            producer.produce(new Dlog$Logger() {
                @Override
                public void log(String tag) {
                    println(Log.VERBOSE, source, tag);
                }
            });
        }
    }

    public static void d(Object source, String message) {
        if (shouldLog(source)) {
            println(Log.DEBUG, source, message);
        }
    }

    public static void d(final Object source, Dlog$LogProducer producer) {
        if (shouldLog(source)) {
            producer.produce(new Dlog$Logger() {
                @Override
                public void log(String tag) {
                    println(Log.DEBUG, source, tag);
                }
            });
        }
    }

    public static void i(Object source, String message) {
        if (shouldLog(source)) {
            println(Log.INFO, source, message);
        }
    }

    public static void i(final Object source, Dlog$LogProducer producer) {
        if (shouldLog(source)) {
            producer.produce(new Dlog$Logger() {
                @Override
                public void log(String tag) {
                    println(Log.INFO, source, tag);
                }
            });
        }
    }

    public static void w(Object source, String message) {
        if (shouldLog(source)) {
            println(Log.WARN, source, message);
        }
    }

    public static void w(final Object source, Dlog$LogProducer producer) {
        if (shouldLog(source)) {
            producer.produce(new Dlog$Logger() {
                @Override
                public void log(String tag) {
                    println(Log.WARN, source, tag);
                }
            });
        }
    }

    public static void startLogging(Object object) {
        instancesToLog.add(new WeakReference<>(object));
    }

    public static void startLogging(Class<?> _class) {
        classesToLog.add(_class);
    }

    /**
     * Stores only the package name, and matching is by prefix: registering com.dalralix.coreutils
     * also enables com.dalralix.coreutils.observable.
     */
    public static void startLoggingPackage(Class<?> _class) {
        packagesToLog.add(_class.getPackage().getName());
    }


    static void println(int priority, Object source, String message) {
        Log.println(priority, tag(source), message);
    }

    private static boolean shouldLog(Object object) {
        // An object implementing LogControllable decides alone; the registration lists are not
        // checked for it.
        if (object instanceof Dlog$LogControllable) {
            return ((Dlog$LogControllable) object).isLoggingEnabled();
        } else {
            for (WeakReference<Object> instanceToLog : instancesToLog) {
                // Compared by identity, so an equal but distinct object does not match.
                if (instanceToLog.get() == object) {
                    return true;
                }
            }

            for (Class<?> _class : classesToLog) {
                // isInstance also matches subclasses and implementers of the registered type.
                if (_class.isInstance(object)) {
                    return true;
                }
            }

            String packageName = object.getClass().getPackage().getName();
            for (String identifier : packagesToLog) {
                if (packageName.startsWith(identifier)) {
                    return true;
                }
            }

            return false;
        }
    }

    private static String tag(Object source) {
        return source.getClass().getSimpleName();
    }
}
