/*
 * Writes one ChatMemberDto into gigChatMember as a full row, replacing any row that conflicts on a
 * unique key. The SQL has six placeholders in column order, and bind fills them from the entity's
 * getters.
 */
package app.chat.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.dto.ChatMemberDto;

public final class GigChatMemberInsertionAdapter extends EntityInsertionAdapter<ChatMemberDto> {
  public GigChatMemberInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif(?, 0) turns an index of 0 into NULL, so a member built with index 0 gets a key chosen
    // by SQLite, while index 7, for example, overwrites row 7.
    return "INSERT OR REPLACE INTO `gigChatMember` (`index`,`groupId`,`memberNo`,`memberSeq`,`memberName`,`memberImage`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull ChatMemberDto entity) {
    // The index is bound as a long even when it is 0; the SQL, not this code, maps 0 to NULL.
    statement.bindLong(1, entity.getIndex());
    // Each null string field is bound with bindNull instead of bindString, leaving that column
    // NULL.
    if (entity.getGroupId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getGroupId());
    }
    if (entity.getMemberNo() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getMemberNo());
    }
    if (entity.getMemberSeq() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getMemberSeq());
    }
    if (entity.getMemberName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getMemberName());
    }
    if (entity.getMemberImage() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getMemberImage());
    }
  }
}
