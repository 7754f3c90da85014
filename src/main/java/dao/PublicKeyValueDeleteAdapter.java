/*
 * The same key-based KeyValuePair delete, run against the public database instead of the private
 * one.
 */
package dao;

import androidx.room.j0_2;

import com.github.shadowsocks.database.PublicDatabase;

public final class PublicKeyValueDeleteAdapter extends j0_2 {
  public PublicKeyValueDeleteAdapter(PublicDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `KeyValuePair` WHERE `key` = ?";
  }
}
