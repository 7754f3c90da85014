/*
 * Deletes every row of the Profile table in the private database and takes no parameters.
 */
package dao;

import androidx.room.j0_2;

import com.github.shadowsocks.database.PrivateDatabase;

public final class PrivateProfileDeleteAllAdapter extends j0_2 {
  public PrivateProfileDeleteAllAdapter(PrivateDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `Profile`";
  }
}
