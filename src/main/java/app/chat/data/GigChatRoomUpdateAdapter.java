/*
 * Rewrites all eleven data columns of an existing gigChatRoom row from a ChatRoomDto, finding the
 * row by the entity's index. UPDATE OR ABORT stops and undoes the statement on a constraint
 * violation. bind uses the same column order and null handling as the insert adapter, with the
 * creation date converted to text by DateUtils2, and adds a twelfth placeholder for the WHERE key.
 */
package app.chat.data;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.date.DateUtils2;
import chat.dto.ChatRoomDto;

public final class GigChatRoomUpdateAdapter extends EntityDeletionOrUpdateAdapter<ChatRoomDto> {
  public GigChatRoomUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE OR ABORT `gigChatRoom` SET `index` = ?,`currentMemberNo` = ?,`messageSeq` = ?,`senderNo` = ?,`groupId` = ?,`senderSeq` = ?,`messageStatus` = ?,`messageType` = ?,`message` = ?,`createDate` = ?,`customData` = ? WHERE `index` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull ChatRoomDto entity) {
    // The index is written back to itself: placeholders 1 and 12 carry the same value, so the key
    // never changes.
    statement.bindLong(1, entity.getIndex());
    if (entity.getCurrentMemberNo() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getCurrentMemberNo());
    }
    if (entity.getMessageSeq() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getMessageSeq());
    }
    if (entity.getSenderNo() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getSenderNo());
    }
    if (entity.getGroupId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getGroupId());
    }
    if (entity.getSenderSeq() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getSenderSeq());
    }
    statement.bindLong(7, entity.getMessageStatus());
    statement.bindLong(8, entity.getMessageType());
    if (entity.getMessage() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getMessage());
    }
    final String _tmpDate;
    // A null result from the date conversion is stored as NULL rather than passed to bindString.
    _tmpDate = DateUtils2.formatDate(entity.getCreateDate());
    if (_tmpDate == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, _tmpDate);
    }
    if (entity.getCustomData() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getCustomData());
    }
    // This is the WHERE key; an index with no matching row updates nothing.
    statement.bindLong(12, entity.getIndex());
  }
}
