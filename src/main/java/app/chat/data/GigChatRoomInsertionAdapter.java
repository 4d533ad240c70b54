/*
 * Writes one ChatRoomDto into gigChatRoom as an eleven-column row with INSERT OR REPLACE, so a row
 * conflicting on a unique key is replaced. bind copies each getter into its placeholder in column
 * order. Null strings become SQL NULL, status and type are bound as longs, and the creation date
 * is turned into text through DateUtils2 before binding.
 */
package app.chat.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.date.DateUtils2;
import chat.dto.ChatRoomDto;

public final class GigChatRoomInsertionAdapter extends EntityInsertionAdapter<ChatRoomDto> {
  public GigChatRoomInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif(?, 0) turns an index of 0 into NULL so SQLite picks the key; a nonzero index such as
    // 12 replaces row 12.
    return "INSERT OR REPLACE INTO `gigChatRoom` (`index`,`currentMemberNo`,`messageSeq`,`senderNo`,`groupId`,`senderSeq`,`messageStatus`,`messageType`,`message`,`createDate`,`customData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull ChatRoomDto entity) {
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
    // Status and type go straight to bindLong with no null branch.
    statement.bindLong(7, entity.getMessageStatus());
    statement.bindLong(8, entity.getMessageType());
    if (entity.getMessage() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getMessage());
    }
    final String _tmpDate;
    // The date is converted to text first; when the conversion yields null, the column is stored
    // as NULL.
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
  }
}
