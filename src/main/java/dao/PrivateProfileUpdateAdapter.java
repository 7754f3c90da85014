/*
 * Binds a Profile into an update that rewrites all twenty columns of the private-database row
 * selected by id. The first twenty parameters use the same encoding as the insert adapter: nulls
 * as SQL NULL, booleans as 1 or 0, and status shifted down by one. A twenty-first parameter
 * repeats the id for the WHERE clause, and UPDATE OR ABORT makes a constraint conflict abort the
 * statement.
 */
package dao;

import com.github.shadowsocks.database.PrivateDatabase;
import com.github.shadowsocks.database.Profile;

import t1.e_2;

public final class PrivateProfileUpdateAdapter extends androidx.room.i_2 {
  @Override
  public final void bind(final e_2 statement, final Object entity) {
    final Profile value = (Profile) entity;
    // Unlike the insert, there is no nullif here, so an id of 0 is written as 0 and matches only a
    // row whose id is 0.
    statement.t2(1, value.id);
    if (value.name == null) {
      statement.e4(2);
    } else {
      statement.T0(2, value.name);
    }
    if (value.host == null) {
      statement.e4(3);
    } else {
      statement.T0(3, value.host);
    }
    statement.t2(4, value.remotePort);
    if (value.password == null) {
      statement.e4(5);
    } else {
      statement.T0(5, value.password);
    }
    if (value.method == null) {
      statement.e4(6);
    } else {
      statement.T0(6, value.method);
    }
    if (value.route == null) {
      statement.e4(7);
    } else {
      statement.T0(7, value.route);
    }
    if (value.remoteDns == null) {
      statement.e4(8);
    } else {
      statement.T0(8, value.remoteDns);
    }
    statement.t2(9, value.proxyApps ? 1 : 0);
    statement.t2(10, value.bypass ? 1 : 0);
    statement.t2(11, value.udpdns ? 1 : 0);
    statement.t2(12, value.ipv6 ? 1 : 0);
    statement.t2(13, value.metered ? 1 : 0);
    if (value.individual == null) {
      statement.e4(14);
    } else {
      statement.T0(14, value.individual);
    }
    if (value.plugin == null) {
      statement.e4(15);
    } else {
      statement.T0(15, value.plugin);
    }
    if (value.udpFallback == null) {
      statement.e4(16);
    } else {
      statement.t2(16, value.udpFallback);
    }
    // The subscription status is stored as its zero-based ordinal
    int subscription = value.subscription;
    androidx.datastore.preferences.protobuf.i_2.p(subscription, "status");
    // A status of 0 throws a NullPointerException. Otherwise the value is shifted down by one, so
    // status 2 is stored as 1.
    if (subscription == 0) {
      throw null;
    }
    statement.t2(17, subscription - 1);
    statement.t2(18, value.tx);
    statement.t2(19, value.rx);
    statement.t2(20, value.userOrder);
    // The WHERE parameter reuses the same id as position 1, so the matched row keeps its key. If
    // the two values differed, the update would change the row's id or match a different row.
    statement.t2(21, value.id);
  }

  public PrivateProfileUpdateAdapter(PrivateDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `Profile` SET `id` = ?,`name` = ?,`host` = ?,`remotePort` = ?,`password` = ?,`method` = ?,`route` = ?,`remoteDns` = ?,`proxyApps` = ?,`bypass` = ?,`udpdns` = ?,`ipv6` = ?,`metered` = ?,`individual` = ?,`plugin` = ?,`udpFallback` = ?,`subscription` = ?,`tx` = ?,`rx` = ?,`userOrder` = ? WHERE `id` = ?";
  }
}
