/*
 * Lets a type expose a list of provider IDs.
 */
package auth.core;

import java.util.List;

public interface ProviderIdList
{
  List<String> getProviderIds();
}
