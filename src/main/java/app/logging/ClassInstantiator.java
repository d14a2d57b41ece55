/*
 * Wraps a Class and creates a new instance through its no-argument constructor on each newInstance
 * call.
 */
package app.logging;

public class ClassInstantiator  {

	private Class clazz;

	public ClassInstantiator(Class clazz) {
		this.clazz = clazz;
	}

	public Object newInstance() throws IllegalAccessException, InstantiationException {
		return this.clazz.newInstance();
	}
}
