// Stand-in for the Reflection library, written from its calls in this project: methods and fields
// of Target by name, with parameter types named as "java.lang.String", "java.lang.int" or "[J".
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Context GetContext(BA ba) {
		return ba.context;
	}

	public BA GetActivityBA(BA ba) {
		return ba.sharedProcessBA.activityBA.get();
	}

	public Object GetField(String field) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(field);
	}

	public Object RunMethod(String method) throws Exception {
		return RunMethod4(method, new Object[0], new String[0]);
	}

	/** One parameter, given as a string and converted to its type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> c = classOf(type);
		Object value = arg;
		// Only int, long and boolean are parsed from the string here, unlike the Reflection
		// library, which also converts the other primitive types; a java.lang.float type keeps the
		// string, so the call fails.
		if (c == int.class)
			value = Integer.parseInt(arg);
		else if (c == long.class)
			value = Long.parseLong(arg);
		else if (c == boolean.class)
			value = Boolean.parseBoolean(arg);
		return RunMethod4(method, new Object[] {value}, new String[] {type});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return invoke(Target.getClass(), Target, method, args, types);
	}

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return invoke(Class.forName(className), null, method, args == null ? new Object[0] : args, types == null ? new String[0] : types);
	}

	private static Object invoke(Class<?> cls, Object target, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = classOf(types[i]);
		Method m = cls.getMethod(method, classes);
		m.setAccessible(true);
		return m.invoke(target, args);
	}

	private static Class<?> classOf(String type) throws ClassNotFoundException {
		switch (type) {
			case "java.lang.int": return int.class;
			case "java.lang.long": return long.class;
			case "java.lang.float": return float.class;
			case "java.lang.boolean": return boolean.class;
			default: return Class.forName(type);
		}
	}
}
