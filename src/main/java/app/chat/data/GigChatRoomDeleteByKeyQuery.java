/*
 * Supplies a reusable DELETE that removes gigChatRoom rows matching all three of currentMemberNo,
 * groupId and messageSeq; the caller binds them in that order.
 */
package app.chat.data;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GigChatRoomDeleteByKeyQuery extends SharedSQLiteStatement {
  public GigChatRoomDeleteByKeyQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "DELETE FROM gigChatRoom WHERE currentMemberNo = ? AND groupId = ? AND messageSeq = ?";
    return _query;
  }
}
