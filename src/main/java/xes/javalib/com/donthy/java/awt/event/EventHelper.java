package xes.javalib.com.donthy.java.awt.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The base of the event handlers: it keeps the links from a listener-type
 * code and an event source to the adapters linked to them, and delivers
 * each event to those adapters by the callback's name.
 */
public abstract class EventHelper
{
	/** listener-type code, then event source, to the linked adapters */
	private Map<Integer, Map<Object, List<Object>>> links = new HashMap<>();


	/** Finds the Source of the Event.
	 * @param evt the Event Object
	 */
	protected abstract Object getEventSource(Object evt);

	/**
	 * Set up a link between an event source and a listener.
	 * @return true when the link is new
	 */
	public boolean add(int listenerType, Object src, Object adapter)
	{
		List<Object> adapters = links
			.computeIfAbsent(listenerType, k -> new IdentityHashMap<>())
			.computeIfAbsent(src, k -> new ArrayList<>());

		return !adapters.contains(adapter) && adapters.add(adapter);
	}

	/**
	 * Remove a link between an event source and a listener.
	 * @return true when a link was removed
	 */
	public boolean remove(int listenerType, Object src, Object behavior)
	{
		List<Object> adapters = linked(listenerType, src);
		return adapters != null && adapters.remove(behavior);
	}

	/**
	 * Calls the public method of the given name that takes the event on each
	 * adapter linked to the event's source under the listener-type code.
	 */
	protected void deliverEvent(Object evt, int listenerType, 
		String methodName)
	{
		List<Object> adapters = linked(listenerType, getEventSource(evt));
		if (adapters == null)
			return;

		// a copy, so that an adapter may unlink itself while it is called
		for (Object adapter : new ArrayList<>(adapters))
		{
			for (Method m : adapter.getClass().getMethods())
			{
				if (m.getName().equals(methodName) && m.getParameterCount() == 1
					&& m.getParameterTypes()[0].isInstance(evt))
				{
					invoke(m, adapter, evt);
					break;
				}
			}
		}
	}

	/** The adapters linked to a source under a code, or null. */
	private List<Object> linked(int listenerType, Object src)
	{
		Map<Object, List<Object>> sources = links.get(listenerType);
		return sources == null ? null : sources.get(src);
	}

	/** Calls the method; it may be declared by a class that is not public,
	 * as an anonymous adapter's is. */
	private void invoke(Method m, Object adapter, Object evt)
	{
		try {
			m.trySetAccessible();
			m.invoke(adapter, evt);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			if (e.getCause() instanceof Error)
				throw (Error)e.getCause();
			throw new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
