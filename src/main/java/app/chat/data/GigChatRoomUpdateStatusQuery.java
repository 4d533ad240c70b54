/*
 * Supplies a reusable UPDATE that sets messageStatus and createDate on gigChatRoom rows matching
 * messageSeq, currentMemberNo and groupId; callers bind all five arguments in that order.
 */
package app.chat.data;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GigChatRoomUpdateStatusQuery extends SharedSQLiteStatement {
  public GigChatRoomUpdateStatusQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "UPDATE gigChatRoom SET messageStatus=?, createDate=? WHERE messageSeq = ? AND currentMemberNo=? AND groupId=?";
    return _query;
  }
}
