/*
 * Supplies a reusable DELETE that removes every gigChatRoom row for one currentMemberNo and
 * groupId pair, bound as arguments 1 and 2.
 */
package app.chat.data;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GigChatRoomDeleteByMemberGroupQuery extends SharedSQLiteStatement {
  public GigChatRoomDeleteByMemberGroupQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM gigChatRoom WHERE currentMemberNo = ? AND groupId = ?";
    return _query;
  }
}
