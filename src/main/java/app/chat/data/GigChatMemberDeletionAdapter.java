/*
 * Holds the statement Room uses to delete one gigChatMember row by its index key. Only the
 * entity's index is bound, so the passed member's other fields do not affect which row is removed.
 */
package app.chat.data;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.dto.ChatMemberDto;

public final class GigChatMemberDeletionAdapter extends EntityDeletionOrUpdateAdapter<ChatMemberDto> {
  public GigChatMemberDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `gigChatMember` WHERE `index` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull ChatMemberDto entity) {
    statement.bindLong(1, entity.getIndex());
  }
}
