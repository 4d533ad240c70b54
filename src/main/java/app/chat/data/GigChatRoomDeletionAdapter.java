/*
 * Holds the statement Room uses to delete one gigChatRoom row by its index. Only the entity's
 * index is bound, so its other fields are ignored when choosing the row to remove.
 */
package app.chat.data;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.dto.ChatRoomDto;

public final class GigChatRoomDeletionAdapter extends EntityDeletionOrUpdateAdapter<ChatRoomDto> {
  public GigChatRoomDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `gigChatRoom` WHERE `index` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull ChatRoomDto entity) {
    statement.bindLong(1, entity.getIndex());
  }
}
