/*
 * Turns one object into another; DynamiteLoader uses it to map a module's IBinder.
 */
package ads.internal;

public interface ObjectMapper
{
	Object map(Object object);
}
