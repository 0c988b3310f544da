// Stand-in for the JavaObject library, written from its calls in this project: an object or a
// class whose methods and constructors are found by name and by the arguments given.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		return this;
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : Class.forName(className).getConstructors())
			if (fits(c, a)) {
				setObject(c.newInstance(a));
				return this;
			}
		throw new NoSuchMethodException(className + " has no constructor for these arguments.");
	}

	/** Calls the method on the object, or the static method when the object is a class. */
	public Object RunMethod(String method, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		boolean isClass = getObject() instanceof Class;
		Class<?> cls = isClass ? (Class<?>) getObject() : getObject().getClass();
		for (Method m : cls.getMethods())
			if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers()) == isClass && fits(m, a)) {
				m.setAccessible(true);
				return m.invoke(isClass ? null : getObject(), a);
			}
		throw new NoSuchMethodException(cls.getName() + "." + method);
	}

	private static boolean fits(Executable e, Object[] args) {
		Class<?>[] types = e.getParameterTypes();
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i].isPrimitive() ? java.lang.invoke.MethodType.methodType(types[i]).wrap().returnType() : types[i];
			if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
				return false;
		}
		return true;
	}
}
