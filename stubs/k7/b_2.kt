// Stand-in for ObjectWrapper of Google Play services (dynamic.ObjectWrapper), under the obfuscated name
// k7.b_2 that AdsService uses: wraps an object handed to the ads service.
package k7

class b_2<T>(val wrapped: T)
