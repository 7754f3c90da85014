/*
 * Deletes one Profile row from the private database, matched by the id bound to its only
 * parameter.
 */
package dao;

import androidx.room.j0_2;

import com.github.shadowsocks.database.PrivateDatabase;

public final class PrivateProfileDeleteAdapter extends j0_2 {
  public PrivateProfileDeleteAdapter(PrivateDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Profile` WHERE `id` = ?";
  }
}
