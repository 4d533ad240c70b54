/*
 * Persists chat member rows in the gigChatMember table of the Room database given to the
 * constructor, implementing ChatDao. Writes go through helper objects built once per DAO: an
 * insertion adapter for whole rows, plus two shared statements, one for a group-wide delete and
 * one for a content update. Each helper is acquired, bound, run inside a transaction and then
 * released. Reads build a one-off query, map each cursor row into a ChatMemberDto and return the
 * list. Every public method first asserts it is not running inside a suspending transaction.
 */
package app.chat.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.dto.ChatMemberDto;

import com.tellania.app.roomdb.calvabex.CalvabexDatabase_Impl;

import java.util.ArrayList;

public final class GigChatMemberDaoImpl implements ChatDao {
  /**
   * Database every operation runs against; it is also passed to each helper so their statements
   * compile on it.
   */
  public final CalvabexDatabase_Impl __db;

  public final GigChatMemberInsertionAdapter __insertionAdapterOfChatMemberDto;

  public final GigChatMemberDeleteByGroupQuery __preparedStmtOfDeleteByGroup;

  public final GigChatMemberUpdateContentQuery __preparedStmtOfUpdateContent;

  public GigChatMemberDaoImpl(@NonNull final CalvabexDatabase_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMemberDto = new GigChatMemberInsertionAdapter(__db);
    new GigChatMemberDeletionAdapter(__db);
    new GigChatMemberUpdateAdapter(__db);
    this.__preparedStmtOfDeleteByGroup = new GigChatMemberDeleteByGroupQuery(__db);
    this.__preparedStmtOfUpdateContent = new GigChatMemberUpdateContentQuery(__db);
  }

  @Override
  public void insertRoom(final ChatMemberDto chatMemberDto) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if insert throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      // The adapter uses INSERT OR REPLACE: a member with index 0 gets a new key, while one with
      // an existing index such as 4 overwrites row 4.
      __insertionAdapterOfChatMemberDto.insert(chatMemberDto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ArrayList<ChatMemberDto> getMessages(final String groupId) {
    final String _sql = "SELECT * FROM gigChatMember WHERE groupId =?";
    // Acquires a pooled query object sized for one argument; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupId is bound as NULL, and since groupId = NULL is never true in SQL, the result
    // is then an empty list.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a column missing from the table makes
      // this throw instead of reading the wrong field.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNo");
      final int _cursorIndexOfMemberSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "memberSeq");
      final int _cursorIndexOfMemberName = CursorUtil.getColumnIndexOrThrow(_cursor, "memberName");
      final int _cursorIndexOfMemberImage = CursorUtil.getColumnIndexOrThrow(_cursor, "memberImage");
      // Presized to the row count; with no matching rows the loop never runs and an empty list is
      // returned.
      final ArrayList<ChatMemberDto> _result = new ArrayList<ChatMemberDto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatMemberDto _item;
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final String _tmpGroupId;
        // Each text column is checked for NULL so a SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpMemberNo;
        if (_cursor.isNull(_cursorIndexOfMemberNo)) {
          _tmpMemberNo = null;
        } else {
          _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
        }
        final String _tmpMemberSeq;
        if (_cursor.isNull(_cursorIndexOfMemberSeq)) {
          _tmpMemberSeq = null;
        } else {
          _tmpMemberSeq = _cursor.getString(_cursorIndexOfMemberSeq);
        }
        final String _tmpMemberName;
        if (_cursor.isNull(_cursorIndexOfMemberName)) {
          _tmpMemberName = null;
        } else {
          _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
        }
        final String _tmpMemberImage;
        if (_cursor.isNull(_cursorIndexOfMemberImage)) {
          _tmpMemberImage = null;
        } else {
          _tmpMemberImage = _cursor.getString(_cursorIndexOfMemberImage);
        }
        // The index goes last in the DTO constructor, although it is the first column in the
        // table.
        _item = new ChatMemberDto(_tmpGroupId,_tmpMemberNo,_tmpMemberSeq,_tmpMemberName,_tmpMemberImage,_tmpIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateMessage(final String memberNo, final String groupId, final String memberSeq) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled UPDATE; the values bound below replace any left from a previous
    // use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContent.acquire();
    int _argIndex = 1;
    // Placeholder 1 receives groupId, placeholder 2 receives memberSeq and placeholder 3 receives
    // memberNo.
    _stmt.bindString(_argIndex, groupId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, memberSeq);
    _argIndex = 3;
    _stmt.bindString(_argIndex, memberNo);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement goes back to its shared holder whether or not the update or the transaction
      // failed.
      __preparedStmtOfUpdateContent.release(_stmt);
    }
  }

  @Override
  public void deleteRoom(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroup.acquire();
    int _argIndex = 1;
    // A null groupId is bound as NULL, which matches no row, so nothing is deleted.
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    try {
      __db.beginTransaction();
      try {
        // Removes every member row of the group in one statement.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByGroup.release(_stmt);
    }
  }
}
