// Stand-in for the old Windows UI library's EventHandler: calls the target's (Object, Event)
// method of the given name, private ones included, by reflection.
package com.ms.wfc.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventHandler {
    private final Object target;
    private final Method method;

    public EventHandler(Object target, String method) {
        this.target = target;
        try {
            this.method = target.getClass().getDeclaredMethod(method, Object.class, Event.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
        this.method.setAccessible(true);
    }

    public void invoke(Object sender, Event e) {
        try {
            method.invoke(target, sender, e);
        } catch (InvocationTargetException ex) {
            if (ex.getCause() instanceof RuntimeException)
                throw (RuntimeException) ex.getCause();
            throw new RuntimeException(ex.getCause());
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
