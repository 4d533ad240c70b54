/*
 * Supplies a reusable UPDATE that sets memberName and memberImage on every gigChatMember row whose
 * memberSeq matches; the caller binds its three positional arguments.
 */
package app.chat.data;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GigChatMemberUpdateContentQuery extends SharedSQLiteStatement {
  public GigChatMemberUpdateContentQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    final String _query = "UPDATE gigChatMember SET memberName=?, memberImage=? WHERE memberSeq=?";
    return _query;
  }
}
