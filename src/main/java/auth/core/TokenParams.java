/*
 * Holds a name together with a map of named values, both stored as given.
 */
package auth.core;

import java.util.Map;

public final class TokenParams
{
  public final String name;
  public final Map<String, Object> values;

  public TokenParams(String name, Map<String, Object> values)
  {
    this.name = name;
    this.values = values;
  }
}
