/*
 * Supplies reusable SQL that deletes every gigChatMember row whose groupId equals the single bound
 * argument; the DAO acquires, binds and releases it.
 */
package app.chat.data;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GigChatMemberDeleteByGroupQuery extends SharedSQLiteStatement {
  public GigChatMemberDeleteByGroupQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM gigChatMember WHERE groupId = ?";
    return _query;
  }
}
