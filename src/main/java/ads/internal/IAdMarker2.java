/*
 * Plain marker type, not a Binder interface; NullAdMarker implements it.
 */
package ads.internal;

public abstract interface IAdMarker2
{
}
