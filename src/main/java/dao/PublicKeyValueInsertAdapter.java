/*
 * Binds a KeyValuePair into an insert-or-replace on the public database, so an existing key has
 * its row replaced.
 */
package dao;

import androidx.room.j_2;

import com.github.shadowsocks.database.KeyValuePair;
import com.github.shadowsocks.database.PublicDatabase;

import t1.e_2;

public final class PublicKeyValueInsertAdapter extends j_2 {
  @Override
  public final void bind(final e_2 statement, final Object entity) {
    final KeyValuePair value = (KeyValuePair) entity;
    // A null key or value binds SQL NULL. valueType binds as an integer at position 2, and value
    // is bound through H2 at position 3.
    if (value.key == null) {
      statement.e4(1);
    } else {
      statement.T0(1, value.key);
    }
    statement.t2(2, value.valueType);
    if (value.value == null) {
      statement.e4(3);
    } else {
      statement.H2(3, value.value);
    }
  }

  public PublicKeyValueInsertAdapter(PublicDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `KeyValuePair` (`key`,`valueType`,`value`) VALUES (?,?,?)";
  }
}
