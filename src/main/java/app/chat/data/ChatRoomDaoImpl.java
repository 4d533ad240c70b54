/*
 * Reads and writes rows of the gigChatRoom table through a Room database, mapping each row to a
 * ChatRoomDto. Queries acquire a RoomSQLiteQuery, bind the arguments, walk the cursor, and release
 * both cursor and statement in finally blocks. Writes use a prepared-statement holder or entity
 * adapter built in the constructor and run inside a transaction. That transaction is marked
 * successful only if the statement returns without throwing. Every method first asserts that it is
 * not running inside a suspending transaction, and all helpers share the one database passed to
 * the constructor.
 */
package app.chat.data;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.date.DateUtils2;

import chat.dto.ChatRoomDto;

import com.tellania.app.roomdb.calvabex.CalvabexDatabase_Impl;

import java.util.ArrayList;
import java.util.Date;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatRoomDaoImpl implements ChatMessageStore {
    /**
     * The single database that every query, transaction and helper below runs against.
     */
    public final CalvabexDatabase_Impl __db;
    /**
     * Shared by insertAll and upsertItem, so both follow the same insert SQL and conflict
     * handling.
     */
    public final GigChatRoomInsertionAdapter __insertionAdapterOfChatRoomDto;
    public final GigChatRoomUpdateAdapter __updateAdapterOfChatRoomDto;
    /**
     * Each prepared-statement holder hands out a statement through acquire and must get it back
     * through release after every use, including failed ones.
     */
    public final GigChatRoomDeleteByKeyQuery __preparedStmtOfDelete;
    public final GigChatRoomDeleteByMemberGroupQuery __preparedStmtOfDeleteByGroupExceptMember;
    public final GigChatRoomUpdateStatusQuery __preparedStmtOfUpdateStatus;

    /**
     * Builds every helper against the same database, so statements they produce all run inside the
     * transactions this class opens on __db.
     */
    public ChatRoomDaoImpl(
            @NonNull CalvabexDatabase_Impl localGigChatRoom
    ) {
        this.__db = localGigChatRoom;
        this.__insertionAdapterOfChatRoomDto = new GigChatRoomInsertionAdapter(localGigChatRoom);
        new GigChatRoomDeletionAdapter(localGigChatRoom);
        this.__updateAdapterOfChatRoomDto = new GigChatRoomUpdateAdapter(localGigChatRoom);
        this.__preparedStmtOfDelete = new GigChatRoomDeleteByKeyQuery(localGigChatRoom);
        this.__preparedStmtOfDeleteByGroupExceptMember = new GigChatRoomDeleteByMemberGroupQuery(localGigChatRoom);
        this.__preparedStmtOfUpdateStatus = new GigChatRoomUpdateStatusQuery(localGigChatRoom);
    }

    @Override
    public final ArrayList findMessages(String currentMemberNo, String groupId, String messageSeq) {
        // Placeholders are 1-based and bound in SQL order: groupId at 1, currentMemberNo at 2,
        // messageSeq at 3. That differs from the method's parameter order. Rows come back newest
        // createDate first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gigChatRoom WHERE groupId =? AND currentMemberNo=? AND messageSeq=?  ORDER BY createDate DESC", 3);
        // A null groupId binds SQL NULL. Because "groupId = NULL" is never true in SQL, such a
        // call returns an empty list rather than rows with a null groupId.
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        _statement.bindString(2, currentMemberNo);
        if (messageSeq == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, messageSeq);
        }
        RoomDatabase __db2 = this.__db;
        // Room throws IllegalStateException here if this blocking call runs within a suspending
        // transaction's coroutine context.
        __db2.assertNotSuspendingTransaction();
        // False leaves the cursor uncopied, and null passes no cancellation signal.
        Cursor _cursor = DBUtil.query(__db2, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            int _cursorIndexOfCurrentMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMemberNo");
            int _cursorIndexOfMessageSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSeq");
            int _cursorIndexOfSenderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "senderNo");
            int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            int _cursorIndexOfSenderSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "senderSeq");
            int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
            int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
            // Sized to the row count; a query matching nothing returns an empty list, not null.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpIndex;
                // The index, messageStatus and messageType columns are read with getInt and have
                // no null branch, unlike the string columns.
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                String _tmpCurrentMemberNo;
                // The isNull check comes before getString so that SQL NULL maps to a Java null.
                if (_cursor.isNull(_cursorIndexOfCurrentMemberNo)) {
                    _tmpCurrentMemberNo = null;
                } else {
                    _tmpCurrentMemberNo = _cursor.getString(_cursorIndexOfCurrentMemberNo);
                }
                String _tmpMessageSeq;
                if (_cursor.isNull(_cursorIndexOfMessageSeq)) {
                    _tmpMessageSeq = null;
                } else {
                    _tmpMessageSeq = _cursor.getString(_cursorIndexOfMessageSeq);
                }
                String _tmpSenderNo;
                if (_cursor.isNull(_cursorIndexOfSenderNo)) {
                    _tmpSenderNo = null;
                } else {
                    _tmpSenderNo = _cursor.getString(_cursorIndexOfSenderNo);
                }
                String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                String _tmpSenderSeq;
                if (_cursor.isNull(_cursorIndexOfSenderSeq)) {
                    _tmpSenderSeq = null;
                } else {
                    _tmpSenderSeq = _cursor.getString(_cursorIndexOfSenderSeq);
                }
                int _tmpMessageStatus;
                _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
                int _tmpMessageType;
                _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                Date _tmpCreateDate;
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCreateDate);
                }
                // createDate is stored as text and turned back into a Date by
                // DateUtils2.DateParser.parseDate. A NULL column reaches it as a null string.
                _tmpCreateDate = DateUtils2.DateParser.parseDate(_tmp);
                String _tmpCustomData;
                if (_cursor.isNull(_cursorIndexOfCustomData)) {
                    _tmpCustomData = null;
                } else {
                    _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
                }
                // Arguments follow the DTO constructor's order, which matches the column lookups
                // above; reordering either side swaps fields silently.
                ChatRoomDto _item = new ChatRoomDto(_tmpIndex,_tmpCurrentMemberNo,_tmpMessageSeq,_tmpSenderNo,_tmpGroupId,_tmpSenderSeq,_tmpMessageStatus,_tmpMessageType,_tmpMessage,_tmpCreateDate,_tmpCustomData);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void deleteByKey(String groupId, String currentMemberNo, String messageSeq) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
        if (groupId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, groupId);
        }
        if (currentMemberNo == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, currentMemberNo);
        }
        if (messageSeq == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, messageSeq);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The statement goes back to its holder whether the delete succeeded or not, so the
            // next acquire can reuse it.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public final void deleteByMemberGroup(String groupId, String currentMemberNo) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByGroupExceptMember.acquire();
        if (groupId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, groupId);
        }
        if (currentMemberNo == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, currentMemberNo);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByGroupExceptMember.release(_stmt);
        }
    }

    @Override
    public final void updateItem(ChatRoomDto chatDto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfChatRoomDto.handle(chatDto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void updateStatus(String currentMemberNo, String groupId, String messageSeq, int messageStatus, Date createDate) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateStatus.acquire();
        // bindLong takes a long, so the int status is widened without loss.
        _stmt.bindLong(1, messageStatus);
        // The Date is stored as the text DateUtils2.formatDate produces, the same column
        // findMessages parses back. A null result binds SQL NULL.
        String _tmp = DateUtils2.formatDate(createDate);
        if (_tmp == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, _tmp);
        }
        if (messageSeq == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, messageSeq);
        }
        if (currentMemberNo == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, currentMemberNo);
        }
        if (groupId == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindString(5, groupId);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    @Override
    public final ArrayList queryByRoom(String currentMemberNo, String groupId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gigChatRoom WHERE groupId =? AND currentMemberNo=? ORDER BY createDate DESC", 2);
        if (groupId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, groupId);
        }
        if (currentMemberNo == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, currentMemberNo);
        }
        RoomDatabase __db = this.__db;
        __db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            int _cursorIndexOfCurrentMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMemberNo");
            int _cursorIndexOfMessageSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSeq");
            int _cursorIndexOfSenderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "senderNo");
            int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            int _cursorIndexOfSenderSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "senderSeq");
            int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
            int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
            int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
            int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                String _tmpCurrentMemberNo;
                if (_cursor.isNull(_cursorIndexOfCurrentMemberNo)) {
                    _tmpCurrentMemberNo = null;
                } else {
                    _tmpCurrentMemberNo = _cursor.getString(_cursorIndexOfCurrentMemberNo);
                }
                String _tmpMessageSeq;
                if (_cursor.isNull(_cursorIndexOfMessageSeq)) {
                    _tmpMessageSeq = null;
                } else {
                    _tmpMessageSeq = _cursor.getString(_cursorIndexOfMessageSeq);
                }
                String _tmpSenderNo;
                if (_cursor.isNull(_cursorIndexOfSenderNo)) {
                    _tmpSenderNo = null;
                } else {
                    _tmpSenderNo = _cursor.getString(_cursorIndexOfSenderNo);
                }
                String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                String _tmpSenderSeq;
                if (_cursor.isNull(_cursorIndexOfSenderSeq)) {
                    _tmpSenderSeq = null;
                } else {
                    _tmpSenderSeq = _cursor.getString(_cursorIndexOfSenderSeq);
                }
                int _tmpMessageStatus;
                _tmpMessageStatus = _cursor.getInt(_cursorIndexOfMessageStatus);
                int _tmpMessageType;
                _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
                String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                Date _tmpCreateDate;
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfCreateDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCreateDate);
                }
                _tmpCreateDate = DateUtils2.DateParser.parseDate(_tmp);
                String _tmpCustomData;
                if (_cursor.isNull(_cursorIndexOfCustomData)) {
                    _tmpCustomData = null;
                } else {
                    _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
                }
                ChatRoomDto _item = new ChatRoomDto(_tmpIndex,_tmpCurrentMemberNo,_tmpMessageSeq,_tmpSenderNo,_tmpGroupId,_tmpSenderSeq,_tmpMessageStatus,_tmpMessageType,_tmpMessage,_tmpCreateDate,_tmpCustomData);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final void insertAll(ArrayList chatDtos) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfChatRoomDto.insert(chatDtos);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void upsertItem(ChatRoomDto chatDto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfChatRoomDto.insert(chatDto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
