/*
 * Rewrites every column of an existing gigChatMember row from a ChatMemberDto, locating the row by
 * the entity's index. UPDATE OR ABORT makes a constraint violation stop the statement and undo its
 * changes. bind fills the six SET placeholders in column order, with null strings as NULL, and
 * then binds the WHERE key.
 */
package app.chat.data;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.dto.ChatMemberDto;

public final class GigChatMemberUpdateAdapter extends EntityDeletionOrUpdateAdapter<ChatMemberDto> {
  public GigChatMemberUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE OR ABORT `gigChatMember` SET `index` = ?,`groupId` = ?,`memberNo` = ?,`memberSeq` = ?,`memberName` = ?,`memberImage` = ? WHERE `index` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull ChatMemberDto entity) {
    // Placeholder 1 sets index to the same value used in the WHERE clause, so the row's key is
    // left unchanged.
    statement.bindLong(1, entity.getIndex());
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
    // Placeholder 7 is the WHERE key; if no row has this index, nothing is updated.
    statement.bindLong(7, entity.getIndex());
  }
}
